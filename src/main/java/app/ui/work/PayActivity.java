/*
 * Checkout screen for opening a card, recharging, or repaying a credit balance. Each of the intent
 * extras "cash", "singing", "bill" and "bank" equal to "1" reveals one amount field and attaches
 * an AmountWatcher, which recomputes the paid and remaining totals. Tapping the sign row opens
 * NewManagerBillActivity for a result that stores the signer id on signFlow. Confirm checks each
 * enabled field and the signer. logoutToLogin then builds one FinancialFlowBean per enabled method
 * plus the record beans, and sends them through submitCreditPay, submitCardBuy or submitRecharge
 * depending on "isRefund" and "title_name_tx". The flows and records are static fields, recreated
 * in initViews each time the screen opens.
 */
package app.ui.work;

import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.ConsumeRecordBean;
import app.bean.CradConsumeRecord;
import app.bean.EmployeeInfoEx;
import app.bean.FinancialFlowBean;
import app.bean.RechargeCardRecordBean;
import app.bean.ReqFinanciaFlowCommit;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.order.NewManagerBillActivity;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.RequestHelper;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/*
 * 功能描述:结算界面
 */
public class PayActivity extends BaseActivity {
	private LinearLayout bankCardLayout; // 银行卡
	private LinearLayout cashLayout; // 现金
	private LinearLayout signLayout; // 签单
	private LinearLayout creditLayout; // 挂帐
	private TextView totalText; // 总计消费总金额
	private TextView remainingText; // 剩余应收
	/**
	 * 实收金额
	 */
	private TextView paidInText; // 实收金额
	/**
	 * 金额输入框
	 */
	private EditText bankEdit;
	private EditText cashEdit;
	private EditText signEdit;
	private EditText billEdit;
	/**
	 * Each amount holds the trimmed text of its field, or "0" when the field is empty; only
	 * AmountWatcher updates them.
	 */
	private String bankAmount = "0";
	private String cashAmount = "0";
	private String signAmount = "0";
	private String billAmount = "0";
	/**
	 * Kept as the string from the "consume" extra and parsed with Double.valueOf wherever
	 * arithmetic or a bean needs it.
	 */
	private String consumeAmount; // 总消费金额
	/**
	 * Cleared and refilled on every confirm, and sent as the payment list of whichever request is
	 * chosen.
	 */
	public static List<FinancialFlowBean> financialFlows;
	private String managerId;
	public static FinancialFlowBean cashFlow; // 现金支付信息
	public static FinancialFlowBean signFlow; // 签单
	public static FinancialFlowBean billFlow; // 挂帐
	public static FinancialFlowBean bankFlow; // 银行卡
	public static CradConsumeRecord cardConsumeRecord;
	public static RechargeCardRecordBean rechargeCardRecord; // 充值记录
	private String memberCardId; // 会员卡ID
	private String leaguerId; // 会员ID
	private String memberId;
	private String templetId;
	/**
	 * From the "isRefund" extra; when true, submission goes to submitCreditPay instead of card
	 * purchase or recharge.
	 */
	private boolean isRefund = false;
	/**
	 * Used only on the repayment path, to choose between the consume-id body with its endpoint and
	 * the card-id body with the by-card endpoint.
	 */
	private boolean isRecharge = false;
	public static ConsumeRecordBean consumeRecord; // 办卡记录
	private ReqFinanciaFlowCommit commitRequest;
	private List<EmployeeInfoEx> employees;

	private void initViews() {
		templetId = getIntent().getStringExtra("templetId");
		/**
		 * 会员编号(会员的id)
		 */
		memberId = getIntent().getStringExtra("memberid");
		// The static beans are recreated here so that values from an earlier checkout do not carry
		// into this one.
		financialFlows = new ArrayList<FinancialFlowBean>();
		cashFlow = new FinancialFlowBean();
		signFlow = new FinancialFlowBean();
		billFlow = new FinancialFlowBean();
		bankFlow = new FinancialFlowBean();
		consumeRecord = new ConsumeRecordBean();
		cardConsumeRecord = new CradConsumeRecord();
		rechargeCardRecord = new RechargeCardRecordBean();
		findViewById(R.id.ll_return).setOnClickListener(this);
		remainingText = (TextView) findViewById(R.id.remaining_accounts_receivable);
		paidInText = (TextView) findViewById(R.id.Paid_in_amount);
		cashEdit = (EditText) findViewById(R.id.cash_Accounts_receivable);
		signEdit = (EditText) findViewById(R.id.Sign_Accounts_receivable);
		bankEdit = (EditText) findViewById(R.id.cash_bank_receivable);
		billEdit = (EditText) findViewById(R.id.this_card__Accounts_receivable);
		totalText = (TextView) findViewById(R.id.all);
		bankCardLayout = (LinearLayout) findViewById(R.id.bankcard_linerlayout);
		cashLayout = (LinearLayout) findViewById(R.id.dianjin_linerlayout);
		signLayout = (LinearLayout) findViewById(R.id.qiandan_linerlayout);
		signLayout.setOnClickListener(this);
		creditLayout = (LinearLayout) findViewById(R.id.guazhang_linerlayout);
		// Each of these four extras must be present, because equals is called on it directly; a
		// missing extra throws NullPointerException.
		if (getIntent().getStringExtra("cash").equals("1")) {
			cashLayout.setVisibility(View.VISIBLE);
			cashEdit.setFocusable(true);
			cashEdit.setFocusableInTouchMode(true);
			cashEdit.addTextChangedListener(new AmountWatcher());
		}
		if (getIntent().getStringExtra("singing").equals("1")) {
			signLayout.setVisibility(View.VISIBLE);
			signEdit.setFocusable(true);
			signEdit.setFocusableInTouchMode(true);
			signEdit.addTextChangedListener(new AmountWatcher());
		}
		if (getIntent().getStringExtra("bill").equals("1")) {
			creditLayout.setVisibility(View.VISIBLE);
			billEdit.setFocusable(true);
			billEdit.setFocusableInTouchMode(true);
			billEdit.addTextChangedListener(new AmountWatcher());
		}
		if (getIntent().getStringExtra("bank").equals("1")) {
			bankCardLayout.setVisibility(View.VISIBLE);
			bankEdit.setFocusable(true);
			bankEdit.setFocusableInTouchMode(true);
			bankEdit.addTextChangedListener(new AmountWatcher());
		}
		leaguerId = getIntent().getStringExtra("id");
		memberCardId = getIntent().getStringExtra("mcardId");
		consumeAmount = getIntent().getStringExtra("consume");
		// The total is shown as the raw extra string, without any formatting.
		totalText.setText("总计: ￥" + consumeAmount);
		findViewById(R.id.Confirm_receipt_btn).setOnClickListener(this);
	}

	@Override
	protected void init() {
		isRefund = getIntent().getBooleanExtra("isRefund", false);
		isRecharge = getIntent().getBooleanExtra("isRecharge", false);
		uploadImageToken(2);
		setContentView(R.layout.pay);
		// This is an unchecked cast of the "emps" extra, and the list is sent as-is in the
		// purchase and recharge bodies.
		employees = (List<EmployeeInfoEx>) getIntent().getSerializableExtra(
				"emps");
		// "title_name_tx" equal to 1 means opening a card; any other integer means recharge.
		// logoutToLogin repeats the same test to pick the request.
		if (Integer.valueOf(getIntent().getStringExtra("title_name_tx")) == 1) {
			setTitleText("开卡结账");
		} else {
			setTitleText("充值结账");
		}
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_return:
			finish();
			break;
		case R.id.qiandan_linerlayout:
			// Passes the current sign amount and pay=true. Request code 100 is matched in
			// onActivityResult to store the chosen signer.
			Intent intent = new Intent(this, NewManagerBillActivity.class);
			intent.putExtra("written_pay", signEdit.getText().toString().trim())
					.putExtra("pay", true);
			startActivityForResult(intent, 100);
			break;
		case R.id.Confirm_receipt_btn:
			// Checks run in the order cash, sign, bill, bank, then signer. The first failure shows
			// a toast and breaks out, so nothing is submitted.
			if (getIntent().getStringExtra("cash").equals("1")) {
				if (DataUtils.isEmpty(cashEdit.getText().toString())) {
					DialogHelper.showToast(this, "请输入应收金额");
					break;
				}
			}
			if (getIntent().getStringExtra("singing").equals("1")) {
				if (DataUtils.isEmpty(signEdit.getText().toString())) {
					DialogHelper.showToast(this, "请输入应收金额");
					break;
				}
			}
			if (getIntent().getStringExtra("bill").equals("1")) {
				if (DataUtils.isEmpty(billEdit.getText().toString())) {
					DialogHelper.showToast(this, "请输入应收金额");
					break;
				}
			}
			if (getIntent().getStringExtra("bank").equals("1")) {
				if (DataUtils.isEmpty(bankEdit.getText().toString())) {
					DialogHelper.showToast(this, "请输入应收金额");
					break;
				}
			}
			if (getIntent().getStringExtra("singing").equals("1")) {
				// The signer id is only set when the picker returns result 1001.
				if (DataUtils.isEmpty(signFlow.getManagerId())) {
					DialogHelper.showToast(this, "签单人员为空");
					break;
				}
			}
			logoutToLogin();
			break;
			
		}
	}

	/**
	 * 收款金额变化 监听器
	 */
	class AmountWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@SuppressWarnings("deprecation")
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// All four fields are re-read on every change, whichever one fired; hidden fields stay
			// empty and count as "0".
			if (DataUtils.isEmpty(bankEdit.getText().toString().trim())) {
				bankAmount = "0";
			} else {
				bankAmount = bankEdit.getText().toString().trim();
			}
			if (DataUtils.isEmpty(cashEdit.getText().toString().trim())) {
				cashAmount = "0";
			} else {
				cashAmount = cashEdit.getText().toString().trim();
			}
			if (DataUtils.isEmpty(signEdit.getText().toString().trim())) {
				signAmount = "0";
			} else {
				signAmount = signEdit.getText().toString().trim();
			}
			if (DataUtils.isEmpty(billEdit.getText().toString().trim())) {
				billAmount = "0";
			} else {
				billAmount = billEdit.getText().toString().trim();
			}
			double paidAmount;
			// Partial input such as "." makes Double.valueOf throw; the watcher then returns and
			// the previous totals stay on screen.
			try {
				paidAmount = Double.valueOf(cashAmount)
						+ Double.valueOf(bankAmount) + Double.valueOf(signAmount)
						+ Double.valueOf(billAmount);
			} catch (NumberFormatException e) {
				return;
			}
			paidInText.setText("￥"
					+ DataUtils.formatTwoDecimals(paidAmount));
			// Example: consume "200", cash 150 and bank 30 give paid 180 and remaining 20.
			// Overpaying gives a negative remaining amount, which is shown as-is.
			double amount = Double.valueOf(consumeAmount)
					- (Double.valueOf(cashAmount) + Double.valueOf(bankAmount)
							+ Double.valueOf(signAmount) + Double
								.valueOf(billAmount));
			remainingText.setText("￥"+ DataUtils.formatTwoDecimals(amount));
		}

	}

	public void logoutToLogin() {
		// Clearing first keeps repeated confirm taps from adding duplicate flows.
		financialFlows.clear();
		if (getIntent().getStringExtra("cash").equals("1")) {
			// The field is known to be non-empty after validation, but not known to be numeric.
			cashFlow.setCash(Double.valueOf(cashEdit.getText().toString().trim())); // 现金收款金额
			cashFlow.setCashIn(1); // 现金收入
			cashFlow.setShopId(prefs.getString("shopId", ""));
			cashFlow.setSubject("102");
			cashFlow.setUserId(prefs.getString("userId", ""));
			financialFlows.add(cashFlow);
			System.out.println("现金付款进入." + cashFlow);
		}
		if (getIntent().getStringExtra("singing").equals("1")) {
			signFlow.setCash(Double.valueOf(signEdit.getText().toString()
					.trim())); // 签单收款金额
			signFlow.setCashIn(1); // 签单收入
			signFlow.setShopId(prefs.getString("shopId", ""));
			signFlow.setSubject("104");
			signFlow.setUserId(prefs.getString("userId", ""));
			financialFlows.add(signFlow);
			System.out.println("签单付款进入." + cashFlow);
		}
		if (getIntent().getStringExtra("bill").equals("1")) {
			billFlow.setCash(Double.valueOf(billEdit.getText().toString()
					.trim())); // 挂帐收款金额
			// The bill flow is the only one with cashIn 0; cash, sign and bank use 1.
			billFlow.setCashIn(0);
			billFlow.setShopId(prefs.getString("shopId", ""));
			billFlow.setSubject("105");
			billFlow.setUserId(prefs.getString("userId", ""));
			financialFlows.add(billFlow);
			System.out.println("挂账付款进入." + cashFlow);
		}
		if (getIntent().getStringExtra("bank").equals("1")) {
			bankFlow.setCash(Double.valueOf(bankEdit.getText().toString()
					.trim())); // 银行卡收款金额
			bankFlow.setCashIn(1); // 银行卡收入
			bankFlow.setShopId(prefs.getString("shopId", ""));
			bankFlow.setSubject("103");
			bankFlow.setThirdParty("Transaction certificate.");
			bankFlow.setUserId(prefs.getString("userId", ""));
			financialFlows.add(bankFlow);
			System.out.println("银行卡付款进入." + cashFlow);
		}
		// The same consumeAmount fills all three record beans. Which of them is actually sent
		// depends on the path chosen below.
		rechargeCardRecord.setBalance(Double.valueOf(consumeAmount));// 办卡消费金额
		rechargeCardRecord.setTempletId(templetId); // 模板ID
		rechargeCardRecord.setShopId(prefs.getString("shopId", ""));
		rechargeCardRecord.setMemberId(memberId);
		rechargeCardRecord.setUsable(1);
		// The card serial is attached only when the "kapian_type" extra contains 实物卡; that extra
		// must be present.
		if (getIntent().getStringExtra("kapian_type").contains("实物卡")) {
			rechargeCardRecord.setCardSerial(getIntent().getStringExtra(
					"cardSerial"));
		}

		consumeRecord.setConsume(Double.valueOf(consumeAmount));// 办卡消费金额
		consumeRecord.setShopId(prefs.getString("shopId", ""));

		cardConsumeRecord.setConsume(Double.valueOf(consumeAmount)); // 充值消费金额
		cardConsumeRecord.setMcardId(memberCardId);// 会员卡ID
		cardConsumeRecord.setShopId(prefs.getString("shopId", ""));// 店铺ID
		if (isRefund) {
			submitCreditPay(isRecharge);
		} else {
			if (Integer.valueOf(getIntent().getStringExtra("title_name_tx")) == 1) {
				submitCardBuy();
			} else {
				submitRecharge();
			}
		}
	}
	
	public String flowsToJson(List<FinancialFlowBean> reqs) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		// The list type from FinancialFlowTypeToken makes Gson serialise the elements as
		// FinancialFlowBean.
		Type listType = new FinancialFlowTypeToken(this).getType();
		String result = gson.toJson(reqs, listType);
		return result;
	}

	/**
	 * 功能: 办卡
	 */
	private void submitCardBuy() {
		// This runs before the body is serialised, because uploadSignature stamps the sign flow
		// with the generated file name that must appear in the request. The purchase path does
		// this every time, not only when signing is enabled.
		uploadSignature(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/beautyorder_signature.png");
		// The member is nested as {"id": leaguerId} under "leaguer".
		Map<String, String> leaguerMap = new HashMap<String, String>();
		leaguerMap.put("id", leaguerId);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("leaguer", leaguerMap);
		params.put("consumeRecordBean", consumeRecord);
		params.put("rechargeCardRecord", rechargeCardRecord);
		params.put("financialFlowBeans", financialFlows);
		params.put("emps", employees);
		System.out.println("办卡的字段" + JsonUtil.toJson(params));
		RequestHelper.addRawBodyRequest(BeautyApplication.getInstance()
				.getRequestQueue(), "https://desktop.beauty-service.example/leaguer/buycard/add",
				new PayResponseListener(this), new PayErrorListener(this),
				JsonUtil.toJson(params), "application/json");
	}

	/**
	 * 充值
	 */
	private void submitRecharge() {
		// The signature step runs only when signing is enabled, and before serialisation for the
		// same reason as in submitCardBuy.
		if (getIntent().getStringExtra("singing").equals("1")) {
			uploadSignature(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/signature.png");
		}
		Map<String, String> leaguerMap = new HashMap<String, String>();
		leaguerMap.put("id", leaguerId);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("leaguer", leaguerMap);
		params.put("cardConsumeRecord", cardConsumeRecord);
		params.put("financialFlowBeans", financialFlows);
		params.put("employeeExs", employees);
		System.out.println("充值" + JsonUtil.toJson(params));
		RequestHelper.addRawBodyRequest(BeautyApplication.getInstance()
				.getRequestQueue(), "https://desktop.beauty-service.example/leaguer/cardrecharge/add",
				new TopUpResponseListener(this), new TopUpErrorListener(this),
				JsonUtil.toJson(params), "application/json");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		System.out.println("requestCode:" + requestCode + "resultCode:"
				+ resultCode);
		// A result of 1 or 2 for request code 1 is passed to this screen's caller, and this screen
		// then finishes.
		if (resultCode == 1) {
			if (requestCode == 1) {
				setResult(1);
				finish();
			}
		} else if (resultCode == 2) {
			if (requestCode == 1) {
				setResult(2);
				finish();
			}
		}
		switch (requestCode) {
		case 100:
			// Result 1001 stores "signEmpId" on signFlow, which unblocks the signer check in
			// onClick, and changes the label to 已签单.
			if (resultCode == 1001) {
				managerId = intent.getStringExtra("signEmpId");
				signFlow.setManagerId(managerId);
				((TextView) findViewById(R.id.textView4)).setText("已签单");
			}
			break;
		}
	}

	/**
	 * 功能：上传员工签名图片
	 */
	public void uploadSignature(String pathUrl) {
		com.i.a.c.n uploader = new com.i.a.c.n();
		// Example: "/x/signature.png" gives the extension ".png", so the file name becomes a
		// random UUID followed by ".png".
		String ext = pathUrl.substring(pathUrl.lastIndexOf("."));
		String fileName = UUID.randomUUID() + ext;
		// Only flows with subject "104", which logoutToLogin gives to signFlow, receive the file
		// name.
		for(FinancialFlowBean bean:financialFlows){
			if(bean.getSubject().equals("104")){
				bean.setManagerURL(fileName);
			}
		}
		
		Log.i("main", "七牛" + fileName);
		// The local path, the generated name, uploadToken and an UploadCallback for this activity
		// are passed to uploader.a.
		uploader.a(pathUrl, fileName, uploadToken,
				new UploadCallback(this), null);
	}

	/**
	 * 功能：设置标题名称
	 * 
	 * @param name
	 *            名称
	 */
	private void setTitleText(String name) {
		((TextView) findViewById(R.id.tv_title)).setText("" + name);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}
	
	/**
	 * 提交还款费用
	 */
	private void submitCreditPay(boolean isRecharge){
		if (getIntent().getStringExtra("singing").equals("1")) {
			uploadSignature(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/signature.png");
		}
		
		commitRequest = new ReqFinanciaFlowCommit();
		// Recharge repayment identifies the debt by the "consumeId" extra; card repayment uses
		// memberCardId.
		if(isRecharge){
			commitRequest.setConsumeId(getIntent().getStringExtra("consumeId"));
		}
		else{
		commitRequest.setCardId(memberCardId);
		}
		String memberid = getIntent().getStringExtra("memberid");
		// Every flow is tagged with the "memberid" extra as its customer before the request is
		// built.
		for(FinancialFlowBean bean:financialFlows){
			bean.setCustomerId(memberid);
		}
		commitRequest.setFinancialFlows(financialFlows);
		String URL = "";
		// The endpoint follows the same isRecharge choice as the id set above.
		if(isRecharge){
			URL = "https://desktop.beauty-service.example/leaguer/rechargecreditpay/add";
		}
		else{
			 URL = "https://desktop.beauty-service.example/leaguer/rechargecreditpaybycard/add";
		}
		System.out.println("还款的字段" + JsonUtil.toJson(commitRequest));
		RequestHelper.addRawBodyRequest(BeautyApplication.getInstance()
				.getRequestQueue(), URL,
				new RepayResponseListener(this), new RepayErrorListener(this),
				JsonUtil.toJson(commitRequest), "application/json");
	}

	@Override
	protected void initView() {
		
	}

}
