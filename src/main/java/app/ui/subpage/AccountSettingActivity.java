/*
 * Lets the user view and edit the shop's payout account, which is either a bank card (type 1) or
 * an Alipay account (type 2). init builds the form and at once requests the current settings for
 * the shopId stored in prefs. updateAccountView takes a loaded shop, keeps its account and
 * switches the form to that type. Tapping a type row refills the fields from the kept account of
 * that type, or clears them. The save button checks the fields and posts the shop as JSON to the
 * save endpoint.
 */
package app.ui.subpage;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.AlipayAccount;
import app.bean.CardAccount;
import app.bean.Shop;
import app.bean.ShopAccount;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.PercentProgressDialog;
import app.util.DataUtils;
import app.util.RequestHelper;
import app.util.StringUtil;
import app.util.UiHelper;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.util.HashMap;

public class AccountSettingActivity extends BaseActivity {

	private ImageView bankCardIcon;
	private ImageView alipayIcon;
	private LinearLayout bankNameLayout;
	private EditText nameEdit;
	private EditText bankNameEdit;
	private EditText accountEdit;

	/**
	 * Accounts from the last load. updateAccountView leaves at most one of them non-null, and
	 * saving never updates them.
	 */
	private CardAccount selectedCardAccount = null;
	private AlipayAccount selectedAlipayAccount = null;
	/**
	 * 1 selects the bank card form and 2 the Alipay form; this decides which account object
	 * logoutToLogin builds.
	 */
	private int accountType = 1;

	@Override
	protected void init() {
		setContentView(R.layout.activity_account_setting);
		setTitleBar("门店账户设置");
		bankCardIcon = (ImageView) findViewById(R.id.iv_bank_card);
		alipayIcon = (ImageView) findViewById(R.id.iv_alipay);
		findViewById(R.id.ll_alipay).setOnClickListener(this);
		findViewById(R.id.ll_bank_card).setOnClickListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);
		bankNameEdit = (EditText) findViewById(R.id.et_bank_name);
		nameEdit = (EditText) findViewById(R.id.et_name);
		accountEdit = (EditText) findViewById(R.id.et_account);
		bankNameLayout = (LinearLayout) findViewById(R.id.ll_bank_name);
		loadShopSetInfo();
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			UiHelper.hideActivityKeyboard(this);
			this.finish();
			break;
		case R.id.ll_bank_card:
			switchAccountType(1);
			break;
		case R.id.ll_alipay:
			switchAccountType(2);
			break;
		case R.id.btn_save:
			logoutToLogin();
			break;
		default:
			break;
		}
	}

	/**
	 * Stores the type, swaps the icons and shows the bank name row only for type 1. The fields
	 * come only from the kept account of that type. So moving from a loaded Alipay account to bank
	 * card, with no saved card, clears the form and drops any typed text.
	 */
	private void switchAccountType(int accountType) {
		this.accountType = accountType;
		if (accountType == 1) {
			alipayIcon.setImageResource(R.drawable.icon_set_acc_noselect);
			bankCardIcon.setImageResource(R.drawable.icon_set_acc_select);
			bankNameLayout.setVisibility(View.VISIBLE);
			if (selectedCardAccount != null) {
				accountEdit.setText(StringUtil.asString(selectedCardAccount.no));
				nameEdit.setText(StringUtil.asString(selectedCardAccount.name));
				bankNameEdit.setText(StringUtil.asString(selectedCardAccount.openingBank));
			} else {
				clearInputs();
			}
		} else {
			alipayIcon.setImageResource(R.drawable.icon_set_acc_select);
			bankCardIcon.setImageResource(R.drawable.icon_set_acc_noselect);
			bankNameLayout.setVisibility(View.GONE);
			if (selectedAlipayAccount != null) {
				accountEdit.setText(StringUtil.asString(selectedAlipayAccount.no));
				nameEdit.setText(StringUtil.asString(selectedAlipayAccount.name));
				// The hidden bank name field is emptied so no stale bank name stays behind while
				// Alipay is selected.
				bankNameEdit.setText("");
			}else{
				clearInputs();
			}
		}
	}

	private void setTitleBar(String title) {
		this.findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	/**
	 * Saves the account rather than logging out. Name, then account, must be non-empty, and focus
	 * moves to the first field that is missing; the bank name is optional. Only the account for
	 * the current type is set on ShopAccount, and the other is left unset.
	 */
	private void logoutToLogin() {
		UiHelper.hideActivityKeyboard(this);
		ShopAccount shopAccount = new ShopAccount();
		String bankAccount = bankNameEdit.getText().toString();
		String name = nameEdit.getText().toString();
		String account = accountEdit.getText().toString();
		if (DataUtils.isEmpty(name)) {
			showToast("请输入姓名");
			nameEdit.requestFocus();
			return;
		}
		if (DataUtils.isEmpty(account)) {
			showToast("请输入账号");
			accountEdit.requestFocus();
			return;
		}
		if (this.accountType == 1) {
			CardAccount cardAccount = new CardAccount();
			cardAccount.no = account;
			cardAccount.name = name;
			cardAccount.openingBank = bankAccount;
			shopAccount.cardAccount = cardAccount;
		} else {
			AlipayAccount alipayAccount = new AlipayAccount();
			alipayAccount.no = account;
			alipayAccount.name = name;
			shopAccount.alipayAccount = alipayAccount;
		}
		String shopId = prefs.getString("shopId", "");
		Shop shop = new Shop();
		shop.setId(shopId);
		shop.setShopAccount(shopAccount);
		String url = DataUtils.format("https://api.shop.example/shop/%s/saveShopInfo", shopId);
		Log.i("main", "参数 shopId = " + shopId);
		Log.i("main", "url = " + JsonUtil.toJson(url));
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "正在更新...");
		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), url,
				new AccountUpdateResponseListener(this),
				new AccountSettingErrorListener(this), JsonUtil.toJson(shop), RequestHelper.defaultHeaders(),
				"application/json");
	}

	/**
	 * Shows a progress message and sends an authenticated GET with an empty parameter map;
	 * ShopResponseListener and ShopErrorListener handle the result.
	 */
	final void loadShopSetInfo() {
		showProgress("数据加载中...");
		HashMap<String, String> params = new HashMap<String, String>();
		String shopId = prefs.getString("shopId", "");
		String URL_GET_SHOP_SET_INFO = DataUtils.format("https://api.shop.example/shop/%s/getShopSetInfo", shopId);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), URL_GET_SHOP_SET_INFO, new ShopResponseListener(this),
				new ShopErrorListener(this), params);
	}

	/**
	 * @param shop
	 *            让界面初始化显示
	 */
	void updateAccountView(Shop shop) {
		// When both accounts are present the Alipay account wins. If the shop has an account
		// object that holds neither, the fields and icons stay as they are.
		if (shop != null && shop.getShopAccount() != null) {
			if (shop.getShopAccount().alipayAccount != null) {
				selectedAlipayAccount = shop.getShopAccount().alipayAccount;
				selectedCardAccount = null;
				switchAccountType(2);
			} else if (shop.getShopAccount().cardAccount != null) {
				selectedCardAccount = shop.getShopAccount().cardAccount;
				selectedAlipayAccount = null;
				switchAccountType(1);
			}
		}else{
			clearInputs();
		}
	}
	
	private void clearInputs(){
		accountEdit.setText("");
		nameEdit.setText("");
		bankNameEdit.setText("");
	}

	@Override
	protected void initView() {
		
	}

}
