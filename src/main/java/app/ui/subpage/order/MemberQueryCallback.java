/*
 * Handles the reply to a member lookup by phone on the order-entry screen. The JSON reply first
 * goes through checkAutoLogout. When success is "true", its rows are deserialized into LeaguerBean
 * objects. No match opens the become-member dialog. Otherwise the first match becomes the
 * activity's leaguer, and its name, birthday and sex fill the member fields. A failure flag shows
 * the server msg, and malformed JSON shows a fixed failure toast.
 */
package app.ui.subpage.order;

import android.util.Log;

import app.bean.LeaguerBean;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class MemberQueryCallback implements com.android.volley.Response.Listener<String> {
    final OrderAddActivity activity;

    MemberQueryCallback(OrderAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("是否是会员", response);
        if (!DataUtils.isEmpty(response)) {
            JSONObject json;
            try {
                json = new JSONObject(response);
                activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    String rows = json.getString("rows");

                    List<LeaguerBean> list = activity.gson.fromJson(rows,
                            new LeaguerListTypeToken(this).getType());
                    // 验证
                    if (list == null || list.size() == 0) {
                        activity.showBecomeMemberDialog();
                    } else {
                        // Only the first row is used when several members match.
                        activity.leaguer = list.get(0);
                        activity.memberNameView.setText(""
                                + activity.leaguer.getName());
                        // The birthday is written only when non-empty and is formatted with
                        // pattern MM-dd, so March 5 shows as "03-05". An empty birthday leaves the
                        // field's previous text.
                        if (!DataUtils.isEmpty(activity.leaguer.getBirthDay()))
                            activity.memberBirthdayView
                                    .setText(""
                                            + DateUtil
                                            .formatDateString(
                                                    activity.leaguer
                                                            .getBirthDay(),
                                                    "MM-dd"));
                        // Sex code 1 shows male, and every other value shows female.
                        if (activity.leaguer.getSex() == 1) {
                            activity.memberSexView.setText("男");
                        } else {
                            activity.memberSexView.setText("女");
                        }
                    }
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(),
                            json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                DialogHelper.showToast(activity.getApplicationContext(),
                        "会员信息获取失败");
            }
        }
    }
}
