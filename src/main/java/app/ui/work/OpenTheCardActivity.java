/*
 * Card-opening screen. The user enters a phone number, name, sex and birthday, chooses a card
 * template, adds salespeople and ticks payment methods. queryMember asks the server whether the
 * phone belongs to a member. On pay, when useCard is true, the first entry of leaguers and the
 * collected fields go to PayActivity; otherwise registerMember sends the typed data to be
 * registered. Results for new salespeople, the card template and edited salespeople return through
 * onActivityResult with request codes 100, 200 and 2.
 */
package app.ui.work;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.EmployeeAdapter;
import app.bean.EmployeeInfoEx;
import app.bean.Jurisdiction;
import app.bean.LeaguerExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenTheCardActivity extends BaseActivity {
	private CheckBox cashCheck; // 现金
	private CheckBox signedCheck; // 签单
	private CheckBox creditCheck; // 挂账
	private CheckBox bankCardCheck; // 银行卡
	List<LeaguerExBean> leaguers;
	LinearLayout saleListLayout;
	private RelativeLayout addSalerLayout;
	private EmployeeAdapter adapter;
	/**
	 * Static, so it is shared by every instance and outlives the activity; init replaces it on
	 * each setup. Each entry's index equals the tag of its row view.
	 */
	public static List<EmployeeInfoEx> employees;
	private LinearLayout backLayout;
	TextView cashPayView;
	TextView signedPayView;
	TextView creditPayView;
	TextView bankCardPayView;
	private LinearLayout bankCardDetailLayout;
	CheckBox sexCheck;
	RelativeLayout bankCardInfoLayout;
	TextView cardAmountView;
	private RelativeLayout cardTypeLayout;
	private RelativeLayout birthdayLayout;
	private EditText cardNumberEdit;
	/**
	 * Sex code sent by registerMember; starts at 2.
	 */
	int sex = 2;
	TextView birthdayView;
	// 现金
	int cashMode = 2;
	// 签单
	int signingMode = 2;
	// 发单
	int billMode = 2;
	// 银行卡
	int bankMode = 2;
	/**
	 * Passed to showDialog for the birthday picker and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	private String templetId = null;
	TextView cardNameView;
	String cardTypeName = null;
	TextView cardTypeView;
	TextView cardYearView;
	EditText nameEdit;
	EditText phoneEdit;

	PercentProgressDialog memberQueryDialog;

	/**
	 * Initial picker date. month is zero-based, so 0 with day 1 is the first of January, and
	 * updateBirthday adds one for display.
	 */
	int year = 2015;
	int month = 0;
	int day = 1;
	LayoutInflater inflater;
	// 有效期
	int period;
	/**
	 * Card kind from the template result; 2 selects the physical-card branch at pay time, which
	 * requires a card number.
	 */
	int cardType;
	private String memberName;
	String phoneNumber;
	/**
	 * Opening amount as text of a double, for example "500.0".
	 */
	String openLimit;
	/**
	 * Row whose tag updateSaler uses as the index to replace; it must be non-null when a request-2
	 * result arrives.
	 */
	View currentSalerView;
	private int selectedIndex = 0;
	boolean pendingFlag;
	private List<View> salerViews;
	/**
	 * Built during field initialization with this activity and handed to the birthday picker.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new OpenCardDateSetListener(this);

	// 支付方式
	boolean[] paymentFlags = { false, false, false, false };

	/**
	 * onActivityResult sends this handler message 2 once a template id has come back.
	 */
	Handler handler = new OpenCardHandler(this);
	/**
	 * Read at pay time: true sends the member straight to PayActivity, false registers a new
	 * member first. Being static, its value outlives this activity.
	 */
	static boolean useCard = false;
	private String pendingValue;

	/**
	 * Binds all views. The back, add-salesperson, pay, birthday and bank-card detail controls go
	 * to this activity's onClick; each payment check box, the sex box and the card-type row get
	 * their own listener. It must run after setContentView.
	 */
	private void initViews() {
		memberQueryDialog = new PercentProgressDialog(this,
				R.style.dialog1);
		cashPayView = (TextView) findViewById(R.id.cash_pay_tx);
		signedPayView = (TextView) findViewById(R.id.qiandan_tx);
		creditPayView = (TextView) findViewById(R.id.guazhang_tx);
		bankCardPayView = (TextView) findViewById(R.id.BankCard_pay_tx);
		bankCardDetailLayout = (LinearLayout) findViewById(R.id.bancard_mingxi_tx);
		backLayout = (LinearLayout) findViewById(R.id.ll_return);
		backLayout.setOnClickListener(this);
		saleListLayout = (LinearLayout) findViewById(R.id.Sale_listview);
		addSalerLayout = (RelativeLayout) findViewById(R.id.addoptions_set);
		addSalerLayout.setOnClickListener(this);
		findViewById(R.id.pay_btn).setOnClickListener(this);
		bankCardInfoLayout = (RelativeLayout) findViewById(R.id.shurushiwu_nubmer);
		bankCardCheck = (CheckBox) findViewById(R.id.BankCard_pay_iv); // 银行卡
		cashCheck = (CheckBox) findViewById(R.id.cash_pay_iv); // 现金
		signedCheck = (CheckBox) findViewById(R.id.qiandan_iv); // 签单
		creditCheck = (CheckBox) findViewById(R.id.guazhang_iv); // 挂账
		birthdayLayout = (RelativeLayout) findViewById(R.id.huiyuanBirdthDay);
		cardNumberEdit = (EditText) findViewById(R.id.cardnumber_tx);
		cardYearView = (TextView) findViewById(R.id.cardnian_tx);
		phoneEdit = (EditText) findViewById(R.id.input_phone);
		sexCheck = (CheckBox) findViewById(R.id.sex_status);
		cardNameView = (TextView) findViewById(R.id.cardname_tx);
		cardTypeView = (TextView) findViewById(R.id.cardtype_name);
		cardAmountView = (TextView) findViewById(R.id.cardjine_tx);
		cardTypeLayout = (RelativeLayout) findViewById(R.id.card_type);
		nameEdit = (EditText) findViewById(R.id.input_member_name);
		birthdayView = (TextView) findViewById(R.id.huiyuan_birthDay_tx);
		
		birthdayLayout.setOnClickListener(this);
		bankCardDetailLayout.setOnClickListener(this);
		cardTypeLayout.setOnClickListener(new PhoneCardButtonClickListener(this));

		signedCheck
				.setOnCheckedChangeListener(new SignedPayCheckedListener(this));
		bankCardCheck
				.setOnCheckedChangeListener(new BankPayCheckedListener(this));
		creditCheck
				.setOnCheckedChangeListener(new BillPayCheckedListener(this));
		cashCheck
				.setOnCheckedChangeListener(new CashPayCheckedListener(this));

		sexCheck.setOnCheckedChangeListener(new OpenCardModeCheckedListener(this));
	}

	/**
	 * Ignores the picker and formats the year, month and day fields with the month raised by one,
	 * so year 2015, month 0, day 1 shows "2015-1-1". The fields must already hold the picked date.
	 */
	void updateBirthday(DatePicker datePicker) {
		birthdayView.setText(new StringBuilder().append(year).append("-").append(month + 1).append("-").append(day));
	}

	/**
	 * Activity.showDialog creates this once per id and reuses it, so the start date is taken from
	 * the fields only the first time. Any other id yields null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, dateSetListener, year, month, day);
		}
		return null;
	}

	// 会员信息查询
	final void queryMember() {
		// Shows the progress dialog, then queries by mobile with an empty name and the stored shop
		// id. phoneNumber must already be set, or the text "null" is sent.
		memberQueryDialog.show();
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", "");
		map.put("shopSerial", "" + prefs.getString("shopId", ""));
		map.put("mobile", "" + phoneNumber);
		Log.i("main", "检测是否是会员的参数http://desktop.example/leaguer/leaguerexbyMobile/get" + map);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance()
				.getRequestQueue(),
				"http://desktop.example/leaguer/leaguerexbyMobile/get",
				new OpenCardMemberCheckResponseListener(this),
				new OpenCardErrorListener(this), map);
	}

	/**
	 * Attaches the phone text watcher; phoneEdit must already be bound by initViews.
	 */
	public void logoutToLogin() {
		phoneEdit.addTextChangedListener(new OpenCardPhoneTextWatcher(this));
	}

	@Override
	protected void init() {
		// Fresh lists on every init, so salespeople from an earlier screen are dropped from the
		// static list.
		employees = new ArrayList<EmployeeInfoEx>();
		salerViews = new ArrayList<View>();
		inflater = LayoutInflater.from(this);
		// The layout must be set before initViews and logoutToLogin, which look up views.
		setContentView(R.layout.open_the_card);
		initViews();
		logoutToLogin();
		findViewById(R.id.ll_return).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			this.finish();
			break;
		case R.id.huiyuanBirdthDay:
			showDialog(DATE_DIALOG_ID);
			break;
		case R.id.bancard_mingxi_tx:
			BeautyApplication.getInstance().trackEvent(
					PageType.Work_Pay_Card_Details, "");
			startActivity(new Intent(this, TheCardRecording.class));
			break;
		case R.id.addoptions_set:
			startActivityForResult(new Intent(this, AddSaler.class), 100);
			break;
		case R.id.pay_btn:
			// Checks run in order: at least one payment flag, then at least one salesperson, then
			// a card number for a physical card. Each failure shows a toast and stops.
			boolean isSelectedPayType = false;
			for (boolean payType : paymentFlags) {
				if (payType) {
					isSelectedPayType = true;
				}
			}
			if (!isSelectedPayType) {
				Toast.makeText(this, "请至少选择一项支付方式", Toast.LENGTH_SHORT).show();
				return;
			}
			if(employees.size() == 0) {
				Toast.makeText(this, "请添加销售人员", Toast.LENGTH_SHORT).show();
				return;
				
			}
			Intent intent = new Intent(this, PayActivity.class);
			Log.i("main", " "+employees.toString());
			// 使用会员
			if (useCard) {
				// Both branches send the same extras from the first member and the template. The
				// physical branch (cardType 2) also requires and sends the card number under
				// "cardSerial", and the two differ in the "kapian_type" label.
				if (cardType == 2) {
					// 如果是实物卡
					if (DataUtils.isEmpty(cardNumberEdit.getText().toString())) {
						Toast.makeText(this, "请输入实物卡号", Toast.LENGTH_SHORT)
								.show();
						return;
					}
					// The cast holds because init always creates an ArrayList.
					intent.putExtra("emps", (Serializable) employees);
					intent.putExtra("cash", cashMode + "");
					intent.putExtra("singing", signingMode + "");
					intent.putExtra("bill", billMode + "");
					intent.putExtra("bank", bankMode + "");
					intent.putExtra("memberid", leaguers.get(0).getId());
					intent.putExtra("templetId", templetId);
					// A trailing ".0" is removed from the text, so "500.0" becomes "500".
					intent.putExtra("consume", openLimit.trim().replaceAll("\\.0$", ""));
					intent.putExtra("title_name_tx", "1");
					intent.putExtra("success_type", "1");

					intent.putExtra("id", leaguers.get(0).getId());
					intent.putExtra("phoneNumber", phoneNumber);
					intent.putExtra("name", leaguers.get(0).getName());
					intent.putExtra("sex", leaguers.get(0).getSex() + "");
					intent.putExtra("birday", leaguers.get(0).getBirthDay());
					intent.putExtra("chongzhi_num", openLimit.trim().replaceAll("\\.0$", ""));
					intent.putExtra("cardtype", cardType);
					intent.putExtra("kapian_type", "实物卡");
					intent.putExtra("cardSerial", cardNumberEdit.getText().toString());
					intent.putExtra("card_type_tx", cardTypeName);
					intent.putExtra("openLimit", openLimit);
					// Request code 1 matches the first check in onActivityResult, which closes
					// this screen when PayActivity returns result 1.
					startActivityForResult(intent, 1);
					return;
				} else {
					intent.putExtra("emps", (Serializable) employees);
					intent.putExtra("cash", cashMode + "");
					intent.putExtra("singing", signingMode + "");
					intent.putExtra("bill", billMode + "");
					intent.putExtra("bank", bankMode + "");
					intent.putExtra("memberid", leaguers.get(0).getId());
					intent.putExtra("templetId", templetId);
					intent.putExtra("consume", openLimit.trim().replaceAll("\\.0$", ""));
					intent.putExtra("title_name_tx", "1");
					intent.putExtra("success_type", "1");
					intent.putExtra("id", leaguers.get(0).getId());
					intent.putExtra("phoneNumber", phoneNumber);
					intent.putExtra("name", leaguers.get(0).getName());
					intent.putExtra("sex", "" + leaguers.get(0).getSex());
					intent.putExtra("birday", leaguers.get(0)
							.getBirthDay());
					intent.putExtra("chongzhi_num", openLimit.trim().replaceAll("\\.0$", ""));
					intent.putExtra("cardtype", cardType);
					intent.putExtra("kapian_type", "电子卡");
					intent.putExtra("card_type_tx", cardTypeName);
					intent.putExtra("openLimit", openLimit);
					Log.i("main", "办卡限额" + openLimit);
					startActivityForResult(intent, 1);
					return;
				}
			} else {
				// When useCard is false, the typed data is registered instead of going to
				// PayActivity.
				registerMember();
				return;
			}

		default:
			break;
		}
	}

	private void registerMember() {
		// Phone and name are re-read from the fields, so phoneNumber reflects what is typed now.
		// The body holds one leaguers entry plus a shop object, both using the stored shop id, and
		// is sent as JSON.
		phoneNumber = phoneEdit.getText().toString().trim();
		memberName = nameEdit.getText().toString().trim();
		List<Map<String, String>> leaguers = new ArrayList<Map<String, String>>();

		Map<String, String> leaguerItem = new HashMap<String, String>();
		leaguerItem.put("shopId", "" + prefs.getString("shopId", ""));
		leaguerItem.put("name", memberName);
		leaguerItem.put("sex", "" + sex);
		// The displayed text, such as "2015-1-1" after a pick, or the view's initial text if no
		// date was chosen.
		leaguerItem.put("birthDay", birthdayView.getText().toString().trim());
		leaguerItem.put("mobile", phoneEdit.getText().toString().trim());
		leaguerItem.put("confirm", "1");
		leaguerItem.put("mType", "1");
		leaguers.add(leaguerItem);
		Map<String, String> shop = new HashMap<String, String>();
		shop.put("id", "" + prefs.getString("shopId", ""));

		Map<String, Object> leaguerData = new HashMap<String, Object>();
		leaguerData.put("leaguers", leaguers);
		leaguerData.put("shop", shop);
		System.out.println("注册会员的字段:" + leaguerData);
		RequestHelper.addRawBodyRequest(
				BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.example/leaguer/member/add",
				new MemberQueryResponseListener(this),
				new OpenCardVolleyErrorListener(this),
				JsonUtil.toJson(leaguerData), "application/json");
	}

	private void setTitleText(String text) {
		((TextView) findViewById(R.id.tv_title)).setText("" + text);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("requestCode:" + requestCode + "resultCode:" + resultCode);
		// Checked before the switch: result 1 for request 1 closes this screen. The switch has no
		// case 1, so nothing else runs for it.
		if (resultCode == 1 && requestCode == 1) {
			finish();
		}
		switch (requestCode) {
		case 100:
			// A salesperson returned under "ems" is appended as a new row.
			if (resultCode == 1001) {
				EmployeeInfoEx employee = (EmployeeInfoEx) data.getSerializableExtra("ems");
				addSaler(employee);
			}
			break;
		case 200:
			if (resultCode == 1002) {
				// Template result. period and type default to 1 when absent. openLimit is first
				// read from "rechargeLimit" as text and then replaced by the double under
				// "openLimit" turned into text, so 500 becomes "500.0".
				templetId = data.getStringExtra("templetId");
				period = data.getIntExtra("period", 1);
				openLimit = data.getStringExtra("rechargeLimit");
				cardTypeName = data.getStringExtra("name");
				cardType = data.getIntExtra("type", 1);
				openLimit = data.getDoubleExtra("openLimit", 0)
						+ "";

				if (templetId != null) {
					handler.sendEmptyMessage(2);
				}
			}
			break;
		case 2:
			// An edited salesperson replaces the one whose row is currentSalerView.
			if(resultCode == 1001) {
				EmployeeInfoEx ex = (EmployeeInfoEx)data.getSerializableExtra("ems");
				updateSaler(ex);
			}
		}
	}

	public void addSaler(EmployeeInfoEx ex) {
		// Inflates a row, fills sales to one decimal, the number and the name, and tags the row
		// with the list size before adding. The tag thus equals the employee's index: the first
		// row gets "0", the second "1". The employees list, the layout and salerViews stay in the
		// same order.
		View employeeView = inflater.inflate(R.layout.yuangonglist_item, null);

		TextView salesView = (TextView) employeeView
				.findViewById(R.id.xiaoshoue_tx);
		TextView empIdView = (TextView) employeeView
				.findViewById(R.id.gonghao_tx);
		TextView empNameView = (TextView) employeeView
				.findViewById(R.id.xiaoshou_name);
		
		salesView.setText("业绩: ￥"+DataUtils.formatOneDecimal(ex.getSales())+"");
		empIdView.setText(ex.getEmpId());
		empNameView.setText(ex.getEmpName());
		employeeView.setTag(employees.size() + "");
		employeeView.findViewById(R.id.button1).setOnClickListener(
				new OpenCardEmployeeSelectClickListener(this, ex, employeeView));
		employees.add(ex);
		saleListLayout.addView(employeeView);
		salerViews.add(employeeView);
		
		employeeView.setOnLongClickListener(new OpenCardEmployeeLongClickListener(this, employeeView));
	}

	public void updateSaler(EmployeeInfoEx ex) {
			// Relies on the tag set in addSaler matching the list position; the entry and the
			// row's texts are replaced in place.
			int index = Integer.parseInt(currentSalerView.getTag().toString());
			employees.set(index, ex);
			TextView salesView = (TextView) currentSalerView
					.findViewById(R.id.xiaoshoue_tx);
			TextView empIdView = (TextView) currentSalerView
					.findViewById(R.id.gonghao_tx);
			TextView empNameView = (TextView) currentSalerView
					.findViewById(R.id.xiaoshou_name);
			salesView.setText("业绩: ￥"+DataUtils.formatOneDecimal(ex.getSales())+"");
			empIdView.setText(ex.getEmpId());
			empNameView.setText(ex.getEmpName());
	}

	/**
	 * Serializes the list to JSON with the list type from EmployeeListTypeToken, which tells Gson
	 * the element type.
	 */
	public String serializeEmployees(List<EmployeeInfoEx> employees) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		Type tp = new EmployeeListTypeToken(this).getType();
		String value = gson.toJson(employees, tp);
		return value;
	}

	@Override
	protected void initView() {
		// Assigns the inherited jurisdiction field from the screen name and a code.
		jurisdiction = new Jurisdiction("办卡","000104");
	}
}
