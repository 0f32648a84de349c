/*
 * Handles the reply to a product save from ProductDetailsActivity: it closes the loading dialog,
 * passes the parsed reply to checkAutoLogout, then shows the server's "msg".
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailsSaveCallback implements com.android.volley.Response.Listener<String> {
    final ProductDetailsActivity activity;

    ProductDetailsSaveCallback(ProductDetailsActivity productdetailsactivity) {
        this.activity = productdetailsactivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        // Closed before the empty check, so an empty reply just ends the wait with no message.
        this.activity.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                this.activity.checkAutoLogout(json);
                // Success and non-success replies both show the server message as a toast,
                // and bad JSON is only logged.
                if (json.getString("success").equals("true")) {
                    // getString("msg") throws when the key is missing, which lands in the catch
                    // and suppresses the toast.
                    DialogHelper.showToast(this.activity, json.getString("msg"));
                } else {
                    DialogHelper.showToast(this.activity, json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
