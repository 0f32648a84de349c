/*
 * Form screen that creates one cash coupon template. init inflates the layout, sets the title and
 * wires the return and complete buttons, and both radio groups get listeners that receive this
 * activity. On complete, submit checks the amount, shows a progress dialog, builds a single
 * template map, wraps it with the shop id under giftTicketTemplets and posts it as a JSON body.
 * The save listeners handle the reply.
 */
package app.ui.subpage.member;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增现金券
 */
public class NewCashCouponActivity extends BaseActivity {

	private EditText cashNameEdit;
	EditText validityEdit;
	private RadioGroup cashGroup, couponTypeGroup;
	private String couponType="1";
	String typeCode="2";
	
	@Override
	protected void init() {
		setContentView(R.layout.new_cash_coupon);
		setTitle("新增现金券");
		initViews();
		findViewById(R.id.ll_return).setOnClickListener(this);
		findViewById(R.id.new_cash_coupon_complete).setOnClickListener(this);
	}

	private void initViews() {
		cashNameEdit = (EditText) findViewById(R.id.cash_name);
		validityEdit = (EditText) findViewById(R.id.input__cash_card_validity);
		// The validity field starts at 12, and that value is sent as the period unless the field
		// is changed.
		validityEdit.setText("12");
		couponTypeGroup = (RadioGroup) findViewById(R.id.cash_coupon_type);
		couponTypeGroup
				.setOnCheckedChangeListener(new CashCouponTypeCheckListener(
						this));
		cashGroup = (RadioGroup) findViewById(R.id.cash_group);
		cashGroup.setOnCheckedChangeListener(new CashCouponYearCheckListener(
				this));
	}

	@Override
	protected void initView() {
	}

	private void setTitle(String title) {
		((TextView) findViewById(R.id.tv_title)).setText("" + title);

		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.new_cash_coupon_complete:
			submit();
			break;
		default:
			break;
		}
	}

	private void submit() {
		if (validateInput()) {
			loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
					this, "", "增加中,请稍后...");
			// 构造发送信息
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			Map<String, Object> map = new HashMap<String, Object>();
			// Both the template and the outer wrapper carry the shop id from preferences, which is
			// null if none is stored.
			map.put("shopId", prefs.getString("shopId", null));
			map.put("name", "现金劵");
			map.put("type", typeCode);
			// The literal 永久 maps to period "0"; any other text, including empty text, is sent as
			// typed.
			if (!validityEdit.getText().toString().equals("永久")) {
				map.put("period", validityEdit.getText().toString());
			} else {
				map.put("period", "0");
			}
			// The cost comes from cashNameEdit, the one field that validateInput requires to be
			// non-empty.
			map.put("cost", "" + cashNameEdit.getText().toString());

			map.put("usable", "1");
			map.put("numLimit", "0");
			list.add(map);

			Map<String, Object> map1 = new HashMap<String, Object>();
			map1.put("shopId", prefs.getString("shopId", null));
			map1.put("giftTicketTemplets", list);
			// Logs only the inner template list, not the wrapper that is actually sent.
			Log.i("post", "" + gson.toJson(list));

			RequestHelper.addRawBodyRequest(
					BeautyApplication.getInstance().getRequestQueue(),
					"http://desktop.app.example/leaguer/gifttickettemplet/add",
					new CashCouponSaveResponseListener(this),
					new CashCouponSaveErrorListener(this), gson.toJson(map1),
					"application/json");
		}
	}

	protected boolean validateInput() {
		boolean result = true;

		// Only the amount field is checked, and only for emptiness.
		if (DataUtils.isEmpty(cashNameEdit.getText().toString())) {
			DialogHelper.showToast(getApplicationContext(), "请输入充值卡额度");
			result = false;
		}
		return result;
	}

}
