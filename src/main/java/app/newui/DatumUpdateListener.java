/*
 * Handles the reply to a datum update request. It closes the loading dialog, parses the JSON and
 * lets the activity check for a forced logout. On success it marks the edits saved, sets result
 * code 1 and closes the screen; otherwise it shows an update-failed toast.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class DatumUpdateListener implements com.android.volley.Response.Listener<String> {

    final ClientDatumActivity activity;

    DatumUpdateListener(ClientDatumActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("main", "接口成功");
        Log.d("TAG", response);
        // Dismissed first so the dialog closes on every path, including the silent return for an
        // empty reply.
        activity.loadingDialog.dismiss();
        if (DataUtils.isEmpty(response)) {
            return;
        }
        JSONObject j = null;
        try {
            j = new JSONObject(response);
            activity.checkAutoLogout(j);
            // dirty is cleared only when success is "true".
            if (j.getString("success").equals("true")) {
                activity.dirty = false;
                activity.setResult(1);
                activity.finish();
                return;
            }
            DialogHelper.showToast(activity.getApplicationContext(), "修改失败");
        } catch (JSONException e) {
            e.printStackTrace();
            DialogHelper.showToast(activity.getApplicationContext(), "修改失败");
        }
    }
}
