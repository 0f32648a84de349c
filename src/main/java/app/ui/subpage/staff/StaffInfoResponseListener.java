/*
 * Turns a staff-list reply into the list a StaffItemFragment shows. type chooses departed or
 * current staff. The parsed list may be filtered for subscribe mode, is handed to the fragment,
 * and page then advances for the next request. Success, server failure and parse errors all end
 * with listHelper.t() and stopLoading().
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

class StaffInfoResponseListener implements com.android.volley.Response.Listener<String> {
    final StaffItemFragment fragment;
    final String type;

    StaffInfoResponseListener(StaffItemFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        Log.i("TAG", "员工信息" + response);
        // The dialog closes before parsing, whatever the reply holds.
        if (this.fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getString("success").equals("true")) {
                    String result = json.getString("result");
                    if (!DataUtils.isEmpty(result)) {
                        // users is emptied even when departures are loaded, and for current staff
                        // gson replaces the list object entirely.
                        fragment.users.clear();
                        // Type "0" lists departed staff, any other type lists current staff
                        if (type.equals("0")) {
                            fragment.departures = fragment.gson.fromJson(result, new DepartureUserListTypeToken(this).getType());
                        } else {
                            fragment.users = fragment.gson.fromJson(result, new CurrentStaffUserListTypeToken(this).getType());
                        }
                        List<UserTO> list;
                        // In subscribe mode, only staff that have reserve info with a status other
                        // than 0 are passed on. Otherwise the full users list goes through
                        // unchanged.
                        if (StaffManageActivity.subscribeMode) {
                            list = new ArrayList<>();
                            for (UserTO item : fragment.users) {
                                if (DataUtils.isEmpty(item.getReserveInfo())) {
                                    continue;
                                }
                                // For example, users with status 1, with status 0 and with no
                                // reserve info yield a list holding only the first one.
                                if (item.getReserveInfo().getStatus().equals(0)) {
                                    continue;
                                }
                                list.add(item);
                            }
                        } else {
                            list = fragment.users;
                        }
                        if (type.equals("0")) {
                            fragment.onDeparturesLoaded(fragment.departures);
                            // page goes up once per successful response with a non-empty list. The
                            // reload listener sets it back to 1.
                            if (fragment.departures != null && fragment.departures.size() > 0) {
                                fragment.page++;
                            }
                        } else {
                            fragment.onUsersLoaded(list);
                            // page follows the unfiltered users size. So in subscribe mode, five
                            // users all with status 0 produce an empty shown list yet still
                            // advance page.
                            if (fragment.users != null && fragment.users.size() > 0) {
                                fragment.page++;
                            }
                        }
                    }
                } else {
                    DialogHelper.showToast(fragment.getActivity(), json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on success, server failure and JSON errors alike. A blank result skips both
                // the list update and the page change.
                fragment.listHelper.t();
                fragment.stopLoading();
            }
        } else {
            // Only this empty-reply branch resets loading.
            fragment.loading = false;
            fragment.listHelper.t();
            fragment.stopLoading();
        }
    }
}
