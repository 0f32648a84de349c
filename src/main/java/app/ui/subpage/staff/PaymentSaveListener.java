/*
 * Handles a save response for SetPaymentFragment. The loading dialog closes before parsing. On
 * success the method returns with no further action, a false success flag shows msg, and
 * unparsable JSON shows a save-failed toast. An empty response does nothing beyond closing the
 * dialog.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentSaveListener implements com.android.volley.Response.Listener<String> {

    final SetPaymentFragment fragment;

    PaymentSaveListener(SetPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG",response);
        fragment.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject resp = new JSONObject(response);
                // checkAutoLogout runs before the success flag is examined.
                fragment.checkAutoLogout(resp);
                if (resp.getString("success").equals("true")) {
                    return;
                } else {
                    DialogHelper.showToast(fragment.getActivity(), resp.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                DialogHelper.showToast(fragment.getActivity(), "保存失败");
            }
        }
    }
}
