/*
 * Checks for OpenTheCardActivity whether a customer is already a member. A successful reply's
 * "rows" sets the static useCard flag. A found member is parsed into the activity's leaguers and
 * handed on as message 1 to the activity's handler. The not-found, failure and JSON-error paths
 * close memberQueryDialog.
 */
package app.ui.work;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;


import org.json.JSONException;
import org.json.JSONObject;

class OpenCardMemberCheckResponseListener implements com.android.volley.Response.Listener<String> {
    final OpenTheCardActivity activity;

    OpenCardMemberCheckResponseListener(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty responses are ignored. JSON errors are caught, printed and close the loading dialog.
     */
    public void onResponse(String response) {
        Log.v("是否是会员", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getString("success").equals("true")) {
                    String str2 = json.getString("rows");
                    // Only the exact text "[]" takes this branch without parsing. "[ ]" with a
                    // space goes to gson and ends in the empty-list branch, which leaves useCard
                    // unchanged.
                    if (str2.equals("[]")) {
                        // useCard is static, so its value is kept at class level rather than per
                        // activity instance.
                        OpenTheCardActivity.useCard = false;
                        this.activity.memberQueryDialog.dismiss();
                    } else {
                        this.activity.leaguers = this.activity.gson.fromJson(str2, new MemberListTypeToken(this).getType());
                        // A null or empty parsed list closes the loading dialog and shows a
                        // toast.
                        if ((this.activity.leaguers == null) || (this.activity.leaguers.size() == 0)) {
                            this.activity.memberQueryDialog.dismiss();
                            DialogHelper.showToast(this.activity.getApplicationContext(), "此用户还不是会员！");
                        } else {
                            OpenTheCardActivity.useCard = true;
                            // The dialog stays open here, and leaguers is already set when the
                            // handler gets what=1.
                            this.activity.handler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    this.activity.memberQueryDialog.dismiss();
                    DialogHelper.showToast(this.activity.getApplicationContext(), json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.memberQueryDialog.dismiss();
            }
        }
    }
}
