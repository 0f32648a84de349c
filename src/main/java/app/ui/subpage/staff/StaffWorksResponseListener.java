/*
 * Loads a staff member's works from a JSON reply. On success it replaces works with the parsed
 * result, shows them and advances page. On failure it toasts msg. The grid's refresh state ends on
 * every path.
 */
package app.ui.subpage.staff;

import android.util.Log;


import org.json.JSONException;
import org.json.JSONObject;

import app.util.DataUtils;
import app.util.DialogHelper;

class StaffWorksResponseListener implements com.android.volley.Response.Listener<String> {
    final StaffWorksFragment fragment;

    StaffWorksResponseListener(StaffWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("TAG", "员工作品" + response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getString("success").equals("true")) {
                    String result = json.getString("result");
                    if (DataUtils.isEmpty(result)) {
                        // Returning inside try still runs the finally block, so a blank result
                        // also ends the refresh.
                        return;
                    } else {
                        fragment.works.clear();
                        fragment.works = fragment.gson.fromJson(result, new EmployeeProductListTypeToken(this).getType());
                        fragment.showWorks(fragment.works);
                        // A size is never negative, so page goes up whenever the parsed list is
                        // not null, including an empty page.
                        if (fragment.works != null && fragment.works.size() >= 0) {
                            fragment.page++;
                        }
                    }
                } else {
                    DialogHelper.showToast(fragment.getActivity(), json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                fragment.worksGrid.onRefreshComplete();
            }
        } else {
            fragment.worksGrid.onRefreshComplete();
        }
    }
}
