package app.ui;

import android.util.Log;

/**
 * The mark-read reply is only logged.
 */
class ReadSuccessListener implements com.a.a.t.b_2<String> {
    final ShowActivity activity;

    ReadSuccessListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        Log.v("阅读公告", "" + response);
    }
}
