/*
 * Handles a failed invitee-list request for InvitedToJoin by closing the loading dialog if one
 * exists, logging the error and showing a fixed network-failure toast.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

class InvitedListErrorListener implements com.android.volley.Response.ErrorListener {
    final InvitedToJoin activity;

    InvitedListErrorListener(InvitedToJoin invitedToJoin) {
        this.activity = invitedToJoin;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The null check lets this run even when no loading dialog was created.
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        Log.d("---------", error.toString());
        DialogHelper.showToast(this.activity.getActivity(),
                "网络连接失败,请检查网络后重试");
    }
}
