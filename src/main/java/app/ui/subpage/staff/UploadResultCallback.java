/*
 * Receives an upload result and only logs it. When responseInfo.c() is true it logs one fixed
 * message; otherwise it logs a second message with responseInfo.h appended. The activity is not
 * changed.
 */
package app.ui.subpage.staff;

import android.util.Log;

import org.json.JSONObject;

class UploadResultCallback implements com.i.a.c.l {
    final EmployeeAcceptanceApplication application;

    UploadResultCallback(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    @Override
    public void a(String s, com.i.a.b.g responseInfo, JSONObject jsonObject) {
        if (responseInfo.c()) {
            Log.i("main", "上传成功");
        } else {
            Log.i("main", "上传失败"
                    + responseInfo.h);
        }
    }
}
