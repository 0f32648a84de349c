/*
 * Handles a staff-page response for NewStaffManageActivity. The result is parsed into
 * activity.staffList and passed to onStaffLoaded, and pageNo advances only when the page held any
 * staff. Together with NewStaffPullRefreshListener this forms the paging loop: a pull-down resets
 * pageNo to 1, a pull-up loads with the current pageNo, and this listener moves it forward. The
 * pull-to-refresh state and pullHelper.t() are finished for every response, empty or not.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class NewStaffListListener implements com.android.volley.Response.Listener<String> {
    final NewStaffManageActivity activity;

    NewStaffListListener(NewStaffManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("TAG", "员工信息" + response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject resp = new JSONObject(response);

                if (resp.getString("success").equals("true")) {// request success

                    String result = resp.getString("result");
                    if (!DataUtils.isEmpty(result)) {
                        // clear() empties the previous list object before the field is pointed at
                        // the newly parsed list.
                        activity.staffList.clear();
                        activity.staffList = activity.gson.fromJson(result, new NewStaffUserListType(this).getType());
                        activity.onStaffLoaded(activity.staffList);
                        // Example: page 1 returns 10 staff, so pageNo becomes 2 and the next
                        // pull-up runs loadStaff with pageNo 2. If that page is empty, pageNo
                        // stays at 2.
                        if (activity.staffList != null && activity.staffList.size() > 0) {
                            activity.pageNo++;
                        }
                    }
                } else {
                    DialogHelper.showToast(activity, resp.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                activity.staffListView.onRefreshComplete();
                activity.pullHelper.t();
            }
        } else {
            activity.staffListView.onRefreshComplete();
            activity.pullHelper.t();
        }
    }
}
