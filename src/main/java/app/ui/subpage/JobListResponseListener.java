/*
 * Handles the job-list reply on the authority management screen. After hiding the loading dialog
 * and passing the reply to checkAutoLogout, a reply whose success reads true has its rows parsed
 * into a List<EmpJobs>. That list replaces the activity's jobs, and refreshAdapter is then called.
 * A false reply toasts the server's msg.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class JobListResponseListener implements com.android.volley.Response.Listener<String> {

    final AuthorityManagementActivity authorityManagementActivity;

    JobListResponseListener(AuthorityManagementActivity authorityManagementActivity) {
        this.authorityManagementActivity = authorityManagementActivity;
    }

    @Override
    public void onResponse(String response) {
        if (authorityManagementActivity.loadingDialog != null) {
            authorityManagementActivity.loadingDialog.dismiss();
        }

        try {
            // 判断返回值是否正确
            if (!DataUtils.isEmpty(response)) {
                JSONObject data = new JSONObject(response);
                authorityManagementActivity.checkAutoLogout(data);

                String success = data.getString("success");
                if (success.equals("true")) {
                    // rows is read as text: getString turns a JSON array such as [{...}] into its
                    // JSON string, which Gson then parses using the list type token.
                    String rows = data.getString("rows");
                    com.google.gson.Gson gson = authorityManagementActivity.gson;
                    authorityManagementActivity.jobs = gson.fromJson(rows, new JobListTypeToken(this).getType());
                    authorityManagementActivity.refreshAdapter();
                } else {
                    DialogHelper.showToast(authorityManagementActivity, data.getString("msg"));
                }
            } else {
                Log.e("aa", "服务器返回空");
            }
        } catch (JSONException e) {
            // 解析出错
            e.printStackTrace();
        } finally {
            // Runs for empty, failed and malformed replies alike, so stopLoading is reached on
            // each path.
            authorityManagementActivity.stopLoading();
        }
    }
}
