/*
 * Shows the checkout summary for an order and submits it for payment. `init` reads the order and
 * card extras, binds the views, then totals the order's service payments by pay-type code and
 * shows each non-zero total. Tapping the bill button opens `NewManagerBillActivity` for a result.
 * That result stores the signer fields, and `fillSignature` later copies them into the order. On
 * submit, the signature image is named and queued for upload first, and then the order is posted
 * as JSON unless a written payment still lacks a signer.
 */
package app.ui.subpage.order;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.DT_Order;
import app.bean.DT_Order_Service;
import app.bean.RechargeCardRecordExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import com.i.a.c.n;
import com.rentelor.beautyorder.R;

import java.util.UUID;

public class ConfirmTheCheckActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The same object is both summed for display and later changed by `fillSignature`, so the JSON
     * sent in `submitOrder` carries the signature fields.
     */
    private DT_Order order;
    private LinearLayout managerBillBtn;


    @Override
    protected void init() {
        uploadImageToken(2);
        setContentView(R.layout.confirm_the_check);
         order = (DT_Order) getIntent().getSerializableExtra("order");
         card= (RechargeCardRecordExBean) getIntent().getSerializableExtra("card");
        setupTitleBar3("确认结账");
        // This must run before `logoutToLogin`, because it assigns every view that the totals code
        // writes to; in the other order those fields are still null.
        bindViews();
        logoutToLogin();

    }

    /**
     * Sums each counted service's `payAmount` into the total field chosen by its `payTypeCode`,
     * adds the five into `totalAmount`, and fills the member-card section from `card`.
     */
    private void logoutToLogin() {
        //计算金额数
        for (DT_Order_Service DT_Order_Service: order.getOrderService()) {
            // A service counts only when its flag is "1" and its status is not "1". Flag, status
            // and pay-type code must be non-null, or `equals` throws.
            if(DT_Order_Service.getFlag().equals("1")&&!DT_Order_Service.getStatus().equals("1")){
                Log.i("main","支付方式"+ DT_Order_Service.getPayTypeName());
                if(DT_Order_Service.getPayTypeCode().equals("101")){
                    cardPayTotal+= DT_Order_Service.getPayAmount();
                }else if(DT_Order_Service.getPayTypeCode().equals("102")){
                    cashPayTotal+= DT_Order_Service.getPayAmount();
                }else if(DT_Order_Service.getPayTypeCode().equals("103")){
                    bankPayTotal+= DT_Order_Service.getPayAmount();
                }else if(DT_Order_Service.getPayTypeCode().equals("104")){
                    writtenPayTotal += DT_Order_Service.getPayAmount();
                }else if(DT_Order_Service.getPayTypeCode().equals("105")){
                    creditPayTotal += DT_Order_Service.getPayAmount();
                }
            }
        }
        // Codes outside 101–105 add to no total, so their amounts are left out of `totalAmount`.
        totalAmount= cardPayTotal+cashPayTotal+bankPayTotal+writtenPayTotal+creditPayTotal;

        // Views are only ever made visible here, never hidden. The checks are exact: any non-zero
        // amount, even a negative one, shows its row.
        if(cardPayTotal!=0.0){
            cardView.setVisibility(View.VISIBLE);
        }
        if(cashPayTotal!=0.0){
            cashView.setVisibility(View.VISIBLE);
        }
        if(writtenPayTotal!=0.0){
            writtenView.setVisibility(View.VISIBLE);
        }
        if(bankPayTotal!=0.0){
            bankView.setVisibility(View.VISIBLE);
        }
        if(creditPayTotal!=0.0){
            creditView.setVisibility(View.VISIBLE);
        }

        cashPayMoney.setText("¥"+cardPayTotal);
        cashPayMoney.setText("¥"+cashPayTotal);
        writtenPayMoney.setText("¥"+writtenPayTotal);
        creditPayMoney.setText("¥"+creditPayTotal);
        bankPayMoney.setText("¥"+bankPayTotal);
        payMoney.setText("¥"+cardPayTotal);
        // `card` must have been passed as the "card" extra; it is dereferenced without a null
        // check. The member rows fill only when it has a template name.
        if(!DataUtils.isEmpty(card.getTempletName())) {
            memberType.setText("" + card.getTempletName());
            // Discount is scaled by ten for display, e.g. 0.8 shows as "8.0".
            memberDiscount.setText("" + card.getDiscount()*10 );
            memberBalance.setText("¥" + card.getBalance());
            // Remaining balance is the card balance minus the card total, e.g. 500.0 − 120.0 shows
            // "¥380.0".
            payResidue.setText("¥" + (card.getBalance() - (cardPayTotal)));
        }
        totalText.setText(""+totalAmount);

    }


    Button submitButton;
    View bankView,cardView,cashView,writtenView,creditView;
    //会员信息
    TextView memberType,memberDiscount,memberBalance,payMoney,payResidue;
    //各支付方式金额数目
    TextView cashPayMoney,bankPayMoney,writtenPayMoney,writtenSignature,creditPayMoney;
    //各支付方式总金额
    private double cardPayTotal=0,cashPayTotal=0,writtenPayTotal=0,bankPayTotal=0,creditPayTotal=0,totalAmount=0;
    TextView totalText;
    RechargeCardRecordExBean card;
    private void bindViews() {
         bankView=findViewById(R.id.bank_view);
         cardView=findViewById(R.id.card_view);
         cashView=findViewById(R.id.cash_view);
         writtenView=findViewById(R.id.written_view);
         creditView=findViewById(R.id.credit_view);
        memberType=(TextView)findViewById(R.id.member_type);
         memberDiscount=(TextView)findViewById(R.id.member_discount);
         memberBalance=(TextView)findViewById(R.id.member_balance);
         payMoney=(TextView)findViewById(R.id.pay_money);
         payResidue=(TextView)findViewById(R.id.pay_residue);
         bankPayMoney=(TextView)findViewById(R.id.bank_pay_money);
         cashPayMoney=(TextView)findViewById(R.id.cash_pay_money);
         writtenPayMoney=(TextView)findViewById(R.id.written_pay_money);
        writtenSignature=(TextView)findViewById(R.id.written_signature);
         creditPayMoney=(TextView)findViewById(R.id.credit_pay_money);
        managerBillBtn=(LinearLayout)findViewById(R.id.manager_bill_btn);
        managerBillBtn.setOnClickListener(this);
         totalText=(TextView)findViewById(R.id.total);
        findViewById(R.id.accounts_but).setOnClickListener(this);
    }


    @Override
    protected void initView() {


    }

    @Override
    public void onClick(View v) {
        // The `ll_return` listener is attached in `setupTitleBar3`, and the other two in
        // `bindViews`.
        switch (v.getId()) {
            case R.id.ll_return://返回
                finish();
                break;
            case R.id.manager_bill_btn:
                Intent intent = new Intent(this, NewManagerBillActivity.class);
                // This passes the displayed text, currency sign included, e.g. "¥30.0". The bill
                // screen shows it unchanged.
                intent.putExtra("written_pay", writtenPayMoney.getText().toString().trim());
                // Request code 100 is the only code that `onActivityResult` handles.
                startActivityForResult(intent, 100);
                break;
            case R.id.accounts_but:
                submitOrder();
                break;
            default:
                break;

        }
    }

    /**
     * Sets the title, makes the back button route into `onClick`, and blanks the save label.
     */
    private void setupTitleBar3(String title) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(""+title);
        findViewById(R.id.tv_save);
        ((TextView)findViewById(R.id.tv_save)).setText("");
    }
    /**
     * Stamps every service with pay-type code 104, regardless of flag or status. It sets the
     * current employee from prefs, the signer fields from `onActivityResult`, and the uploaded
     * image name as sign content.
     */
    private void fillSignature(String signatureName) {
        String empId = prefs.getString("employeeId", "");
        for (DT_Order_Service service : order.getOrderService()) {
            if (service.getPayTypeCode().equals("104")) {
                //签单支付，填写签字信息
                service.setSignId(empId);
                service.setSignEmpId(signEmpId);
                service.setSignJobsId(signJobsId);
                service.setSignJobsName(signJobsName);
                service.setSignContent(signatureName);
            }
        }
    }

    private void submitOrder() {
        // The dialog is dismissed here only on the unsigned path; on the request path it is left
        // for the callbacks.
        loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "正在提交订单，请稍后...");
        Log.v("支付",gson.toJson(order));
        //上传签名
        uploadSignature(getFilesDir().getAbsolutePath()+"/signature.png");
        // A written payment needs a signer from the bill screen. With `writtenPayTotal` zero the
        // order is sent even without one.
        if (DataUtils.isEmpty(signEmpId) && writtenPayTotal!=0) {
            DialogHelper.showToast(this, "请先签单");
            loadingDialog.dismiss();
        } else {
            // The request body is the order serialized after `fillSignature`, so it includes the
            // signer and image-name fields.
            RequestHelper.addRawBodyRequest(BeautyApplication.getInstance().getRequestQueue(),
                    "http://desktop.payment.example/pay/Order/mt",
                    new PaymentResponseCallback(this),//callback
                    new ActivityNetworkErrorListener(),//errorListener
                    gson.toJson(order),
                    "application/json");
        }
    }
    /**
     * These stay null until the bill screen returns code 1001. A null `signEmpId` blocks
     * submission only when there is a written payment.
     */
    private String signEmpId;
    private String signJobsId;
    private String signJobsName;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("code:"+requestCode+"res:"+resultCode);
        switch (requestCode){
            case 100:
                // Other result codes leave the signer fields and label unchanged. On 1001, `data`
                // must be non-null.
                if(resultCode==1001){
                    signEmpId=data.getStringExtra("signEmpId");
                    signJobsId=data.getStringExtra("signJobsId");
                    signJobsName=data.getStringExtra("signJobsName");
                    writtenSignature.setText("已签单");
                    System.out.println("员工id:"+signEmpId+"工作id:"+signJobsId+"岗位名称:"+signJobsName);
                }
        }

    }
    /**
     * 上传签名
     */
    public void uploadSignature(String uploadFilePath) {
        // Uploads the file at the given path under a random name; `submitOrder` passes the
        // signature file that `NewManagerBillActivity.captureView` writes.
        n imageUploader = new n();
        // Keeps the extension from the last dot, e.g. "/…/signature.png" gives ".png", so the name
        // becomes "<uuid>.png". A path with no dot makes `substring(-1)` throw.
        String suffix = uploadFilePath.substring(uploadFilePath.lastIndexOf("."));
        String imageName = UUID.randomUUID() + suffix;
        Log.i("main","七牛"+imageName);
        // The name is written into the order before the upload call, so the order content and the
        // uploaded file share the same name.
        fillSignature(imageName);
        imageUploader.a(uploadFilePath, imageName, this.uploadToken, new UploadResultCallback(this), null);
    }

}
