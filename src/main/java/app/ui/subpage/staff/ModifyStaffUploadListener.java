/*
 * Completion callback handed to the upload code by ModifyTheStaffInfoActivity. It clears
 * avatarChanged and closes the loading dialog before looking at the outcome, so both happen on
 * every call.
 */
package app.ui.subpage.staff;

import android.util.Log;

import org.json.JSONObject;

class ModifyStaffUploadListener implements com.i.a.c.l {
    final ModifyTheStaffInfoActivity activity;

    ModifyStaffUploadListener(ModifyTheStaffInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String key, com.i.a.b.g info, JSONObject response) {
        activity.avatarChanged = false;
        activity.loadingDialog.dismiss();
        // info.c() only chooses which log line is written; no state differs between the branches.
        if (info.c()) {
            Log.i("main", "上传成功");

        } else {
            Log.i("main", "上传失败" + info.h);

        }

    }
}
