/*
 * Lets a user join a shop as staff or, in store mode, claim it. init binds the views and reads the
 * intent flags isRequest, isStore and isDirect, which choose titles, visible sections and button
 * text. It then calls initViews to prefill the form from the UserTO JSON saved in prefs, and
 * unless isDirect, initShopInfo shows the shop passed in the intent. sendVerifyCode checks the
 * phone field for the current mode, starts a 60 second resend countdown and posts to one of two
 * verification URLs. submitRequest copies the form into userTO, attaches a Shop built from the
 * static shopInfo and posts userTO as JSON to the activate endpoint.
 */
package app.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.bean.Shop;
import app.bean.ShopInfo;
import app.bean.UserShopInfo;
import app.bean.UserTO;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ActivityStack;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.StringUtil;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Title: StaffJoinActivity</p>
 * <p>Description: 加入门店</p>
 */
public class StaffJoinActivity extends BaseActivity {
	private EditText mobileEdit;
	private EditText storePhoneEdit;
	private EditText realNameEdit;
	private EditText nicknameEdit;
	private EditText inviteCodeEdit;
	private EditText joinCodeEdit;
	private CheckBox genderBox;
	private Button submitButton;
	private Button getCodeButton;
	private TextView storeTrademarkText;
	private TextView storeNameText;
	private TextView storeLocationText;

	/**
	 * True for claiming a shop; it decides which phone field is verified and whether the invite
	 * code and admin are sent.
	 */
	boolean isStore = false;
	private boolean isDirect = false;
	/**
	 * Picks the shop-specific verification URL and whether the "UserShopInfo" extra is read.
	 */
	private boolean isRequest = false;
	boolean enabled = false;
	/**
	 * Copied into userTO on submit; it starts at 2 and nothing in this class assigns it again.
	 */
	int sex = 2;
	private ResendCountDownTimer resendTimer;
	/**
	 * Static, so it is shared by every instance and outlives the activity; it is assigned only in
	 * initShopInfo.
	 */
	static ShopInfo shopInfo;
	private static UserShopInfo userShopInfo;

	/**
	 * Must run after init has bound submitButton, realNameEdit, nicknameEdit and genderBox,
	 * because it uses all of them.
	 */
	private void initViews() {
		getCodeButton = (Button) this.findViewById(R.id.btnGetcode);
		getCodeButton.setOnClickListener(this);
		this.findViewById(R.id.nextBtn).setOnClickListener(this);
		submitButton.setOnClickListener(this);

		storeTrademarkText = (TextView) this
				.findViewById(R.id.store_trademark_tex);
		storeNameText = (TextView) this.findViewById(R.id.store_name_tex);
		storeLocationText = (TextView) this
				.findViewById(R.id.store_location_tex);

		// Rebuilds the user from the JSON string saved under "userTO"; the default is an empty
		// string.
		userTO = JsonUtil.fromJson(prefs.getString("userTO", ""),
				UserTO.class);
		realNameEdit.setText(StringUtil.toText(userTO.getRealName()));
		nicknameEdit.setText(StringUtil.toText(userTO.getName()));
		// Only sex value 1 ticks the gender box; any other value leaves it unchecked.
		if (userTO.getSex() == 1) {
			genderBox.setChecked(true);
		}

	}

	/**
	 * 标题栏设置
	 * 
	 * @param title
	 */
	private void setTitleBar(String title) {
		this.findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) this.findViewById(R.id.tv_title)).setText(""
				+ title);
		((TextView) this.findViewById(R.id.tv_save)).setText("");
	}

	UserTO userTO;
	Map<String, String> paramsMap;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.btnGetcode:
			sendVerifyCode();
			break;
		case R.id.intoBtn:// 加入按钮
			submitRequest();
			break;
		}
	}

	private void submitRequest() {
		String nickname = nicknameEdit.getText().toString();
		String realName = realNameEdit.getText().toString();
		// Real name is checked before nickname, and only the first empty one is reported.
		if (DataUtils.isEmpty(realName)) {
			DialogHelper.showToast(this, "请输入姓名");
		} else if (DataUtils.isEmpty(nickname)) {
			DialogHelper.showToast(this, "请输入昵称");
		} else {
			// Edits userTO in place, so the new name and sex stay on that object even if the
			// request later fails.
			userTO.setSex(sex);
			userTO.setName(nickname);
			userTO.setRealName(realName);
			if (userTO == null) {
				DialogHelper.showToast(this, "获取参数失败");
			} else {
				String uid = userTO.getId();
				Shop shop = new Shop();
				shop.setId(shopInfo.getId());
				shop.setName(shopInfo.getName());
				shop.setChainName(shopInfo.getCompName());
				// Join mode shows "申请中"; claim mode replaces it with "认领中" in the progress text.
				String toast = "申请中";
				if (this.isStore) {

					String inviteCode = inviteCodeEdit.getText().toString();
					// A blank invite code is not sent as empty; userTO keeps whatever invite code
					// it already had.
					if (!DataUtils.isEmpty(inviteCode)) {
						userTO.setInviteCode(inviteCode);
					}
					// Claiming makes the current user the shop admin and uses the user's own
					// mobile as the shop phone.
					shop.setAdmin(uid);
					shop.setPhone(userTO.getMobile());
					toast = "认领中";
				}
				userTO.setShop(shop);
				Log.i("main", "参数"+JsonUtil.toJson(userTO));
				loadingDialog = PercentProgressDialog
						.showProgressDialogWithMessage(this, "", toast + "，请稍后...");
				// The whole userTO, including the nested shop, is the JSON body; the response
				// listener receives the user id.
				RequestHelper.addJsonRequest(BeautyApplication.getInstance()
						.getRequestQueue(), "https://api.order.example/user/desktop/activate",
						new StaffJoinResponseListener(this, uid),
						new StaffJoinErrorListener(this),
						JsonUtil.toJson(userTO), RequestHelper.defaultHeaders(), "application/json");
			}
		}

	}

	/**
	 * Uses the application context rather than the activity for the toast.
	 */
	final void showAppContextToast(String errorMessage) {
		DialogHelper.showToast(getApplicationContext(), errorMessage);
	}

	@Override
	protected void init() {

		// Registers this screen on the shared ActivityStack.
		ActivityStack.getInstance().push(StaffJoinActivity.this);
		paramsMap = new HashMap<String, String>();
		setContentView(R.layout.staff_join);
		mobileEdit = (EditText) this.findViewById(R.id.user_mobile);
		storePhoneEdit = (EditText) this.findViewById(R.id.store_phone);
		joinCodeEdit = (EditText) this.findViewById(R.id.join_code);
		submitButton = (Button) this.findViewById(R.id.intoBtn);

		realNameEdit = (EditText) this.findViewById(R.id.et_user_name);
		nicknameEdit = (EditText) this.findViewById(R.id.et_nickname);
		inviteCodeEdit = (EditText) this.findViewById(R.id.et_invite_code);
		genderBox = (CheckBox) this.findViewById(R.id.checkbox_gender);
		genderBox.setOnCheckedChangeListener(new StaffJoinCheckedListener(
				StaffJoinActivity.this));

		isRequest = getIntent().getBooleanExtra("isRequest", false);

		if (isRequest) {
			userShopInfo = (UserShopInfo) getIntent().getSerializableExtra("UserShopInfo");
		}
		isStore = getIntent().getBooleanExtra("isStore", false);
		isDirect = getIntent().getBooleanExtra("isDirect", false);
		Log.i("main", "是否已经注册"+isRequest);
		// Both branches hide isStore and show isStore_no; they differ only in title, invite field
		// and button text.
		if (isStore) {
			setTitleBar("门店认领");
			inviteCodeEdit.setVisibility(View.VISIBLE);
			submitButton.setText("认领");
			this.findViewById(R.id.isStore).setVisibility(View.GONE);
			this.findViewById(R.id.isStore_no).setVisibility(View.VISIBLE);

		} else {
			setTitleBar("加入门店");
			inviteCodeEdit.setVisibility(View.GONE);
			submitButton.setText("加入");
			this.findViewById(R.id.isStore).setVisibility(View.GONE);
			this.findViewById(R.id.isStore_no).setVisibility(View.VISIBLE);
		}

		// Direct mode calls setTitleBar again, so its title overrides the one set just above.
		if (isDirect) {
			setTitleBar("员工注册");
			this.findViewById(R.id.isDirect).setVisibility(View.GONE);
		} else {
			this.findViewById(R.id.isDirect).setVisibility(View.VISIBLE);
		}
		initViews();
		// Direct registration skips reading the shopInfo extra and leaves the store text fields
		// unset.
		if (!isDirect) {
			initShopInfo();
		}

	}

	/**
	 * 显示门店数据
	 */
	private void initShopInfo() {
		shopInfo = (ShopInfo) getIntent().getSerializableExtra("shopInfo");
		storeTrademarkText.setText("" + shopInfo.getCompName());
		storeNameText.setText("" + shopInfo.getName());
		storeLocationText.setText("" + shopInfo.getAddress());
	}

	/**
	 * 倒数计时
	 *
	 */
	class ResendCountDownTimer extends CountDownTimer {

		public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeButton.setText("重新获取验证码");
			getCodeButton.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division floors the seconds, so 59500 ms left shows "59秒后可重新发送".
			getCodeButton.setClickable(false);
			getCodeButton.setText(millisUntilFinished / 1000 + "秒后可重新发送");
		}

	}

	/**
	 * 获取验证码
	 */
	private void sendVerifyCode() {
		Map<String, String> map = new HashMap<String, String>();
		// Claim mode validates the store phone field and join mode validates the user mobile
		// field; the other field is ignored.
		if (!DataUtils.isMobileNumber(storePhoneEdit.getText().toString()) && this.isStore) {
			DialogHelper.showToast(getApplicationContext(), "手机号码格式不正确");
		} else if (!DataUtils.isMobileNumber(mobileEdit.getText().toString()) && !this.isStore) {
			DialogHelper.showToast(getApplicationContext(), "手机号码格式不正确");
		} else {
			if (this.isStore) {
				map.put("mobile", storePhoneEdit.getText().toString());
			} else {
				map.put("mobile", mobileEdit.getText().toString());
			}
			
			// isRequest chooses the shop-specific verification endpoint.
			String url = isRequest ? "http://desktop.salon.example/regist/phoneAuth/shop/mt" : "http://desktop.salon.example/regist/phoneAuth/mt";
			
			// 60000 ms in 1000 ms ticks; the timer starts before the request is queued, so the
			// button locks even if sending fails.
			resendTimer = new ResendCountDownTimer(60000, 1000);
			resendTimer.start();
			RequestHelper.addPostRequest(BeautyApplication.getInstance()
					.getRequestQueue(), url,
					new MobileCheckResponseListener(StaffJoinActivity.this),
					new BaseActivity.ActivityNetworkErrorListener(), map);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child result of 1 for request 1 is passed up as this screen's own result 1, and this
		// screen closes.
		if(resultCode == 1 && requestCode==1){
			setResult(1);
			finish();
		}
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onTick and onFinish from touching the button after the activity is
		// gone.
		if (resendTimer != null) {
			resendTimer.cancel();
		}
		super.onDestroy();
	}

}
