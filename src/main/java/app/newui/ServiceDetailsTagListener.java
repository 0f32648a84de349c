/*
 * Loads project types for the service details picker. After the auto-logout check, a "true"
 * success deserializes the result into activity.tags, appends two fixed tags, pushes the list into
 * projectAdapter and opens the project dialog. The loading dialog is dismissed in finally whenever
 * the body was non-empty.
 */
package app.newui;

import android.util.Log;

import app.bean.Tag;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceDetailsTagListener implements com.android.volley.Response.Listener<String> {

    final ServiceDetailsActivity activity;

    ServiceDetailsTagListener(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                Log.i("main", "门店预约类型" + obj.toString());

                if (obj.getString("success").equals("true")) {
                    String json = obj.getString("result");
                    activity.tags = activity.gson.fromJson(json, new ServiceDetailsTagListType(this).getType());
                    if (activity.tags != null) {
                        // The fixed tags with ids "7" and "8" go after the server's entries. Gson
                        // builds an ArrayList for a List type, so add works. A null result skips
                        // the adapter update and the dialog.
                        activity.tags.add(new Tag("7", "足浴"));
                        activity.tags.add(new Tag("8", "美甲"));
                        activity.projectAdapter.replaceItems(activity.tags);
                        activity.showProjectDialog();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (null != activity.loadingDialog) {
                    activity.loadingDialog.dismiss();
                }
            }
        } else {
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接超时");
        }
    }
}
