/*
 * Handles the staff-list response for LeaveActivity. The mode decides the target: "0" parses the
 * result into activity.departures and shows it with showDepartures, and any other mode parses it
 * into activity.staffList and shows it with showStaff. activity.page advances only when the parsed
 * page is non-empty. In subscribe mode the staff list is first narrowed to entries that have
 * reserve info with a status other than 0. The loading dialog is dismissed first, and
 * listHelper.t() and stopRefreshing() run on every path once the response is handled.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.bean.UserTO;
import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LeaveStaffListListener implements com.android.volley.Response.Listener<String> {
    final LeaveActivity activity;
    /**
     * Mode string supplied by the caller; "0" selects the departures list and every other value
     * selects the staff list.
     */
    final String mode;

    LeaveStaffListListener(LeaveActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        Log.i("TAG", "员工信息" + response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // An empty response skips parsing; the else branch below still stops the loading.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject resp = new JSONObject(response);

                // getString throws JSONException when "success" is missing; that case goes to the
                // catch block and still reaches the finally.
                if (resp.getString("success").equals("true")) {// request success

                    String result = resp.getString("result");
                    // An empty result leaves activity's lists and page counter as they were.
                    if (!DataUtils.isEmpty(result)) {
                        // staffList is cleared in both modes. In mode "0" it is not refilled, so
                        // the subscribe filter below runs over an empty list, which mode "0" never
                        // displays.
                        activity.staffList.clear();
                        if (mode.equals("0")) {
                            activity.departures = activity.gson.fromJson(result, new DepartureUserListType(this).getType());
                        }else {
                            activity.staffList = activity.gson.fromJson(result, new UserListType(this).getType());
                        }
                        List<UserTO> list_subscribe = new ArrayList<UserTO>();
                        // In subscribe mode, only staff with reserve info whose status is not 0
                        // are shown. Otherwise the whole list is shown.
                        if (StaffManageActivity.subscribeMode) {
                            for (int i = 0; i < activity.staffList.size(); i++) {
                                // Example: entries with reserve status 0, status 2 and no reserve
                                // info yield one entry, the one with status 2.
                                if (!DataUtils.isEmpty(activity.staffList.get(i).getReserveInfo()) && !activity.staffList.get(i).getReserveInfo().getStatus().equals(0)) {
                                    list_subscribe.add(activity.staffList.get(i));
                                }
                            }
                        } else {
                            // No copy is made here: list_subscribe and activity.staffList refer to
                            // the same list object.
                            list_subscribe = activity.staffList;
                        }

                        if (mode.equals("0")) {
                            activity.showDepartures(activity.departures);
                            // The page advances only on a non-empty page, so after an empty page
                            // the next load uses the same page number again.
                            if (activity.departures != null && activity.departures.size() > 0) {
                                activity.page++;
                            }
                        } else {
                            activity.showStaff(list_subscribe);
                            if (activity.staffList != null && activity.staffList.size() > 0) {
                                activity.page++;
                            }
                        }
                    }
                } else {
                    DialogHelper.showToast(activity, resp.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // This runs after success, server failure and JSON errors alike, so the list
                // helper and refresh state are reset for every non-empty response.
                activity.listHelper.t();
                activity.stopRefreshing();
            }
        } else {
            activity.listHelper.t();
            activity.stopRefreshing();
        }
    }
}
