/*
 * Handles the reply to the member-card lookup on the card-choice screen. It parses the rows into
 * LeaguerExBean records, selects the first card of the first member, and fills the name, balance,
 * discount, cash-price and remaining-amount views from that card and from the activity's payAmount
 * and endPayAmount. When no member or no card comes back, it shows a no-card message, hides the
 * card view and shows the full payAmount as still to pay. A false success flag shows the server
 * message as a toast, and the loading dialog is closed in finally whatever path the reply took.
 */
package app.ui.subpage.order;

import android.util.Log;
import android.view.View;

import app.bean.LeaguerExBean;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.rentelor.beautyorder.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择会员卡的异步请求的回调接口的实现类
 */
 class ChoiceCardResponseHandler implements
        com.android.volley.Response.Listener<String> {
    final ChoiceCardActivity choiceCardActivity;

    ChoiceCardResponseHandler(ChoiceCardActivity choiceCardActivity) {
        this.choiceCardActivity = choiceCardActivity;
    }

    /**
     * An empty response returns inside the try block, so the finally that closes the loading
     * dialog still runs for it. checkAutoLogout sees the parsed object before the success flag
     * is read, so a failed reply still reaches it.
     */
    @Override
    public void onResponse(String response) {
        Log.i("main", "选择会员卡");
        try {
            if (DataUtils.isEmpty(response)) {
                return;
            }

            JSONObject jsonObject = new JSONObject(response);
            choiceCardActivity.checkAutoLogout(jsonObject);
            // getString throws JSONException when "success" is absent, and the catch below takes
            // it. Android's JSONObject coerces a boolean true to the string "true", so either form
            // matches.
            if (jsonObject.getString("success").equals("true")) {

                // A JSON array under "rows" comes back as its JSON text, which Gson then parses.
                String jsonstr = jsonObject.getString("rows");

                // Gson gives null for a null or empty rows text, and the check below handles that
                // like an empty list.
                List<LeaguerExBean> mcards = choiceCardActivity.gson
                        .fromJson(jsonstr,
                                new ChoiceCardTypeToken(this).getType());
                // Only the first member in rows is used, and any further members are ignored.
                if (mcards != null && !mcards.isEmpty()) {
                    // 获取会员信息得到会员卡信息
                    if (mcards.get(0).getReCardRecordEx() != null
                            && mcards.get(0).getReCardRecordEx().size() != 0) {

                        // 默认选中第一家会员卡
                        if (mcards.get(0).getReCardRecordEx().get(0) != null) {
                            // The first card record becomes selectedCard, and the views below are
                            // filled from it. The discount is a fraction shown times ten with 折,
                            // so 0.85 shows as 8.5折. The cash price starts at payAmount times
                            // discount, so payAmount 200 at 0.8 gives 160, formatted to one
                            // decimal.
                            choiceCardActivity.selectedCard = mcards.get(0)
                                    .getReCardRecordEx().get(0);

                            // 修改必要显示资料
                            // 名称
                            choiceCardActivity.cardPayNameView.setText(""
                                    + choiceCardActivity.selectedCard
                                    .getTempletName());
                            // 余额
                            choiceCardActivity.cardBalanceView
                                    .setText("¥"
                                            + choiceCardActivity.selectedCard
                                            .getBalance());
                            // 折扣
                            choiceCardActivity.cardDiscountView
                                    .setText(DataUtils
                                            .formatOneDecimal(choiceCardActivity.selectedCard
                                                    .getDiscount() * 10)
                                            + "折");
                            // 订单总额默认折扣后
                            choiceCardActivity.cashPriceEdit
                                    .setText(DataUtils
                                            .formatOneDecimal(choiceCardActivity.payAmount
                                                    * choiceCardActivity.selectedCard
                                                    .getDiscount()));
                            // 剩余应付金额初始值为0
                            choiceCardActivity.remainingPriceView.setText("0");
                            // 如果余额大于等于折后订单金额则提示隐藏不可编辑
                            if (DataUtils
                                    .compareDoubles(
                                            choiceCardActivity.selectedCard
                                                    .getBalance(),
                                            choiceCardActivity.endPayAmount) >= 0)
                                choiceCardActivity
                                        .findViewById(
                                                R.id.remaining_tyoe_hint)
                                        .setVisibility(View.GONE);
                            else {
                                // 不够则设置为余额并提示
                                choiceCardActivity.cashPriceEdit
                                        .setText(""
                                                + choiceCardActivity.selectedCard
                                                .getBalance());
                                // When the balance is below endPayAmount, the cash price is
                                // replaced by the raw, unformatted balance; for example, balance
                                // 50 against endPayAmount 160 gives 50. The remaining-price hint
                                // after this is hidden when payAmount times discount equals
                                // endPayAmount, shown when realPayAmount is below endPayAmount,
                                // and otherwise left as it was. That realPayAmount still holds the
                                // value from before this reply, because it is only recomputed
                                // afterwards.
                                choiceCardActivity
                                        .findViewById(
                                                R.id.remaining_tyoe_hint)
                                        .setVisibility(View.VISIBLE);
                            }
                            // 剩余应付总额

                            if (DataUtils.compareDoubles(choiceCardActivity.payAmount
                                    * choiceCardActivity.selectedCard
                                    .getDiscount(),
                                    choiceCardActivity.endPayAmount) == 0)
                                // 如果应付金额和优惠金额相等则不提示
                                choiceCardActivity
                                        .findViewById(
                                                R.id.remaining_price_hint)
                                        .setVisibility(View.GONE);
                            else if (DataUtils.compareDoubles(
                                    choiceCardActivity.realPayAmount,
                                    choiceCardActivity.endPayAmount) == -1)
                                choiceCardActivity
                                        .findViewById(
                                                R.id.remaining_price_hint)
                                        .setVisibility(View.VISIBLE);

                            // endPayAmount/discount + (payAmount − endPayAmount/discount) reduces
                            // algebraically to payAmount. For example, with payAmount 200,
                            // endPayAmount 80 and discount 0.8, 80/0.8 is 100, and 100 + (200 −
                            // 100) gives 200. A discount of 0 makes these double divisions yield
                            // infinity or NaN rather than throw.
                            choiceCardActivity.realPayAmount = choiceCardActivity.endPayAmount
                                    / choiceCardActivity.selectedCard
                                    .getDiscount()
                                    + (choiceCardActivity.payAmount
                                    - choiceCardActivity.endPayAmount
                                    / choiceCardActivity.selectedCard
                                    .getDiscount());
                            if (choiceCardActivity.selectedCard != null) {
                                choiceCardActivity.realPayAmount = choiceCardActivity.endPayAmount
                                        / choiceCardActivity.selectedCard
                                        .getDiscount()
                                        + (choiceCardActivity.payAmount
                                        - choiceCardActivity.endPayAmount
                                        / choiceCardActivity.selectedCard
                                        .getDiscount());
                                Log.i("main",
                                        "realPayAmount"
                                                + String.valueOf(choiceCardActivity.realPayAmount));
                                // remainingPayAmount is realPayAmount minus endPayAmount undone by
                                // the discount. Continuing the example, 200 − 80/0.8 gives 100,
                                // which is shown through formatOneDecimal.
                                choiceCardActivity.remainingPayAmount = choiceCardActivity.realPayAmount
                                        - choiceCardActivity.endPayAmount
                                        / choiceCardActivity.selectedCard
                                        .getDiscount();
                                choiceCardActivity.remainingPriceView
                                        .setText(""
                                                + DataUtils
                                                .formatOneDecimal(choiceCardActivity.remainingPayAmount));
                            }
                        }

                    } else {
                        // This is reached when the first member has no card records, so nothing is
                        // selected and the card view is hidden.
                        choiceCardActivity.cardPayNameView.setText("该会员暂无会员卡");
                        choiceCardActivity
                                .findViewById(R.id.member_card_new_view)
                                .setVisibility(View.GONE);
                        // With no card, the whole undiscounted payAmount is shown as still to pay.
                        choiceCardActivity.remainingPriceView.setText(""
                                + choiceCardActivity.payAmount);
                    }
                } else {
                    // Rows that parse to null or to an empty list are treated the same as a member
                    // with no cards.
                    choiceCardActivity.cardPayNameView.setText("该会员暂无会员卡");
                    choiceCardActivity
                            .findViewById(R.id.member_card_new_view)
                            .setVisibility(View.GONE);
                    choiceCardActivity.remainingPriceView.setText(""
                            + choiceCardActivity.payAmount);
                }
            } else {
                // A missing "msg" throws JSONException, so the toast is skipped and the catch only
                // logs.
                DialogHelper.showToast(
                        choiceCardActivity.getApplicationContext(),
                        jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            // Parse failures only log, and every view keeps the text it had before this reply.
            e.printStackTrace();
        }finally {
            // The isShowing check keeps dismiss from being called on a dialog that is no longer
            // shown.
            if (choiceCardActivity.loadingDialog != null && choiceCardActivity.loadingDialog.isShowing()){
                choiceCardActivity.loadingDialog.dismiss();
            }
        }
    }
}
