/*
 * Handles the save response on the service details screen. The loading dialog is dismissed before
 * any check, so it closes whatever the outcome, and an empty body does nothing more. After the
 * auto-logout check, a "true" success sets result code 1 and finishes the activity. Any other
 * value shows the server's msg as a toast.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceDetailsSaveListener implements com.android.volley.Response.Listener<String> {

    final ServiceDetailsActivity activity;

    ServiceDetailsSaveListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("main", "接口成功");
        Log.d("TAG", response);
        activity.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    activity.setResult(1);
                    activity.finish();
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), obj.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
