/*
 * Handles the submit response on the service details screen, matching the save handler. The
 * loading dialog closes before any check. After the auto-logout check, a "true" success returns
 * result code 1 and finishes the activity, and otherwise the server's msg is shown as a toast. An
 * empty body only closes the dialog.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceDetailsSubmitListener implements com.android.volley.Response.Listener<String> {

    final ServiceDetailsActivity activity;

    ServiceDetailsSubmitListener(ServiceDetailsActivity activity) {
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
