/*
 * Handles payment for one order. It loads the order detail and the shop's pay types over HTTP, and
 * lets the user split the amount due across a stored-value card, a manager sign-off, cash, bank
 * card and on-account fields. It then posts the updated order as JSON. payableAmount starts as the
 * order amount and is recalculated when a card is picked. getPaidAmount re-reads every field on
 * each call, so the remaining-due text follows each edit. On confirm, validatePayment rebuilds the
 * payment entries, and the request goes out only when the paid sum equals payableAmount.
 */
package app.ui.subpage.order;

import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.bean.DT_Order;
import app.bean.DT_Order_PayAment;
import app.bean.DT_Order_Service;
import app.bean.DT_PayTypeDed;
import app.bean.RechargeCardRecordExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.UiHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PaymentActivity extends BaseActivity {

    /**
     * Order from the intent. validatePayment replaces its payment list and user id, and the whole
     * object becomes the JSON request body.
     */
    DT_Order order;
    String orderId = "";

    private TextView cardPayAmountText;

    private TextView signPriceText;

    private TextView remainingPriceText;

    private TextView orderTotalText;

    private TextView remainingPriceHint;

    private EditText cashPriceEdit;

    private EditText cardCashPriceEdit;

    private EditText onAccountPriceEdit;

    private TextView cardNameText;

    private TextView cardBalanceText;

    private TextView cardDedText;

    private TextView billNameText;

    /**
     * Card returned by ChoiceCardActivity. It is null until then, and a non-null value is what
     * adds a card share in both getPaidAmount and validatePayment.
     */
    private RechargeCardRecordExBean rechargeCard;

    private String signEmpId;

    private String signJobsId;

    private String signJobsName;

    /**
     * Entries built from the current inputs. They are cleared and rebuilt on every validatePayment
     * call, with at most one entry per pay code.
     */
    private List<DT_Order_PayAment> newPayAments;

    /**
     * Existing payment entries, placed ahead of the new ones in the list that is submitted.
     */
    List<DT_Order_PayAment> orderPayAments;

    /**
     * Cache of the last sum from getPaidAmount; callers use the return value instead.
     */
    private Double paidAmount = 0.0;

    private Double orderAmount = 0.0;    //消费总金额

    private Double payableAmount = 0.0;   //本次需要支付的金额

    private Double realPayAmount = 0.0;  //储值卡实际支付金额

    private Double prepaidPayAmount = 0.0;  //储值卡应支付金额

    /**
     * Shop discount rates keyed by pay code, searched by findPayTypeDed. loadPayTypes resets it to
     * an empty list.
     */
    List<DT_PayTypeDed> payTypeDeds;

    @Override
    protected void initView() {

    }

    @Override
    protected void init() {
        super.uploadImageToken(2);
        order = (DT_Order) getIntent().getSerializableExtra("order");
        newPayAments = new ArrayList<>();
        orderPayAments = new ArrayList<>();
        orderId = getIntent().getStringExtra("id");
        // The layout has to be in place before logoutToLogin looks up and wires the views.
        setContentView(R.layout.payment_activity);
        logoutToLogin();
        loadOrderDetail();
        loadPayTypes();
    }

    /**
     * Finds the views and limits the three amount fields to unsigned decimals. It attaches a
     * PriceTextWatcher to each field, so any edit recomputes the remaining-due line.
     */
    private void logoutToLogin() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择支付方式");
        ((TextView) findViewById(R.id.tv_save)).setText("");
        cardPayAmountText = (TextView) findViewById(R.id.card_pay_amount);
        signPriceText = (TextView) findViewById(R.id.sign_price);
        remainingPriceText = (TextView) findViewById(R.id.remaining_price);
        orderTotalText = (TextView) findViewById(R.id.order_total);
        remainingPriceHint = (TextView) findViewById(R.id.remaining_price_hint);

        cashPriceEdit = (EditText) findViewById(R.id.cash_price_ed);
        cardCashPriceEdit = (EditText) findViewById(R.id.card_cash_price_ed);
        onAccountPriceEdit = (EditText) findViewById(R.id.on_account_price);

        cashPriceEdit.setKeyListener(new DigitsKeyListener(false, true));
        cardCashPriceEdit.setKeyListener(new DigitsKeyListener(false, true));
        onAccountPriceEdit.setKeyListener(new DigitsKeyListener(false, true));

        cashPriceEdit.addTextChangedListener(new PriceTextWatcher(cashPriceEdit));
        cardCashPriceEdit.addTextChangedListener(new PriceTextWatcher(cardCashPriceEdit));
        onAccountPriceEdit.addTextChangedListener(new PriceTextWatcher(onAccountPriceEdit));

        cardNameText = (TextView) findViewById(R.id.card_name);
        cardBalanceText = (TextView) findViewById(R.id.card_balance);
        cardDedText = (TextView) findViewById(R.id.card_ded);
        billNameText = (TextView) findViewById(R.id.bill_name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 returns from the sign-off screen with result 1001, and 101 returns from
        // the card picker with result 1. Any other result leaves all state unchanged.
        switch (requestCode) {
            case 100:   //签单支付
                if (resultCode == 1001) {
                    // The sign-off amount is stored only as the text of signPriceText, and
                    // getPaidAmount and validatePayment parse it from there.
                    signEmpId = data.getStringExtra("signEmpId");
                    signJobsId = data.getStringExtra("signJobsId");
                    signJobsName = data.getStringExtra("signJobsName");
                    billNameText.setText(data.getStringExtra("mess"));
                    signPriceText.setText(data.getStringExtra("signPayment"));
                    findViewById(R.id.sign_ling_view).setVisibility(View.VISIBLE);
                    remainingPriceText.setText("剩余应收    " + DataUtils.formatOneDecimal(payableAmount - getPaidAmount()));
                }
                break;
            case 101:   //储值卡支付
                if (resultCode == 1) {
                    rechargeCard = (RechargeCardRecordExBean) data.getSerializableExtra("PrepaidCard");
                    cardNameText.setText("" + rechargeCard.getTempletName());
                    cardBalanceText.setText("¥" + rechargeCard.getBalance());
                    cardDedText.setText(DataUtils.formatOneDecimal(rechargeCard.getDiscount() * 10) + "折");
                    cardPayAmountText.setText(data.getStringExtra("PayAmount"));

                    findViewById(R.id.member_card_new_view).setVisibility(View.VISIBLE);
                    // parseDouble throws if one of these extras is missing or not numeric.
                    prepaidPayAmount = Double.parseDouble(data.getStringExtra("PayAmount"));
                    realPayAmount = Double.parseDouble(data.getStringExtra("realPayAmount"));
                    // Example: orderAmount 100, realPayAmount 80, PayAmount 64 and remainingAmount
                    // 0 give 100 - 80 + 64 + 0 = 84, which also becomes the new order total shown.
                    payableAmount = orderAmount - Double.parseDouble(data.getStringExtra("realPayAmount"))
                            + Double.parseDouble(data.getStringExtra("PayAmount"))
                            + Double.parseDouble(data.getStringExtra("remainingAmount"));
                    remainingPriceText.setText("剩余应收    " + DataUtils.formatOneDecimal(payableAmount - getPaidAmount()));
                    orderTotalText.setText("￥" + DataUtils.formatOneDecimal(payableAmount));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                UiHelper.hideKeyboard(cashPriceEdit, this);
                finish();
                break;
            case R.id.member_card_view:
                // The card picker is opened only for orders that carry a mobile number; otherwise
                // a toast is shown.
                if(!DataUtils.isEmpty(order.getMobile())) {
                    // PayAmount adds realPayAmount back to the unpaid remainder. Example: payable
                    // 100, 30 already entered and realPayAmount 0 send 70.
                    startActivityForResult(new Intent(this, ChoiceCardActivity.class)
                            .putExtra("endPayAmount", orderAmount + "")
                            .putExtra("PayAmount", DataUtils.formatOneDecimal(payableAmount - getPaidAmount() + realPayAmount))
                            .putExtra("phone", order.getMobile()), 101);
                }else{
                    DialogHelper.showToast(this,"该订单非会员");
                }
                break;
            case R.id.sign_view:
                Intent intent = new Intent(this, NewManagerBillActivity.class);
                // Passes the unpaid remainder as text. For example, payable 120 with 50 entered
                // sends "70.0".
                intent.putExtra("written_pay", payableAmount - getPaidAmount() + "");
                startActivityForResult(intent, 100);
                break;
            case R.id.affirm_settle_but:
                submitPayment();
                break;
        }
    }

    private void submitPayment() {
        // Validation runs first because it writes the new payment list into order.
        // applySignContent needs the code-104 entries already in that list.
        if (validatePayment()) {
            loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "请稍等,正在提交支付...");
            if (!DataUtils.isEmpty(signPriceText.getText().toString())) {
                // The signature upload starts before the order request is queued, and it stamps
                // the generated file name onto the sign-off entries.
                uploadSignature(getFilesDir().getAbsolutePath() + "/signature.png");
            }
            Log.i("main", "请求参数" + gson.toJson(order));
            RequestHelper.addRawBodyRequest(
                    BeautyApplication.getInstance().getRequestQueue(),
                    "http://desktop.salon-order.example/newPay/Order/mt", new PaymentSubmitHandler(this),
                    new ActivityNetworkErrorListener(),
                    gson.toJson(order), "application/json");
        }
    }

    /**
     * Requests the order detail for this shop and order id. PaymentOrderHandler receives the
     * response.
     */
    private void loadOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("shopSerial", "" + prefs.getString("shopId", ""));
        params.put("id", orderId);
        Log.i("main", "刷新会员参数" + params.toString());
        RequestHelper.addAuthenticatedGet(
                BeautyApplication.getInstance().getRequestQueue(),
                "http://desktop.salon-order.example/get/ShopOrderDetail/mt", new PaymentOrderHandler(this),
                new ActivityNetworkErrorListener(), params);
    }

    /**
     * Attaches the click listeners here, so the buttons do nothing until this method runs. It then
     * derives orderAmount and resets payableAmount to it.
     */
    void loadOrderAmount(DT_Order order) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        findViewById(R.id.member_card_view).setOnClickListener(this);
        findViewById(R.id.sign_view).setOnClickListener(this);
        findViewById(R.id.affirm_settle_but).setOnClickListener(this);

        orderAmount = 0.0;
        // For status "2", the amount due is the pay amount of a code-105 entry. The loop does not
        // break, so the last matching entry wins.
        if (order.getStatus().equals("2")) {
            for (DT_Order_PayAment payAment : order.getOrderPayAment()) {
                if (payAment.getPayTypeCode().equals("105")) {
                    orderAmount = payAment.getPayAmount();
                }
            }
        } else {
            // Otherwise it sums unit price times quantity. For example, services at 30 x 2 and 40
            // x 1 give 100.
            for (DT_Order_Service service : order.getOrderService()) {
                orderAmount += service.getPayUnitPrice() * service.getGoodsNum();
            }
        }
        payableAmount = orderAmount;
        orderTotalText.setText("￥" + DataUtils.formatOneDecimal(payableAmount));   //订单消费金额
        remainingPriceText.setText("剩余应收    " + DataUtils.formatOneDecimal(orderAmount - getPaidAmount()));
    }

    /**
     * Shows a progress dialog and requests the shop's pay types. PaymentPayTypeHandler receives
     * the response.
     */
    private void loadPayTypes() {
        payTypeDeds = new ArrayList<>();
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "正在获取门店支付方式...");
        Map<String, String> params = new HashMap<>();
        params.put("shopSerial", "" + prefs.getString("shopId", ""));
        Log.i("main", "刷新会员参数" + params.toString());
        RequestHelper.addAuthenticatedGet(
                BeautyApplication.getInstance().getRequestQueue(),
                "http://desktop.salon-order.example/get/payTypeDed/mt", new PaymentPayTypeHandler(this),
                new ActivityNetworkErrorListener(), params);
    }

    /**
     * Returns the rate of the first entry whose code matches. It returns 1.0 when none matches,
     * which includes an empty list.
     */
    private Double findPayTypeDed(String code) {
        Log.i("main", "typeDeds" + payTypeDeds.size());
        for (DT_PayTypeDed typeDed : payTypeDeds) {
            if (typeDed.getPayTypeCode().equals(code)) {
                return typeDed.getPayTypeDed();
            }
        }
        return 1.0;
    }

    /**
     * Rebuilds one entry per filled method. It returns true only when at least one method is
     * filled and the paid total equals payableAmount under compareDoubles; on success it writes
     * the combined list and the user id into order.
     */
    private boolean validatePayment() {
        boolean flag = false;
        newPayAments.clear();

        int itemCount = 0;

        Double cardAmount = 0.0;
        Double signAmount = 0.0;
        Double cashAmount = 0.0;
        Double bankCardAmount = 0.0;
        Double hungAmount = 0.0;

        if (rechargeCard != null) {
            itemCount++;
            // The card share is taken from the amount text that the card picker returned.
            cardAmount = Double.parseDouble(cardPayAmountText.getText().toString());
            addOrReplacePayment(buildPayment("101",
                    "卡支付", findPayTypeDed("101"), cardPayAmountText.getText().toString()));
        }

        if (!DataUtils.isEmpty(signPriceText.getText().toString())) {
            itemCount++;
            signAmount = Double.parseDouble(signPriceText.getText().toString());
            addOrReplacePayment(buildPayment("104", "经理签单", findPayTypeDed("104"), signPriceText.getText().toString()));
        }

        if (!DataUtils.isEmpty(cashPriceEdit.getText().toString())) {
            itemCount++;
            cashAmount = Double.parseDouble(cashPriceEdit.getText().toString());
            addOrReplacePayment(buildPayment("102", "现金支付", findPayTypeDed("102"), cashPriceEdit.getText().toString()));
        }

        if (!DataUtils.isEmpty(cardCashPriceEdit.getText().toString())) {
            itemCount++;
            bankCardAmount = Double.parseDouble(cardCashPriceEdit.getText().toString());
            addOrReplacePayment(buildPayment("103", "银行卡支付", findPayTypeDed("103"), cardCashPriceEdit.getText().toString()));
        }

        if (!DataUtils.isEmpty(onAccountPriceEdit.getText().toString())) {
            itemCount++;
            hungAmount = Double.parseDouble(onAccountPriceEdit.getText().toString());
            addOrReplacePayment(buildPayment("105", "签单挂账", findPayTypeDed("105"), onAccountPriceEdit.getText().toString()));
        }

        // The toast asks for at least one payment method.
        if (itemCount == 0) {
            DialogHelper.showToast(this, "请至少选择一项支付方式");
        } else {
            Log.i("main", "需支付" + payableAmount + "已支付" + getPaidAmount());
            if (DataUtils.compareDoubles(payableAmount, getPaidAmount()) != 0) {
                // The toast says the payment amount is wrong.
                DialogHelper.showToast(this, "支付金额不正确");
            } else {
                // payMoney leaves out the on-account amount, so it shows whether the other methods
                // alone cover the whole amount.
                Double payMoney = cardAmount + signAmount + cashAmount + bankCardAmount;
                flag = true;
                if (order.getStatus().equals("2")) {        //判断赊账是全部支付还是部分支付
                    // The index is looked up in the order's own payment list and is used to
                    // address orderPayAments.
                    int position = indexOfOrderPayment("105");
                    if (DataUtils.compareDoubles(payMoney, payableAmount) == 0) {
                        // The other methods cover everything, so the existing on-account entry is
                        // marked with isBills "0".
                        orderPayAments.get(position).setIsBills("0");   //挂账全部支付
                    } else {
                        // Partial payment: the new on-account amount is copied onto the existing
                        // entry. That entry replaces the freshly built code-105 entry in
                        // newPayAments and is dropped from orderPayAments, so it is sent only
                        // once.
                        int orderPosition = indexOfNewPayment("105");
                        if (orderPosition != -1) {
                            orderPayAments.get(position).setPayAmount(newPayAments.get(orderPosition).getPayAmount());
                            newPayAments.remove(indexOfNewPayment("105"));
                            newPayAments.add(orderPayAments.get(position));
                            orderPayAments.remove(position);
                        }
                    }
                }
                // The submitted list is the existing entries followed by the new ones.
                List<DT_Order_PayAment> payAments = new ArrayList<>();
                Log.i("mian", "新支付方式" + newPayAments);
                payAments.addAll(orderPayAments);
                payAments.addAll(newPayAments);
                order.setOrderPayAment(payAments);
                order.setUserId(prefs.getString("employeeId", ""));
            }
        }
        return flag;
    }

    /**
     * Sums every method from the current field texts, so empty fields count as 0. The card counts
     * at prepaidPayAmount, not realPayAmount, and only while a card is selected.
     */
    private Double getPaidAmount() {
        Double prePayAmount = 0.0;
        Double cashAmount = 0.0;
        Double bankCardAmount = 0.0;
        Double hungAmount = 0.0;
        Double signAmount = 0.0;

        if (rechargeCard != null) {
            prePayAmount = prepaidPayAmount;
        }

        if (!DataUtils.isEmpty(signPriceText.getText().toString())) {
            signAmount = Double.parseDouble(signPriceText.getText().toString());
        }

        if (!DataUtils.isEmpty(cashPriceEdit.getText().toString())) {
            cashAmount = Double.parseDouble(cashPriceEdit.getText().toString());
        }

        if (!DataUtils.isEmpty(cardCashPriceEdit.getText().toString())) {
            bankCardAmount = Double.parseDouble(cardCashPriceEdit.getText().toString());
        }

        if (!DataUtils.isEmpty(onAccountPriceEdit.getText().toString())) {
            hungAmount = Double.parseDouble(onAccountPriceEdit.getText().toString());
        }
        paidAmount = prePayAmount + signAmount + cashAmount + bankCardAmount + hungAmount;
        Log.i("main", "已付金额" + paidAmount);
        return paidAmount;
    }

    /**
     * Keeps one entry per pay code: a later entry with the same code overwrites the earlier one in
     * place.
     */
    private void addOrReplacePayment(DT_Order_PayAment orderPayment) {
        int position = indexOfNewPayment(orderPayment.getPayTypeCode());
        if (position != -1) {
            newPayAments.set(position, orderPayment);
        } else {
            newPayAments.add(orderPayment);
        }
    }

    private void removeOrderPayment(int position) {
        if (position != -1) {
            order.getOrderPayAment().remove(position);
        }
    }

    /**
     * Returns the index of the first entry in newPayAments with this code, or -1 if there is none.
     */
    private int indexOfNewPayment(String payTypeCode) {
        int position = -1;
        for (int i = 0; i < newPayAments.size(); i++) {
            if (newPayAments.get(i).getPayTypeCode().equals(payTypeCode)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Same search over the order's own payment list.
     */
    private int indexOfOrderPayment(String payTypeCode) {
        int position = -1;
        for (int i = 0; i < order.getOrderPayAment().size(); i++) {
            if (order.getOrderPayAment().get(i).getPayTypeCode().equals(payTypeCode)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * For code 101 it reads rechargeCard, which validatePayment only does after checking that a
     * card is selected. A non-numeric amount string makes parseDouble throw.
     */
    private DT_Order_PayAment buildPayment(String payCode, String payName, Double Ded, String payAmountEdit) {
        DT_Order_PayAment newPayAment = new DT_Order_PayAment();
        if (payCode.equals("101")) {
            newPayAment.setMemCardId(rechargeCard.getId());
            newPayAment.setMemCardDis(rechargeCard.getDiscount());
        }
        newPayAment.setPayTypeCode(payCode);
        newPayAment.setPayTypeName(payName);
        newPayAment.setPayDed(Ded);
        newPayAment.setPayAmount(Double.parseDouble(payAmountEdit));
        return newPayAment;
    }

    /**
     * Writes the current employee and the chosen sign-off person and job into every code-104
     * entry, with content as the file name.
     */
    private void applySignContent(String content) {
        for (DT_Order_PayAment payAment : order.getOrderPayAment()) {
            if (payAment.getPayTypeCode().equals("104")) {
                payAment.setSignId(prefs.getString("employeeId", ""));
                payAment.setSignEmpId(signEmpId);
                payAment.setSignJobsId(signJobsId);
                payAment.setSignJobsName(signJobsName);
                payAment.setSignContent(content);
            }
        }
    }

    public void uploadSignature(String filePath) {
        com.i.a.c.n imageUploader = new com.i.a.c.n();
        // The new name is a random UUID plus the suffix after the last dot; for "/signature.png"
        // the suffix is ".png".
        String fileSuffix = filePath.substring(filePath.lastIndexOf("."));
        String fileName = UUID.randomUUID() + fileSuffix;
        Log.i("main", "七牛" + fileName);
        // The name is stored in the order before the upload call, so the request body carries it
        // whatever the upload result.
        applySignContent(fileName);
        imageUploader.a(filePath, fileName, uploadToken, new PaymentUploadCallback(this), null);
    }

    /**
     * Watches one amount field. It keeps the text a valid money amount and then refreshes the
     * remaining-due line and the over-payment hint.
     */
    class PriceTextWatcher implements TextWatcher {
        EditText editText;

        public PriceTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cuts the text to two decimal places. For "12.345", index is 6 - 1 - 2 = 3, so the
            // text becomes "12.34".
            if (s.toString().contains(".")) {
                int index = s.length() - 1 - s.toString().indexOf(".");
                if (index > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    // setText fires this watcher again, and that second pass sees the corrected
                    // text.
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // A lone "." becomes "0.", with the cursor after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero must be followed by a dot. "05" is cut back to "0".
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }

            // Recomputes the remaining amount from every field, not just this one.
            remainingPriceText.setText("剩余应收    " + DataUtils.formatOneDecimal(payableAmount - getPaidAmount()));
            if (DataUtils.compareDoubles(payableAmount, getPaidAmount()) == 0) {
                remainingPriceHint.setVisibility(View.GONE);
            } else {
                // The hint shows only when compareDoubles(payable, paid) returns -1 and is hidden
                // for any other result. Its text says the payment exceeds the bill.
                if (DataUtils.compareDoubles(payableAmount, getPaidAmount()) == -1) {
                    remainingPriceHint.setText("支付金额超出水单金额，请修改！");
                    remainingPriceHint.setVisibility(View.VISIBLE);
                } else {
                    remainingPriceHint.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
