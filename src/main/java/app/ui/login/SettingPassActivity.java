/*
 * Takes a new password twice and submits it to the password-reset endpoint. init reads the
 * launching intent's flags, shows one of the two layout sections and picks the title. The
 * accomplish button then leads to logoutToLogin, which checks the two fields and sends the
 * request. The request body carries the user id and mobile number from the inherited prefs, plus
 * the typed password. The response and error listeners are given this activity, and the response
 * listener also gets the phone and password.
 */
package app.ui.login;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.bean.UserShopInfo;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * <p>Title: SettingPassActivity</p>
 * <p>Description: 设置密码</p>
 */
public class SettingPassActivity extends BaseActivity {
	private EditText passwordEdit;
	private EditText confirmEdit;
	private EditText fajieEdit;
	/**
	 * Flags come from intent extras in init and stay false when an extra is absent.
	 */
	private boolean isStore = false;
	private boolean isClaim = false;
	private boolean isFajie = false;
	private boolean isDirect = false;
	/**
	 * Cast from the "addStore" serializable extra in init; null if the intent has no such extra.
	 */
	private HashMap<String, Object> addStoreMap;
	private UserShopInfo shopInfo;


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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.accomplish:
			logoutToLogin();
			break;

		}

	}

	/**
	 * 提交密码
	 */
	
	public void logoutToLogin() {
		// The phone comes from saved preferences, not from the intent, and is an empty string if
		// never stored.
		String phone = prefs.getString("mobile", "");
		String password = passwordEdit.getText().toString();
		
		// The checks run in order (empty password, empty confirmation, mismatch), and only the
		// first failing one shows a toast.
		if (DataUtils.isEmpty(password)) {
			showToast("密码不为空");
		} else if(DataUtils.isEmpty(confirmEdit.getText().toString())){
			showToast("请再次输入密码");
		} else if(!passwordEdit.getText().toString().equals(
				confirmEdit.getText().toString())){
			showToast("两次密码不一致");
		} else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("id", prefs.getString("userId", ""));
			map.put("mobile", phone);
			map.put("password", password);
			// Stored in the inherited loadingDialog field so dismissProgressKeepingDialog can
			// close it later.
			loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
					this, "", "正在设置密码，请稍后...");
			// Only logs the intent's "phone" extra; the request uses the preference value read
			// above.
			Log.i("main", ""+getIntent().getStringExtra("phone"));
			RequestHelper.addJsonRequest(BeautyApplication.getInstance()
					.getRequestQueue(), "https://api.order.example/user/desktop/reset/password",
					new SettingPassResponseListener(this, phone,
							password), new SettingPassErrorListener(this),
					JsonUtil.toJson(map),
					RequestHelper.defaultHeaders(), "application/json");
		}
	}

	/**
	 * 清空账号密码
	 */
	final void clearSavedPassword() {
		// Stores an empty string rather than removing the key, and commit writes synchronously.
		prefs.edit().putString("userPass", "").commit();
	}

	final void dismissProgressKeepingDialog() {
		// No dialog exists until a request has been sent, hence the null check, and isShowing
		// avoids dismissing twice.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@SuppressLint("CutPasteId")
	@Override
	protected void init() {
		// The layout must be inflated before any findViewById below, or those lookups return null.
		setContentView(R.layout.setting_pass);
		passwordEdit = (EditText) this.findViewById(R.id.setting_pass_sett);
		confirmEdit = (EditText) this.findViewById(R.id.setting_pass_again);
		fajieEdit = (EditText) this.findViewById(R.id.setting_pass_fajie);

		isFajie = getIntent().getBooleanExtra("isFajie", false);
		isClaim = getIntent().getBooleanExtra("isClaim", false);
		isStore = getIntent().getBooleanExtra("isStore", false);
		isDirect = getIntent().getBooleanExtra("isDirect", false);
		// Exactly one of the two sections is visible, chosen by isFajie.
		if (isFajie) {
			this.findViewById(R.id.setting_fajie).setVisibility(View.VISIBLE);
			this.findViewById(R.id.setting_fajie_no).setVisibility(View.GONE);
		} else {
			this.findViewById(R.id.setting_fajie_no).setVisibility(View.VISIBLE);
			this.findViewById(R.id.setting_fajie).setVisibility(View.GONE);
		}
		// Store mode changes the title and reveals the staff section.
		if (isStore) {
			setTitleBar("门店注册");
			this.findViewById(R.id.setting_staff).setVisibility(View.VISIBLE);
		} else {
			setTitleBar("设置密码");
			this.findViewById(R.id.setting_staff).setVisibility(View.GONE);
		}
		addStoreMap = (HashMap<String, Object>) getIntent().getSerializableExtra("addStore");

		findViewById(R.id.accomplish).setOnClickListener(this);

	}

	@Override
	protected void initView() {
		
	}

}
