/*
 * Handles the string body of OrderDetailsActivity's cancel request. It dismisses any loading
 * dialog, ignores an empty body, then parses the JSON, checks for auto-logout and shows the msg
 * field.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to OrderDetailsActivity's cancel request. The screen is already closing, so success and
 * failure only show the server's msg.
 */
class CancelOrderSuccessListener implements com.android.volley.Response.Listener<String> {
    final OrderDetailsActivity activity;

    CancelOrderSuccessListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("取消订单", response);
        // The dialog is dismissed before the empty check, so it closes even when the body is
        // empty.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (DataUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            activity.checkAutoLogout(json);
            DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
