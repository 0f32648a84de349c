/*
 * Handles a failed ShowStaffFragment request by writing the error's string form to the debug log
 * and showing a fixed network-failure toast. No loading dialog is touched.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Logs the error and shows a network error toast in ShowStaffFragment.
 */
class ShowStaffLogErrorListener implements ErrorListener {

    final ShowStaffFragment fragment;

    ShowStaffLogErrorListener(ShowStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Log.d("---------", error.toString());

        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
