/*
 * Handles the works reply for LatestWorksFragment. It parses result.works with Gson into the
 * fragment's works list, shows it and advances page. The grid's refresh indicator is stopped in
 * every case.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;


import org.json.JSONException;
import org.json.JSONObject;

class WorksResponseListener implements com.android.volley.Response.Listener<String> {
    final LatestWorksFragment fragment;

    WorksResponseListener(LatestWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result) {
        Log.i("TAG", "员工作品" + result);
        if (!DataUtils.isEmpty(result))
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("success").equals("true")) {
                    String str = jsonObject.getJSONObject("result").getString("works");
                    // An empty works string leaves the current list and page untouched.
                    if (!DataUtils.isEmpty(str)) {
                        // This empties the old list object before the field is replaced by the
                        // newly parsed one.
                        fragment.works.clear();
                        fragment.works = this.fragment.gson.fromJson(str, new WorksTypeToken(this).getType());
                        fragment.showWorks(fragment.works);
                        // When the list is non-null, the page advances even if it holds zero
                        // works.
                        if (fragment.works != null && fragment.works.size() >= 0) {
                            fragment.page++;
                        }
                    }
                } else {
                    DialogHelper.showToast(fragment.getActivity(), jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // This finally block and the else branch together stop the indicator on success,
                // server error, JSON error and empty responses alike.
                fragment.worksGrid.onRefreshComplete();
            }
        else
            fragment.worksGrid.onRefreshComplete();
    }
}
