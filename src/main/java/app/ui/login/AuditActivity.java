/*
 * Shows the shop that the user's pending application refers to and offers two exits: withdrawing
 * the application or logging out. init sets the layout, wires the two buttons and requests the
 * shop named by the "shopId" preference, and ShopInfoResponseListener receives the reply.
 * showShopInfo writes the brand, name and address into the three text views. The withdrawal posts
 * the user id, the mobile number and a Shop carrying only its id, with CancelAuditResponseListener
 * handling the reply. Both the logout button and the back key lead to LoginActivity.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.bean.Shop;
import app.bean.ShopInfo;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ActivityStack;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 等待审核页面
 */
public class AuditActivity extends BaseActivity {

	TextView trademarkText, storeNameText, addressText;
	ShopInfo shopInfo;

	@Override protected void init() {
		setContentView(R.layout.audit);
		setTitleText("加入门店");
		initViews();
		loadShopInfo();
	}

	@Override protected void initView() {
	}

	private void initViews() {
		trademarkText = (TextView) findViewById(R.id.basic_trademark);
		storeNameText = (TextView) findViewById(R.id.basic_store_name);
		addressText = (TextView) findViewById(R.id.basic_store_address);
		findViewById(R.id.logout_btn).setOnClickListener(this);
		findViewById(R.id.title_laft_text).setOnClickListener(this);
	}

	private void setTitleText(String title) {
		((TextView) findViewById(R.id.tv_title)).setText(title + "");
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_laft_text:
			revokeApplication();
			break;
		case R.id.logout_btn:
			logout();
			break;
		}
	}

	/**
	 * Calls ActivityStack.finishAll first, then starts LoginActivity and finishes this activity as
	 * well.
	 */
	final void logout() {
		ActivityStack.getInstance().finishAll();
		startActivity(new Intent(AuditActivity.this, LoginActivity.class));
		finish();
	}

	public void loadShopInfo() {
		Map<String, String> requestParams = new HashMap<String, String>();
		// If the "shopId" preference is missing, shopSerial is sent as an empty string.
		requestParams.put("shopSerial", prefs.getString("shopId", ""));
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), "http://desktop.salon-directory.example/get/shopInfo/mt", new ShopInfoResponseListener(AuditActivity.this), new ActivityNetworkErrorListener(), requestParams);
	}

	public void revokeApplication() {
		this.loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "撤销中，请稍后...");
		// Preference values fall back to empty strings, and the JSON body is logged before it is
		// sent.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", prefs.getString("userId", ""));
		params.put("mobile", prefs.getString("mobile", ""));
		Shop shop = new Shop();
		shop.setId(prefs.getString("shopId", ""));
		params.put("shop", shop);
		Log.i("main", "参数" + JsonUtil.toJson(params));
		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), "http://api.salon-booking.example/user/desktop/shop/accept/2", new CancelAuditResponseListener(
				AuditActivity.this), new ActivityNetworkErrorListener(), JsonUtil.toJson(params), RequestHelper.defaultHeaders(), null);
	}

	void showShopInfo(ShopInfo si) {
		trademarkText.setText(si.getCompName() + "");
		storeNameText.setText(si.getName() + "");
		addressText.setText(si.getAddress() + "");
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on ACTION_DOWN and turned into logout, so the default back handling
		// never runs for it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			logout();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
