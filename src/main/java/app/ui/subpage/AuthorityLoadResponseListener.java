/*
 * Handles the reply that loads one job's permissions on the authority edit screen. It hides the
 * loading dialog and hands the parsed reply to checkAutoLogout. When success reads true, it parses
 * the obj field into an AuthModel with the activity's Gson and passes it to handleAuthModel.
 * Otherwise it toasts the server's msg.
 */
package app.ui.subpage;

import android.util.Log;

import app.bean.AuthModel;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class AuthorityLoadResponseListener implements com.android.volley.Response.Listener<String> {

    final AuthorityEditActivity authorityEditActivity;

    AuthorityLoadResponseListener(AuthorityEditActivity authorityEditActivity) {
        this.authorityEditActivity = authorityEditActivity;
    }

    @Override
    public void onResponse(String response) {
        if (authorityEditActivity.loadingDialog != null) {
            authorityEditActivity.loadingDialog.dismiss();
        }

        Log.e("main", "reponse = " + response);
        try {
            if (!DataUtils.isEmpty(response)) {
                JSONObject data = new JSONObject(response);
                // Called before the success check, so the activity sees every parsed reply
                // whatever its success value.
                authorityEditActivity.checkAutoLogout(data);

                String success = data.getString("success");
                if (success.equals("true")) {
                    String obj = data.getString("obj");
                    Log.i("main", "obj = " + obj);
                    AuthModel authModel = authorityEditActivity.gson.fromJson(obj, AuthModel.class);
                    authorityEditActivity.handleAuthModel(authModel);
                } else {
                    DialogHelper.showToast(authorityEditActivity, data.getString("msg"));
                }
            } else {
                Log.e("", "reponse is null");
            }
        } catch (JSONException e1) {
            // Malformed JSON, or a missing success, obj or msg field, is only printed; the user
            // sees no message.
            e1.printStackTrace();
        }
    }
}
