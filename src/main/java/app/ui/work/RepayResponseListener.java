/*
 * Handles PayActivity's repayment reply. After the auto-logout check, a success flag shows a
 * success toast, sets result code 1 and finishes, which returns control to whatever started
 * PayActivity. A failure flag shows the server's msg as a toast.
 */
package app.ui.work;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class RepayResponseListener implements com.android.volley.Response.Listener<String> {

    final PayActivity activity;

    RepayResponseListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        // An empty body does nothing and shows no toast.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    // The toast uses the activity as context and stays visible after the activity
                    // finishes.
                    DialogHelper.showToast(activity, "还款成功");
                    // setResult must come before finish() so the caller receives code 1.
                    activity.setResult(1);
                    activity.finish();
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
                }
            } catch (JSONException e) {
                // A parse failure is printed and reported to the user.
                e.printStackTrace();
                DialogHelper.showToast(activity.getApplicationContext(), "还款失败");
            }
        }
    }

}
