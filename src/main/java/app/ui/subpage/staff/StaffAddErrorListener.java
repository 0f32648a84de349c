package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Logs the error, dismisses the loading dialog and shows a network error toast.
 */
class StaffAddErrorListener implements ErrorListener {

    final StaffAddActivity activity;

    StaffAddErrorListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Log.d("TAG", error.toString());

        // Unlike StaffAddNetErrorListener, there is no null check, so loadingDialog must exist for
        // any request that uses this listener.
        activity.loadingDialog.dismiss();
        DialogHelper.showToast(
                activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
    }
}
