/*
 * Implements com.i.a.c.l. Its a method logs one message when uploadInfo.c() returns true and
 * otherwise logs another with uploadInfo.h appended. The method and json arguments are not read.
 */
package app.ui.subpage.staff;

import android.util.Log;

import org.json.JSONObject;

/**
 * Logs whether an upload succeeded.
 */
class StaffAddUploadListener implements com.i.a.c.l {

    final StaffAddActivity activity;

    StaffAddUploadListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String method, com.i.a.b.g uploadInfo, JSONObject json) {
        if (uploadInfo.c()) {
            Log.i("main", "上传成功");
        } else {
            Log.i("main", "上传失败" + uploadInfo.h);
        }
    }
}
