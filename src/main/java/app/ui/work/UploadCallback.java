/*
 * Callback held by PayActivity that only writes to the log under tag main. The result of info.c()
 * picks the success line or the failure line, and the failure line appends info.h.
 */
package app.ui.work;

import android.util.Log;

import org.json.JSONObject;

class UploadCallback implements com.i.a.c.l {

    final PayActivity activity;

    UploadCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String key, com.i.a.b.g  info, JSONObject response) {
        if (info.c()) {
            Log.i("main", "上传成功");
        } else {
            Log.i("main","上传失败"+info.h);
        }
    }

}
