package app.ui.work;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;


import org.json.JSONException;
import org.json.JSONObject;

class MemberCheckResponseListener2 implements com.android.volley.Response.Listener<String> {
    final OpenTheCardActivity activity;

    MemberCheckResponseListener2(OpenTheCardActivity paramOpenTheCardActivity) {
        this.activity = paramOpenTheCardActivity;
    }

    /**
     * Empty responses are ignored. JSON errors are caught, printed and close the loading dialog.
     */
    public void onResponse(String paramString) {
        Log.v("是否是会员", paramString);
        if (!DataUtils.isEmpty(paramString)) {
            try {
                JSONObject localJSONObject = new JSONObject(paramString);
                if (localJSONObject.getString("success").equals("true")) {
                    String str2 = localJSONObject.getString("rows");
                    // An empty rows array means no member. useCard is cleared and the loading
                    // dialog is closed here.
                    if (str2.equals("[]")) {
                        OpenTheCardActivity.useCard = false;
                        this.activity.loadingDialog2.dismiss();
                    } else {
                        this.activity.leaguers = this.activity.gson.fromJson(str2, new MemberListTypeToken(this).getType());
                        // A null or empty parsed list closes the loading dialog and shows a
                        // toast.
                        if ((this.activity.leaguers == null) || (this.activity.leaguers.size() == 0)) {
                            this.activity.loadingDialog2.dismiss();
                            DialogHelper.showToast(this.activity.getApplicationContext(), "此用户还不是会员！");
                        } else {
                            OpenTheCardActivity.useCard = true;
                            // Message 1 makes OpenCardHandler close the dialog and fill in
                            // leaguers.get(0), which this branch guarantees exists.
                            this.activity.handler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    // On failure, the dialog is closed before the server's msg is shown.
                    this.activity.loadingDialog2.dismiss();
                    DialogHelper.showToast(this.activity.getApplicationContext(), localJSONObject.getString("msg"));
                }
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
                this.activity.loadingDialog2.dismiss();
            }
        }
    }
}
