/*
 * Handles the brand list reply for the brand selection screen. It parses the JSON and lets the
 * activity check for an automatic logout. On success it converts rows into ShopCode objects and
 * fills the adapter; otherwise it shows the server's msg.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response响应成功的回调
 * <p/>
 * 查询品牌接口请求成功时的回调响应！
 */
class BrandListResponseListener implements com.android.volley.Response.Listener<String> {

    final ChooseTheBrandActivity activity;

    BrandListResponseListener(ChooseTheBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("Tag", response);
        // An empty reply is dropped with no feedback.
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                activity.checkAutoLogout(object);
                if (object.getString("success").equals("true")) {
                    String rows = object.getString("rows");
                    //将返回的json字符串转为品牌列表,只需要调用activity.jsonHelper.fromJson（）方法即可;
                    activity.brands = activity.jsonHelper.fromJson(rows, new ShopCodeListType().getType());
                    // Page 1 replaces the adapter's list and later pages append, so page must
                    // already match the request this reply answers.
                    if (activity.page == 1) {
                        activity.brandAdapter.setShopCodes(activity.brands);
                    } else {
                        activity.brandAdapter.appendShopCodes(activity.brands);
                    }
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
