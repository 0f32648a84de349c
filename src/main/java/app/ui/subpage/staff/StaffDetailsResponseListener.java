/*
 * Handles the reply to a staff detail save. It checks for a forced logout and toasts the server's
 * msg. On code "403" it opens LoginActivity and finishes the fragment's activity.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.util.Log;

import app.ui.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DialogHelper;
import app.util.DataUtils;

class StaffDetailsResponseListener implements com.android.volley.Response.Listener<String> {
    final StaffDetailsFragment fragment;

    StaffDetailsResponseListener(StaffDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        // Every reply dismisses the loading dialog. That includes replies that fail to
        // parse.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                this.fragment.checkAutoLogout(json);
                // A successful reply toasts msg here. The failure toast comes from the else-if
                // below, so a non-403 reply shows exactly one toast.
                if (json.getString("success").equals("true")) {
                    DialogHelper.showToast(this.fragment.getActivity(), json.getString("msg"));
                }
                // code is read after the success check. A reply without code throws JSONException
                // after any success toast. A 403 reply whose success is "true" shows msg twice.
                if (json.getString("code").equals("403")) {
                    DialogHelper.showToast(this.fragment.getActivity(), json.getString("msg"));
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class));
                    this.fragment.getActivity().finish();
                } else if (!json.getString("success").equals("true")) {
                    DialogHelper.showToast(this.fragment.getActivity(), json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                this.fragment.loadingDialog.dismiss();
            }
        } else {
            this.fragment.loadingDialog.dismiss();
        }
    }
}
