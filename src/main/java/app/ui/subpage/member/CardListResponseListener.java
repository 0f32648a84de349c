/*
 * Handles the member card lookup reply for MemberCardActivity. After the auto-logout check, rows
 * is parsed into a list of LeaguerExBean and the first member's recharge card records become the
 * activity's cards. These replace or extend the adapter's cards depending on the page; a failed
 * reply shows the server's msg instead.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.bean.LeaguerExBean;
import app.bean.RechargeCardRecordExBean;
import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CardListResponseListener implements com.android.volley.Response.Listener<String> {

    final MemberCardActivity activity;

    CardListResponseListener(MemberCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("main", "选择会员卡");
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                // The logout check runs on every reply that parses, before success is read.
                activity.checkAutoLogout(object);
                if (object.getString("success").equals("true")) {
                    String rows = object.getString("rows");
                    //将返回的json字符串转为会员列表,只需要调用activity.gson.fromJson（）方法即可;
                    List<LeaguerExBean> list = activity.gson.fromJson(rows, new LeaguerCardListType().getType());
                    // Only the first member's card records are shown. An empty rows array (no
                    // member with this mobile) shows no cards.
                    activity.cards = list.isEmpty() ? new ArrayList<RechargeCardRecordExBean>() : list.get(0).getReCardRecordEx();
                    Log.i("分类code", "" + activity.cards.toString());
                    // Page 1 replaces the adapter contents, so a first page with no cards clears
                    // the list; later pages append.
                    if (activity.page == 1) {

                        activity.cardAdapter.setCards(activity.cards);
                    } else {
                        activity.cardAdapter.addCards(activity.cards);
                    }
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), object.getString("msg"));
                }
            } catch (JSONException e) {
                // Text that is not JSON, or a reply missing success, msg or rows, ends here with
                // only a stack trace.
                e.printStackTrace();
            }
        }
    }


}
