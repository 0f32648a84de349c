/*
 * Builds the pager of ShowStaffFragment from the job list. It closes loadingDialog if present,
 * runs checkAutoLogout, decodes "rows" with the fragment's Gson into empJobsList and passes that
 * list to initPages. A flag other than "true" shows "msg" as a toast. An empty or malformed
 * response sets no new adapter.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.adapter.OrderformAdapter;
import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the staff jobs response of ShowStaffFragment and sets up its pages.
 */
class StaffJobsResponseListener implements Listener<String> {

    final ShowStaffFragment fragment;

    StaffJobsResponseListener(ShowStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.v("员工职位", response);
        if (fragment.loadingDialog != null)
            fragment.loadingDialog.dismiss();
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                fragment.checkAutoLogout(obj);
                if (obj.getString("success").equals("true")) {
                    String rows = obj.getString("rows");
                    Type type = new EmpJobListTypeToken(this).getType();
                    // EmpJobListTypeToken supplies the full List<EmpJobs> type, so Gson can build
                    // typed elements instead of generic maps.
                    fragment.empJobsList = fragment.gson.fromJson(rows, type);
                    fragment.initPages(fragment.empJobsList);
                    // The adapter is built after initPages, so it receives fragments and titles as
                    // they stand after that call.
                    fragment.adapter = new OrderformAdapter(fragment.getChildFragmentManager(), fragment.fragments, fragment.titles);
                    fragment.staffPager.setAdapter(fragment.adapter);
                } else {
                    DialogHelper.showToast(fragment.getActivity(), obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
