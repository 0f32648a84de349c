/*
 * Receives the reply to marking a notice read and logs it at verbose level; no field of the
 * activity is changed.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;

class ReadNoticeResponseListener implements com.android.volley.Response.Listener<String> {
    final ShowActivity activity;

    ReadNoticeResponseListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("阅读公告", response);
        if (!DataUtils.isEmpty(response)) {
        }
    }
}
