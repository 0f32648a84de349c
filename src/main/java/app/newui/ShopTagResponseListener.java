/*
 * Loads the shop's service tags into SubscribeAddActivity and wires the service check boxes to
 * them. On success the tags are parsed and two fixed tags are appended. Icons are then set on the
 * boxes, a checked-flag array sized to the tag count is made, and each box gets a position
 * listener. The loading dialog is dismissed on every path, through the finally block or the
 * empty-reply branch.
 */
package app.newui;

import android.util.Log;

import app.bean.Tag;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ShopTagResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    ShopTagResponseListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        if (!DataUtils.isEmpty(response)) {
            // 解析请求结果
            try {
                JSONObject obj = new JSONObject(response);
                activity.checkAutoLogout(obj);
                Log.i("main", "门店预约类型" + obj.toString());
                if (obj.getString("success").equals("true")) {
                    String strResult = obj.getString("result");
                    activity.tags = activity.gson
                            .fromJson(
                                    strResult,
                                    new TagListTypeToken(this)
                                            .getType());
                    // A null result skips all of the wiring; the loading dialog is still dismissed
                    // in finally.
                    if (activity.tags != null) {
                        // The two fixed tags go after the server's tags. With 6 server tags they
                        // sit at positions 6 and 7, and checkedItems gets length 8, rebuilt on
                        // each reply so earlier flags are dropped.
                        activity.tags.add(new Tag("7", "7", "足浴", "足浴"));
                        activity.tags.add(new Tag("8", "8", "美甲", "美甲"));
                        UiHelper.setTagIcons(activity.serviceBoxes, activity.tags);
                        activity.checkedItems = new boolean[activity.tags.size()];
                        // Each box gets its own CheckedPositionListener carrying its position i.
                        for (int i = 0; i < activity.serviceBoxes.size(); i++) {
                            activity.serviceBoxes.get(i).setOnCheckedChangeListener(activity.new CheckedPositionListener(i));
                        }
                        // An edited reservation that arrived before the tags gets its projects checked now.
                        if (activity.reserve != null && activity.reserve.getProjectTypes() != null) {
                            activity.restoreChecks(activity.reserve.getProjectTypes());
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
            }
        } else {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接超时");
        }
    }
}
