/*
 * Handles the membership lookup for the phone typed on the order edit screen. An empty result
 * opens the not-a-member dialog. A match stores the first record as the activity's member and
 * fills the name, birthday and gender views from it. A false success flag shows the server message
 * as a toast.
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

/**
 * 是否是会员请求回调接口的实现
 */
 class OrderUpdateMemberHandler implements com.android.volley.Response.Listener<String> {
    final OrderUpdateActivity orderUpdateActivity;

    OrderUpdateMemberHandler(OrderUpdateActivity orderUpdateActivity) {
        this.orderUpdateActivity = orderUpdateActivity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("是否是会员", response);
        // No loading dialog is touched here, and an empty reply is dropped without any message.
        if (DataUtils.isEmpty(response))
            return;

        try {
            JSONObject jsonObject = new JSONObject(response);
            orderUpdateActivity.checkAutoLogout(jsonObject);
            if (jsonObject.getString("success").equals("true")) {
                String jsonstr = jsonObject.getString("rows");

                List<LeaguerBean> mMember = orderUpdateActivity.gson
                        .fromJson(jsonstr,
                                new OrderUpdateMemberTypeToken(this).getType());
                // A null parse result and an empty list both count as not a member.
                if (mMember == null || mMember.size() == 0) {
                    // 不是会员
                    orderUpdateActivity.showNotMemberDialog();
                } else {
                    // 是已登录会员，则直接获取信息
                    orderUpdateActivity.member = mMember.get(0);
                    // Only the first matching record is used, even if rows hold more.
                    orderUpdateActivity.nameView.setText(""
                            + orderUpdateActivity.member.getName());
                    // The birthday is formatted with the pattern MM-dd. When it is empty, the view
                    // keeps its previous text.
                    if (!DataUtils.isEmpty(orderUpdateActivity.member
                            .getBirthDay()))
                        orderUpdateActivity.birthdayView.setText(""
                                + DateUtil
                                .formatDate(orderUpdateActivity.member
                                                .getBirthDay(),
                                        "MM-dd"));
                    // A sex value of 1 shows 男, and any other value, 0 included, shows 女.
                    if (orderUpdateActivity.member.getSex() == 1) {
                        orderUpdateActivity.genderView.setText("男");
                    } else {
                        orderUpdateActivity.genderView.setText("女");
                    }

                }

            } else {
                DialogHelper.showToast(orderUpdateActivity
                        .getApplicationContext(), jsonObject
                        .getString("msg"));
            }

        } catch (JSONException e) {
            // JSON errors only log, so the views keep whatever they showed before.
            e.printStackTrace();
        }
    }
}
