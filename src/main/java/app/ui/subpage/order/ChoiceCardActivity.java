/*
 * Lets the user pay an order with a member card. The caller passes the phone and amounts; the
 * screen looks up the member by mobile and opens MemberCardActivity in select mode for a card.
 * Once a card comes back, the amount field is prefilled and AmountTextWatcher recomputes the card
 * value and the cash remainder on every edit. The pay button checks the choice and balance and
 * returns the card and amounts with result code 1.
 */
package app.ui.subpage.order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.bean.RechargeCardRecordExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.member.MemberCardActivity;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.UiHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

public class ChoiceCardActivity extends BaseActivity {

    RechargeCardRecordExBean selectedCard; // 当前选中的会员卡
    TextView cardPayNameView; // 选中的会员卡名称
    TextView cardBalanceView; // 选中的会员卡余额
    TextView cardDiscountView; // 选中的会员卡折扣
    TextView remainingPriceView; // 需支付金额
    EditText cashPriceEdit; // 只能输入的支付金额输入框

    /**
     * Starts as the intent's endPayAmount, then is overwritten from the amount field by
     * AmountTextWatcher on every change.
     */
    Double endPayAmount = 0.0; // 会员卡支付的金额
    Double payAmount = 0.0; // 应付金额
    Double remainingPayAmount = 0.0; // 会员卡剩余支付的金额
    /**
     * Starts as PayAmount; once a card is chosen it is rebuilt from endPayAmount, the discount and
     * payAmount.
     */
    Double realPayAmount = 0.0; // 实际应付金额
    private String phone; //电话号码
    private Double remainingAmount = 0.0; //现金支付金额

    @Override
    protected void initView() {

    }

    @Override
    protected void init() {
        phone = getIntent().getStringExtra("phone");
        // Both extras must be numeric strings; a missing or non-numeric one makes parseDouble
        // throw here.
        endPayAmount = Double.parseDouble(getIntent().getStringExtra("endPayAmount"));
        payAmount = Double.parseDouble(getIntent().getStringExtra("PayAmount"));
        realPayAmount = Double.parseDouble(getIntent().getStringExtra("PayAmount"));
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.choice_card);
        ((TextView) findViewById(R.id.tv_title)).setText("会员卡支付");
        ((TextView) findViewById(R.id.tv_save)).setText("");
        cardPayNameView = (TextView) findViewById(R.id.card_pay_name); // 选中的会员卡名称
        cardBalanceView = (TextView) findViewById(R.id.card_balance); // 选中的会员卡余额
        cardDiscountView = (TextView) findViewById(R.id.card_ded); // 选中的会员卡折扣
        remainingPriceView = (TextView) findViewById(R.id.remaining_price); // 需支付金额
        cashPriceEdit = (EditText) findViewById(R.id.cash_price_ed);

        findViewById(R.id.ll_return).setOnClickListener(this);

        findViewById(R.id.member_card_view).setOnClickListener(this);
        findViewById(R.id.payment_btn).setOnClickListener(this);
        // 设置cashPriceEdit可输入小数
        cashPriceEdit.setKeyListener(new DigitsKeyListener(false, true));
        // 添加输入监听
        cashPriceEdit.addTextChangedListener(new AmountTextWatcher(cashPriceEdit));
        // The member lookup starts only after all views and listeners are in place.
        logoutToLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 1 matches the card list started in onClick and resultCode 1 is what
        // CardRecordItemClickListener sets, so leaving the list without choosing changes nothing.
        if (resultCode == 1 && requestCode == 1) {
            // Assigned before cashPriceEdit.setText so the watcher that setText triggers already
            // computes with the new card.
            selectedCard = (RechargeCardRecordExBean) data
                    .getSerializableExtra("PrepaidCard");
            cardPayNameView.setText("" + selectedCard.getTempletName());
            cardBalanceView.setText("¥" + selectedCard.getBalance());
            // The discount is a fraction shown times ten, e.g. 0.85 gives 8.5.
            cardDiscountView.setText(DataUtils.formatOneDecimal((selectedCard.getDiscount() * 10.0))+"折");
            // Prefills the discounted price, e.g. 100 at 0.8 gives 80; the watcher then sets
            // endPayAmount from this text.
            cashPriceEdit.setText(DataUtils.formatOneDecimal(payAmount * selectedCard.getDiscount()));

            // endPayAmount now holds the prefilled amount; a balance below it caps the field at
            // the balance and shows the shortfall hint.
            if (DataUtils.compareDoubles(selectedCard.getBalance(), endPayAmount) >= 0) {
                findViewById(R.id.remaining_tyoe_hint).setVisibility(View.GONE);
            } else {
                cashPriceEdit.setText("" + selectedCard.getBalance());
                findViewById(R.id.remaining_tyoe_hint).setVisibility(View.VISIBLE);
            }
            // 判断应付金额和实际支付金额
            if (DataUtils.compareDoubles(payAmount * selectedCard.getDiscount(), endPayAmount) == 0) {
                findViewById(R.id.remaining_price_hint).setVisibility(View.GONE);
            } else if (DataUtils.compareDoubles(realPayAmount, endPayAmount) == -1) {
                findViewById(R.id.remaining_price_hint).setVisibility(View.VISIBLE);
            }
            realPayAmount = endPayAmount / selectedCard.getDiscount() + (payAmount - endPayAmount / selectedCard.getDiscount());
            if (selectedCard != null) {
                realPayAmount = endPayAmount / selectedCard.getDiscount() + (payAmount - endPayAmount / selectedCard.getDiscount());
                Log.i("main", "realPayAmount" + realPayAmount);
                // With payAmount 100, discount 0.8 and amount 60: card value 60 / 0.8 = 75,
                // realPayAmount 75 + 25 = 100, remaining cash 100 - 75 = 25.
                remainingPayAmount = realPayAmount - endPayAmount / selectedCard.getDiscount();
                remainingPriceView.setText("" + DataUtils.formatOneDecimal(remainingPayAmount));
            }

        }

    }

    /**
     * 获取会员信息
     */
    private void logoutToLogin() {
        // loadingDialog is inherited from BaseActivity; the reply goes to handlers that receive
        // this activity.
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "请稍等,正在获取会员信息...");
        Map<String, String> map = new HashMap<>();
        // shopSerial comes from the stored shopId preference and mobile from the intent's phone;
        // either may be null.
        map.put("shopSerial", prefs.getString("shopId", null));
        map.put("mobile", phone);
        Log.i("tag", "" + map);
        RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
                "https://desktop.beauty-server.example/leaguer/leaguerexbyMobile/get", new ChoiceCardResponseHandler(this),
                new NetworkFailureCallback(this), map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return: //返回按钮
                finish();
                break;
            case R.id.member_card_view: // 跳到选择会员卡列表
                Intent intent = new Intent(ChoiceCardActivity.this, MemberCardActivity.class);
                intent.putExtra("select", true);// 处于选择卡模式，选中后，不再操作卡，直接返回！
                intent.putExtra("mobile", phone);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
                break;
            case R.id.payment_btn:
                // 1.判断是否选中了会员卡
                if (selectedCard == null) {
                    DialogHelper.showToast(ChoiceCardActivity.this, "请先选择会员卡");
                // 2.判断是否输入了支付金额
                } else if (DataUtils.isEmpty(remainingPriceView.getText().toString())
                        || DataUtils.isEmpty(cashPriceEdit.getText().toString())) {
                    DialogHelper.showToast(ChoiceCardActivity.this, "请输入支付金额");
                // 3.余额不足
                } else if (DataUtils.compareDoubles(selectedCard.getBalance(), Double.parseDouble(cashPriceEdit.getText().toString())) < 0) {
                    DialogHelper.showToast(ChoiceCardActivity.this, "卡内余额不足");
                } else {
                    // 返回选中的会员卡及各支付金额
                    remainingAmount = Double.parseDouble(remainingPriceView.getText().toString());
                    // Result code 1 again. Example with payAmount 100, discount 0.8 and amount 60:
                    // PayAmount "60.0", cardAmount 75, realPayAmount 100, remainingAmount 25,
                    // showPayAmount 60 + (100 - 75) = 85.
                    setResult(1,
                            new Intent()
                                    .putExtra("PrepaidCard", selectedCard)
                                    .putExtra("PayAmount", endPayAmount + "")
                                    .putExtra("cardAmount", DataUtils.formatOneDecimal(endPayAmount / selectedCard.getDiscount()))
                                    .putExtra("realPayAmount", DataUtils.formatOneDecimal(realPayAmount))
                                    .putExtra("remainingAmount", DataUtils.formatOneDecimal(remainingAmount))
                                    .putExtra("showPayAmount", DataUtils.formatOneDecimal(endPayAmount + (realPayAmount - endPayAmount / selectedCard.getDiscount())))
                    );
                    // Hides the keyboard opened for the amount field before the screen closes.
                    UiHelper.hideKeyboard(cashPriceEdit, this);
                    finish();
                }
                // Logged on every pay tap, whether or not the checks passed.
                Log.i("main", "realPayAmount" + DataUtils.formatOneDecimal(realPayAmount));
                break;

        }

    }

    /**
     * Keeps the amount field a valid money value and recomputes the amounts on each change.
     * editText is the field being watched, so each setText here re-enters onTextChanged with the
     * corrected text.
     */
    class AmountTextWatcher implements TextWatcher {
        EditText editText;

        public AmountTextWatcher(EditText edi) {
            this.editText = edi;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s.toString().contains(".")) {
                // More than two decimals are cut: "12.345" becomes "12.34" with the cursor at the
                // end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }

            // A lone "." becomes "0." with the cursor after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero not followed by a dot is cut back to "0", e.g. "05" becomes "0".
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    s = s.subSequence(0, 1);
                    editText.setText(s);
                    editText.setSelection(1);
                }
            }
            // Empty text counts as 0.0, so clearing the field leaves all of payAmount as the
            // remainder.
            if (DataUtils.isEmptyText(s)) {
                endPayAmount = 0.0;
            } else {
                endPayAmount = Double.parseDouble(s.toString());
            }
            if (selectedCard != null) {
                realPayAmount = endPayAmount / selectedCard.getDiscount() + (payAmount - endPayAmount / selectedCard.getDiscount());
                Log.i("main", "realPayAmount" + String.valueOf(realPayAmount));
                remainingPayAmount = realPayAmount - endPayAmount / selectedCard.getDiscount();
                remainingPriceView.setText("" + DataUtils.formatOneDecimal(remainingPayAmount));
            }


            // 判断支付金额
            if (selectedCard != null) {
                // 判断应付金额和实际支付金额
                if (DataUtils.compareDoubles(payAmount * selectedCard.getDiscount(), endPayAmount) == 0) {
                    findViewById(R.id.remaining_price_hint).setVisibility(View.GONE);
                } else if (DataUtils.compareDoubles(realPayAmount, endPayAmount) == -1) {
                    findViewById(R.id.remaining_price_hint).setVisibility(View.VISIBLE);
                }
            } else {
                DialogHelper.showToast(ChoiceCardActivity.this, "请选择会员卡");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

}
