/*
 * Handles a failed add-member network request by logging the Volley error and showing a fixed
 * network-failure toast, leaving the activity open so the user can try again.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DialogHelper;

class AddMemberErrorListener implements com.android.volley.Response.ErrorListener {

    final AddMemberActivity activity;

    AddMemberErrorListener(AddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("TAG", error.toString());
        DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
