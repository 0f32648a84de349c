/*
 * Sends a complaint about a shop that someone else appears to hold. The shop comes from the
 * "shopInfo" intent extra. The submit button checks that the appeal text and contact are both
 * filled in. It then posts them with the device's wxId, fixed product and type values and the shop
 * id to the report endpoint.
 */
package app.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.bean.ShopInfo;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Title: StoreAppealActivity</p>
 * <p>Description: 门店申诉</p>
 */
public class StoreAppealActivity extends BaseActivity {

	EditText appealEdit;
	EditText contactEdit;
	/**
	 * Read from the "shopInfo" extra in init; its id is sent as dataId.
	 */
	ShopInfo shop;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.nextBtn:
			logoutToLogin();
			break;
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
	
	private void logoutToLogin(){
		// The dialog opens before validation, so each failed check must dismiss it itself.
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "申诉中，请稍后...");
		Map<String, String> map = new HashMap<String, String>();
		if (DataUtils.isEmpty(appealEdit.getText().toString())) {
			loadingDialog.dismiss();
			DialogHelper.showToast(getApplicationContext(), "请输入申诉内容");
		} else if (DataUtils.isEmpty(contactEdit.getText().toString())) {
			loadingDialog.dismiss();
			DialogHelper.showToast(getApplicationContext(), "请输入联系方式");
		} else {
			map.put("message", appealEdit.getText().toString());
			map.put("contact", contactEdit.getText().toString());
			// wxId comes from the inherited deviceInfo.
			map.put("wxId", deviceInfo.getWxId());
			map.put("product", "desktop");
			map.put("type", "complain");
			map.put("dataId", shop.getId());
			// The map goes out as request parameters, and the string form of buildRecordBean()
			// goes as the JSON body.
			RequestHelper.addPostWithParams(BeautyApplication.getInstance().getRequestQueue(),
					"http://m.salon.example/report/add", new AppealResponseListener(StoreAppealActivity.this),
					new BaseActivity.ActivityNetworkErrorListener(), map , this.buildRecordBean().toString() , "application/json");
		}
		
	}

	@Override
	protected void init() {
		shop = (ShopInfo) getIntent().getSerializableExtra("shopInfo");
		setContentView(R.layout.store_appeal);
		appealEdit = (EditText) this.findViewById(R.id.appeal_value);
		contactEdit = (EditText) this.findViewById(R.id.appeal_phone);
		this.findViewById(R.id.nextBtn).setOnClickListener(this);
		this.setTitleBar("门店申诉");
		// The hint tells the user the reason must show they are the shop's admin or person in
		// charge.
		appealEdit.setHint("请输入您的申诉理由，需要能够明确判断您属于该门店管理员或负责人。");
	}

	@Override
	protected void initView() {
		
	}
	
	
}
