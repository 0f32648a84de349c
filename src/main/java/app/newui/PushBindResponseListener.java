/*
 * Receives the push-binding reply for ShowActivity and only logs it; the reply is not parsed and
 * nothing changes on screen.
 */
package app.newui;

import android.util.Log;

class PushBindResponseListener implements com.android.volley.Response.Listener<String> {
    final ShowActivity activity;

    PushBindResponseListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("aa", "push bind response: " + response);
    }
}
