/*
 * Volley success handler for the mark-read request; it only logs the reply at verbose level and
 * changes no screen state.
 */
package app.ui;

import android.util.Log;

/**
 * The mark-read reply is only logged.
 */
class ReadSuccessListener implements com.android.volley.Response.Listener<String> {
    final ShowActivity activity;

    ReadSuccessListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("阅读公告", "" + response);
    }
}
