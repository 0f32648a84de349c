/*
 * Handles SelectSalerActivity's staff-list reply. After the auto-logout check, a success flag with
 * a non-empty result field replaces activity.salers with the parsed List<UserTO> and shows it.
 * pageNo then advances only when the page held staff. A failure flag shows the server's msg as a
 * toast.
 */
package app.ui.work;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class SalerListResponseListener implements com.android.volley.Response.Listener<String> {

    final SelectSalerActivity activity;

    SalerListResponseListener(SelectSalerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("TAG","员工信息"+response);
        JSONObject json;
        if (!DataUtils.isEmpty(response)) {
            try {
                json = new JSONObject(response);
                activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    String result = json.getString("result");
                    if (!DataUtils.isEmpty(result)) {
                        System.out.println("员工:" + result);
                        // The old list is emptied before Gson builds a new list object, so any
                        // other holder of the old list sees it empty.
                        activity.salers.clear();
                        activity.salers = activity.gson.fromJson(result, new SalerListTypeToken(this).getType());
                        activity.showSalers(activity.salers);
                        // Gson gives null for a JSON null, hence the null check. An empty page
                        // leaves pageNo unchanged.
                        if (activity.salers != null && activity.salers.size() != 0) {
                            activity.pageNo++;
                        }
                    }
                } else {
                    DialogHelper.showToast(activity, json.getString("msg"));
                }
            } catch (JSONException e) {
                // Parse errors are only printed here. Unlike the error listener, this path does
                // not touch loadingDialog or loadingPage.
                e.printStackTrace();
            }
        }
    }
}
