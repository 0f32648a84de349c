/*
 * Handles the reply to saving a job's permissions: hides the loading dialog, passes the parsed
 * reply to checkAutoLogout, then shows a saved or save-failed toast based on the success field.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AuthoritySaveResponseListener implements com.android.volley.Response.Listener<String> {

    final AuthorityEditActivity authorityEditActivity;

    AuthoritySaveResponseListener(AuthorityEditActivity authorityEditActivity) {
        this.authorityEditActivity = authorityEditActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("aa", response);
        // There is no null check here, so loadingDialog must exist when this reply arrives, or a
        // NullPointerException is thrown.
        authorityEditActivity.loadingDialog.dismiss();
        // When DataUtils.isEmpty reports the body empty, no toast is shown at all.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject data = new JSONObject(response);
                authorityEditActivity.checkAutoLogout(data);

                String success = data.getString("success");
                if (success.equals("true")) {
                    authorityEditActivity.showToast("保存成功");
                } else {
                    authorityEditActivity.showToast("保存失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                authorityEditActivity.showToast("保存失败");
            }
        }
    }
}
