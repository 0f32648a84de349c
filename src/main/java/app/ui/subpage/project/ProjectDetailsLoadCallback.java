/*
 * Handles the project-detail reply for ProjectDetailsActivity: it closes the loading dialog,
 * passes the parsed reply to checkAutoLogout, and on success parses "obj" into projectBean, fills
 * the screen using the "arg2" extra, loads its images and sets saving; a non-success reply toasts
 * "msg".
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ProjectDetailsLoadCallback implements com.android.volley.Response.Listener<String> {
    final ProjectDetailsActivity activity;

    ProjectDetailsLoadCallback(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void onResponse(String s) {
        Log.i("TAG", s);
        this.activity.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(s)) {
            try {
                JSONObject json = new JSONObject(s);
                this.activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    String beandata = json.getString("obj");
                    this.activity.projectBean = this.activity.gson.fromJson(beandata, new ProjectDetailsBeanTypeToken(this).getType());
                    // arg2 arrives as a string extra, so "3" becomes 3; a missing or non-numeric
                    // value throws NumberFormatException, which the JSONException catch does not
                    // handle.
                    int intExtra = Integer.parseInt(this.activity.getIntent().getStringExtra("arg2"));
                    this.activity.fillData(this.activity.projectBean, intExtra);
                    this.activity.initImages(this.activity.projectBean.getPrjoImgName());
                    this.activity.saving = true;
                } else {
                    DialogHelper.showToast(this.activity, json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
