/*
 * Handles a page of shop search results for StaffRegisterActivity. On success, Gson parses the
 * rows string into a new shopList, which is passed to onShopsLoaded. Otherwise the server's msg is
 * toasted.
 */
package app.ui.login;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class StaffRegisterResponseListener implements com.android.volley.Response.Listener<String> {
    private final StaffRegisterActivity activity;

    StaffRegisterResponseListener(StaffRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        // The dialog may be null here, so it is checked before being dismissed.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (!DataUtils.isEmpty(result)) {
            try {
                JSONObject dbMap = new JSONObject(result);
                if (dbMap.getString("success").equals("true")) {
                    String rows = dbMap.getString("rows");
                    Log.i("main", "页码" + activity.page);
                    // The old list is cleared first, and then the field is replaced by the freshly
                    // parsed list.
                    activity.shopList.clear();
                    activity.shopList = activity.gson.fromJson(rows,
                            new StaffRegisterShopListTypeToken(this).getType());
                    activity.onShopsLoaded(activity.shopList);
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            dbMap.getString("msg"));
                }

            } catch (JSONException e) {
                // Bad JSON or a missing key shows a parse failure toast, while an empty reply
                // shows nothing.
                e.printStackTrace();
                DialogHelper.showToast(activity.getApplicationContext(), "数据解析失败");
            }

        }
    }
}
