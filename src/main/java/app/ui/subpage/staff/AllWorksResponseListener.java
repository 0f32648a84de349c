/*
 * Handles the Volley success callback for the works request. It parses the JSON envelope. On
 * success="true" it replaces fragment.works with the Gson-decoded "result" list, displays it and
 * advances fragment.page for the next request. Any other flag shows the server's "msg" as a toast.
 * The finally block and the empty-response branch both call worksGrid.onRefreshComplete(), so the
 * grid's refresh ends on every path.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the works response of AllWorksFragment.
 */
class AllWorksResponseListener implements Listener<String> {

    final AllWorksFragment fragment;

    AllWorksResponseListener(AllWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.i("TAG", "员工作品" + response);

        // An empty response skips parsing; the else branch below still completes the
        // refresh.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);

                if (obj.getString("success").equals("true")) {
                    String results = obj.getString("result");
                    if (!DataUtils.isEmpty(results)) {
                        fragment.works.clear();
                        // WorkListTypeToken supplies the generic list type Gson needs, and the
                        // decoded list is assigned over the old field.
                        fragment.works = fragment.gson.fromJson(results,
                                new WorkListTypeToken(this).getType());
                        fragment.showWorks(fragment.works);
                        // The page is incremented whenever the decoded list is non-null, even if
                        // it holds zero works; for example, page 1 becomes 2.
                        if (fragment.works != null && fragment.works.size() >= 0) {
                            fragment.page += 1;
                        }
                    }

                } else {

                    DialogHelper.showToast(
                            fragment.getActivity(), obj.getString("msg"));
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
