/*
 * Callback for an upload from the check confirmation screen that only writes a log line. It logs
 * one message when result.c() is true, and otherwise another with result.h appended.
 */
package app.ui.subpage.order;

import android.util.Log;

import org.json.JSONObject;

class UploadResultCallback implements com.i.a.c.l {
    final ConfirmTheCheckActivity activity;

    UploadResultCallback(ConfirmTheCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String filename, com.i.a.b.g result, JSONObject userdata) {
        if(result.c())
            Log.i("main", "上传成功");
        else
            Log.i("main", "上传失败" + result.h);
    }
}
