/*
 * Callback that logs a success message when info.c() returns true. Any other outcome is silently
 * ignored.
 */
package app.ui;

import android.util.Log;

import org.json.JSONObject;

class UploadResultListener implements com.i.a.c.l {
final ChoiceActivity activity;

UploadResultListener(ChoiceActivity activity) {
    this.activity = activity;
}

@Override
public void a(String key, com.i.a.b.g info, JSONObject response) {
    // The key and response arguments are not examined. Only info.c() decides whether anything is
    // logged.
    if (info.c()) {
        Log.i("main", "上传成功");
    }
}
}
