/*
 * Handles the reply to an audit cancellation for AuditActivity. It hides the loading dialog, then
 * a success flag of "true" shows a success toast and logs out, and any other flag shows a failure
 * toast.
 */
package app.ui.login;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONObject;

class CancelAuditResponseListener implements com.android.volley.Response.Listener<String> {
    private final AuditActivity activity;

    CancelAuditResponseListener(AuditActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(String result) {
        Log.d("TAG", result);
        activity.loadingDialog.dismiss();
        // An empty reply ends here with no toast.
        if (DataUtils.isEmpty(result)) return;

        try {
            JSONObject ret = new JSONObject(result);
            if (ret.getString("success").equals("true")) {
                activity.showToast("撤销成功");
                activity.logout();
            }
            else {
                activity.showToast("撤销失败");
            }

        }
        catch(Exception e) {
            // Malformed JSON or a missing success key lands here and shows an error toast.
            e.printStackTrace();
            activity.showToast("撤销出错");
        }
    }
}
