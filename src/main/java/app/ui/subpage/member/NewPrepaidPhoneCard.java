/*
 * Form screen that creates one prepaid card template. initView sets the permission descriptor, and
 * init inflates the layout and wires the return and complete buttons and both radio groups, whose
 * listeners receive this activity. submit runs validateInput first. It then builds one template
 * map from the fields, with defaults for blanks, wraps it with the shop id under cardTemplets and
 * posts it as JSON; the save listeners handle the reply.
 */
package app.ui.subpage.member;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.bean.Jurisdiction;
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
 * 新增充值卡
 *
 */
public class NewPrepaidPhoneCard extends BaseActivity implements View.OnClickListener {

	/**
	 * Card name, discount and the three limit fields are read as text only when submit runs.
	 */
	private EditText cardNameEdit,
			discountEdit,
			openAmountEdit,
			largessLimitEdit,
			rechargeLimitEdit;
	EditText validityEdit;
	private RadioGroup timeGroup, customerTypeGroup;
	String typeCode = "1";


	/**
	 * Suppresses Android lint's CutPasteId warning for the findViewById calls in this method.
	 */
	@SuppressLint("CutPasteId")
	private void initViews() {
		cardNameEdit = (EditText) findViewById(R.id.card_name);
		validityEdit = (EditText) findViewById(R.id.input_card_validity);
		discountEdit = (EditText) findViewById(R.id.consumption_discount);
		openAmountEdit = (EditText) findViewById(R.id.open_card_number);
		largessLimitEdit = (EditText) findViewById(R.id.Opened_by_giving);
		rechargeLimitEdit = (EditText) findViewById(R.id.open_card_quota);
		timeGroup = (RadioGroup) findViewById(R.id.time_group);
		timeGroup.setOnCheckedChangeListener(new PrepaidCardYearCheckListener(this));
		customerTypeGroup = (RadioGroup) findViewById(R.id.customer_type);
		customerTypeGroup.setOnCheckedChangeListener(new PrepaidCardCustomerTypeListener(this));

		findViewById(R.id.new_prepaid_complete).setOnClickListener(this);
	}

	@Override
	protected void initView() {
		// The same Jurisdiction values are set by PrepaidPhoneCardsActivity.
		jurisdiction = new Jurisdiction("开卡充值", "00040402");
	}

	@Override
	protected void init() {
		setContentView(R.layout.new_prepaidphonecard);
		setTitle("新增充值卡");
		initViews();
	}

	private void setTitle(String title) {
		// Besides setting the title, this routes the return button's clicks to this activity.
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);

		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_return:
			finish();
			break;
		case R.id.new_prepaid_complete:
			submit();
			break;

		default:
			break;
		}

	}
	/**
	 * 底部点击提交事件
	 */
	private void submit() {
		if (validateInput()) {
			loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
					this, "", "增加中,请稍后...");
			// 构造发送信息
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("shopId", prefs.getString("shopId", null));
			map.put("name", cardNameEdit.getText().toString());
			map.put("type", typeCode);
			String discount;
			// The typed value is divided by 100, so 85 is sent as "0.85"; a blank field sends
			// "1.0".
			if (!DataUtils.isEmpty(discountEdit.getText().toString())) {
				discount = ""
						+ Double.parseDouble(discountEdit.getText().toString())
				/ 100;
			} else {
				discount = "" + 1.0;
			}
			map.put("discount", discount);
			// Blank validity, rechargeLimit, openLimit and largessLimit fields each fall back to
			// "0"; typed values are sent as raw strings.
			if (!DataUtils.isEmpty(validityEdit.getText().toString())) {
				map.put("period", validityEdit.getText().toString());
			} else {
				map.put("period", "0");
			}
			if (!DataUtils.isEmpty(rechargeLimitEdit.getText().toString())) {
				map.put("rechargeLimit", rechargeLimitEdit.getText().toString());
			} else {
				map.put("rechargeLimit", "0");
			}
			if (!DataUtils.isEmpty(openAmountEdit.getText().toString())) {
				map.put("openLimit", openAmountEdit.getText().toString());
			} else {
				map.put("openLimit", "0");
			}
			if (!DataUtils.isEmpty(largessLimitEdit.getText().toString())) {
				map.put("largessLimit", largessLimitEdit.getText().toString());
			} else {
				map.put("largessLimit", "0");
			}

			// This form sends "0" for largessOpen on every submit.
			map.put("largessOpen", "0");

			list.add(map);

			Map<String, Object> map1 = new HashMap<String, Object>();
			map1.put("shopId", prefs.getString("shopId", null));
			map1.put("cardTemplets", list);
			Log.i("post", "" + gson.toJson(map1));
			RequestHelper.addRawBodyRequest(
					BeautyApplication.getInstance().getRequestQueue(),
					"http://desktop.app.example/leaguer/recardtemplet/add",
					new PrepaidCardSaveResponseListener(this),
					new PrepaidCardSaveErrorListener(this),
					gson.toJson(map1), "application/json");
		}
	}

	/**
	 * Checks run in order and stop at the first failure, toasting its message: a name is required,
	 * an open amount is required, and a typed discount must parse to a value above 0.
	 */
	protected boolean validateInput() {
		boolean result = false;
		if (DataUtils.isEmpty(cardNameEdit.getText().toString())) {
			DialogHelper.showToast(getApplicationContext(), "请输入充值卡名称");
		}
		else if (DataUtils.isEmpty(openAmountEdit.getText().toString())) {
			DialogHelper.showToast(getApplicationContext(), "请输入开卡金额");
		}
		else if (!DataUtils.isEmpty(discountEdit.getText().toString())
				&& parseDiscount(discountEdit.getText().toString()) <= 0) {
			showToast("消费折扣必须大于0");
		} else {
			result = true;
		}

		return result;
	}

	/**
	 * Returns 0 for text that Double.valueOf rejects, so bad input is treated as a discount that
	 * is not positive.
	 */
	private double parseDiscount(String text) {
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
