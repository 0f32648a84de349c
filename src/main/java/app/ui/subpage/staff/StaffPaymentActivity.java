/*
 * Shows and edits the share of performance credited to each payment type: card, cash, bank card,
 * manager sign and credit. On start, logoutToLogin fetches the shop's ratios. fillRatioViews
 * writes each ratio as a percentage into its TextView and keeps the bean in that view's tag.
 * Tapping a ratio opens a bottom popup whose hint shows the stored value. Static bridges let other
 * classes in the package, such as the listeners created here, call savePayType, fillRatioViews and
 * validateRatioInput. Both requests take the shop from the "shopId" preference.
 */
package app.ui.subpage.staff;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.bean.DT_PayTypeDed;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.UiHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工的支付方式，现金，银行卡等
 *
 */


public class StaffPaymentActivity extends BaseActivity {

    /**
     * Static bridges that forward their arguments unchanged to the instance methods, so package
     * classes can reach them.
     */
    static void access$1500(StaffPaymentActivity activity, DT_PayTypeDed payTypeDed) {
        activity.savePayType(payTypeDed);
    }

    static void access$1700(StaffPaymentActivity activity, List payTypeDeds) {
        activity.fillRatioViews(payTypeDeds);
    }

    static boolean access$1800(StaffPaymentActivity activity, TextView ratio) {
        return activity.validateRatioInput(ratio);
    }

    @Override
    protected void initView() {

    }

    LayoutInflater inflater;

    @Override
    protected void init() {
        inflater = getLayoutInflater();
        setContentView(R.layout.payment_manage);
        findViewById(R.id.ll_return).setOnClickListener(this);
        findViewById(R.id.ll_save).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("业绩分配");
        ((TextView) findViewById(R.id.tv_save)).setText("");
        // Views are bound before the request is sent, so fillRatioViews finds these fields set
        // when the response comes back.
        bindRatioViews();
        logoutToLogin();
    }

    //===========业绩对应比例,例如现金(TextView),刷卡（TextView）等等=======//
    TextView
            cashRatioView,//现金
            cardRatioView,//刷卡
            bankRatioView,//银行卡
            writtenRatioView,//经理签单
            creditRatioView;//签单挂账

    private void bindRatioViews() {
        cashRatioView = (TextView) findViewById(R.id.cash_ratio);
        cardRatioView = (TextView) findViewById(R.id.card_ratio);
        bankRatioView = (TextView) findViewById(R.id.bank_ratio);
        writtenRatioView = (TextView) findViewById(R.id.written_ratio);
        creditRatioView = (TextView) findViewById(R.id.credit_ratio);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    List<DT_PayTypeDed> payTypes;

    /**
     * Requests the shop's payment-type ratios with an authenticated GET and shows a progress
     * dialog kept in loadingDialog. The response goes to PaymentResponseListener and failures go
     * to StaffPaymentErrorListener.
     */
    public void logoutToLogin() {
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "获取业绩提成中，请稍后...");
        Map<String, String> query = new HashMap<>();
        query.put("shopSerial", prefs.getString("shopId", ""));
        RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance()
                .getRequestQueue(), "http://desktop.salon.example/get/payTypeDed/mt", new PaymentResponseListener(this), new StaffPaymentErrorListener(this), query);
    }

    /**
     * Sends the whole bean as a JSON body to the update endpoint, with shopSerial appended to the
     * URL as a query parameter rather than placed in the body. A fresh progress dialog replaces
     * loadingDialog for this call.
     */
    void savePayType(DT_PayTypeDed dt_payTypeDed) {
        Map<String, String> query = new HashMap<>();
        query.put("shopSerial", prefs.getString("shopId", ""));
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "请稍等,正在修改...");
        RequestHelper.addRawBodyRequest(BeautyApplication.getInstance().getRequestQueue(), RequestHelper.buildUrl("http://desktop.salon.example/update/payTypeDed/mt", query), new PaymentSimpleResponseListener(this), new PaymentFailureListener(this), gson.toJson(dt_payTypeDed), "application/json");
    }

    /**
     * 输入验证
     */
    boolean validateRatioInput(TextView ratio) {
        //验证业绩对应比例
        if (!DataUtils.isEmpty(ratio.getText().toString())) {
            // The text is read as a percentage, matching how fillRatioViews displays stored
            // fractions times 100.
            Double de = Double.parseDouble(ratio.getText().toString());
            // Only a compare result of 1 is rejected here, treated as a value above 100 such as
            // "120". The field is then cleared so the user starts over.
            if (DataUtils.compareDoubles(de, 100D) == 1) {
                DialogHelper.showToast(this, "业绩不能大于100%");
                ratio.setText("");
                return false;
            }
            return true;
        } else {

            // Empty input is rejected with the same clearing, so true comes back only for
            // non-empty text that passes the 100 check.
            DialogHelper.showToast(this, "请输入业绩");
            ratio.setText("");
            return false;
        }


    }

    /**
     * Routes each bean to its TextView by pay type code. Beans with a null code are skipped, and
     * any code other than 101 to 104 goes to the credit view, which is then made visible. Values
     * are stored as fractions, so 0.35 is shown as formatNoDecimal(35.0). Each view's tag keeps
     * its bean for the click listener.
     */
    void fillRatioViews(List<DT_PayTypeDed> payTypeDeds) {
        for (DT_PayTypeDed payTypeDed : payTypeDeds) {
            if (payTypeDed.getPayTypeCode() != null) {
                if (payTypeDed.getPayTypeCode().equals("101")) {//刷卡
                    cardRatioView.setText(DataUtils.formatNoDecimal(payTypeDed.getPayTypeDed() * 100));
                    cardRatioView.setTag(payTypeDed);
                } else if (payTypeDed.getPayTypeCode().equals("102")) {//现金
                    cashRatioView.setText(DataUtils.formatNoDecimal(payTypeDed.getPayTypeDed() * 100));
                    cashRatioView.setTag(payTypeDed);
                } else if (payTypeDed.getPayTypeCode().equals("103")) {//银行卡
                    bankRatioView.setText(DataUtils.formatNoDecimal(payTypeDed.getPayTypeDed() * 100));
                    bankRatioView.setTag(payTypeDed);
                } else if (payTypeDed.getPayTypeCode().equals("104")) {//经理签单
                    writtenRatioView.setText(DataUtils.formatNoDecimal(payTypeDed.getPayTypeDed() * 100));
                    writtenRatioView.setTag(payTypeDed);
                } else {//挂账
                    creditRatioView.setText(DataUtils.formatNoDecimal(payTypeDed.getPayTypeDed() * 100));
                    creditRatioView.setTag(payTypeDed);
                    findViewById(R.id.credit_ratio_view).setVisibility(View.VISIBLE);//显示比例
                }
            }
        }

        // Listeners are attached after the loop whether or not a matching bean arrived. A view
        // whose tag stayed null still opens the popup, whose hint then shows 1%.
        cardRatioView.setOnClickListener(new RatioClickListener("卡付","101"));//卡付
        cashRatioView.setOnClickListener(new RatioClickListener("现金支付","102"));//现金支付
        bankRatioView.setOnClickListener(new RatioClickListener("银行卡","103"));//银行卡
        writtenRatioView.setOnClickListener(new RatioClickListener("经理签单","104"));//经理签单
        creditRatioView.setOnClickListener(new RatioClickListener("签单挂账","105"));//签单挂账

    }

    /**
     * 业绩支付监听
     */
    class RatioClickListener implements View.OnClickListener{
        String title;//如 “现金支付”
        String payTypeCode;//现金对应的payTypeCode为“102”

        public RatioClickListener(String title, String payTypeCode) {
            this.title = title;
            this.payTypeCode = payTypeCode;

        }

        @Override
        public void onClick(View v) {
            DT_PayTypeDed payTypeDed = (DT_PayTypeDed) v.getTag();
            showRatioPopup(title,payTypeCode,payTypeDed,v);
            // Relies on goodsEdit having just been set by the showRatioPopup call above, so these
            // two lines must stay in this order.
            UiHelper.forceShowKeyboard(goodsEdit,StaffPaymentActivity.this );
        }
    }

    EditText goodsEdit;//业绩比例输入框
    View popupView;//弹出页面
    @SuppressLint("InflateParams")
    double originalRatio = 1;
    PopupWindow popupWindow;
    /**
     * Builds a fresh popup view on every call, so goodsEdit and popupView always refer to the
     * newest popup. The tapped view and its bean go to the confirm listener.
     */
    private void showRatioPopup(String ratioTitle,final String payTypeCode,final DT_PayTypeDed payTypeDed,final View tag){
        popupView = inflater.inflate(R.layout.update_sever_popwindow, null);
        goodsEdit = (EditText) popupView.findViewById(R.id.goods_et);
        popupView.setFocusableInTouchMode(true);
        popupView.findViewById(R.id.dismiss).setOnClickListener(new PaymentPopupCloseClickListener(
                this));
        popupView.setOnKeyListener(new PaymentPopupKeyListener(
                this));
        ((TextView)popupView.findViewById(R.id.new_add_goods)).setText(ratioTitle+"-"+"业绩分配");
        //==============判断原有的比例===================//
        originalRatio = 1;
        if (payTypeDed!=null&& !DataUtils.isEmpty(payTypeDed.getPayTypeDed())){
            originalRatio =payTypeDed.getPayTypeDed()*100;
        }
        //==============修改===================//
        popupView.findViewById(R.id.complete_goods).setOnClickListener(new PayTypeDedConfirmClickListener(this,tag,payTypeDed));
        goodsEdit.setKeyListener(new StaffPaymentRatioKeyListener(this));
        goodsEdit.setHint("原有业绩比例"+
                DataUtils.formatNoDecimal(originalRatio)+"%");//设置提示文字
        // This call replaces the key listener set two lines above, so the field accepts only
        // unsigned whole digits, with no sign or decimal point.
        goodsEdit.setKeyListener(new DigitsKeyListener(false,false));
        //==============判断是否存在===================//
        if (popupWindow != null && popupWindow.isShowing()) {
            // A popup still on screen is closed first, so at most one is shown at a time.
            popupWindow.dismiss();
        }
        // The true argument makes the window focusable so the EditText can take keyboard input.
        // ADJUST_RESIZE keeps the popup above the soft keyboard.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.update();
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        UiHelper.focusAndShowKeyboard(this, goodsEdit);
    }


    /**
     * 返回清空dialog
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press on ACTION_DOWN closes any popup and the keyboard, then finishes the whole
        // activity, not just the popup. The back key is consumed on both the down and up events.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    if (goodsEdit != null)
                        UiHelper.hideKeyboard(goodsEdit, this);
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
