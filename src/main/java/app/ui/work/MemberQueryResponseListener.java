/*
 * Handles the member-query reply for the card-opening screen. A successful reply fills the
 * activity's member list and then clicks the pay button; a failed one shows the server's message.
 */
package app.ui.work;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.rentelor.beautyorder.R;


import org.json.JSONException;
import org.json.JSONObject;

class MemberQueryResponseListener implements com.android.volley.Response.Listener<String> {
    final OpenTheCardActivity activity;

    MemberQueryResponseListener(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        Log.d("新增会员:", response);
        // An empty reply is dropped without feedback.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                this.activity.checkAutoLogout(json);
                // getString also turns a JSON boolean into "true", so both forms pass. A missing
                // key throws JSONException, which is only printed.
                if (json.getString("success").equals("true")) {
                    String str = json.getString("rows");
                    this.activity.leaguers = this.activity.gson.fromJson(str, new MemberQueryLeaguerListTypeToken(this).getType());
                    // useCard is static and is set before the synchronous performClick, so the pay
                    // handler already sees it as true.
                    OpenTheCardActivity.useCard = true;
                    this.activity.findViewById(R.id.pay_btn).performClick();
                } else {
                    DialogHelper.showToast(this.activity.getApplicationContext(), json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
