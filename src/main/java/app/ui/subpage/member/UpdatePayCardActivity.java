/*
 * Edit screen for an existing prepaid card template passed in the temp extra, reusing the new-card
 * layout. init fills the form from that template, and the top-right button shows a delete
 * confirmation dialog. deleteCard posts the template to the logoff endpoint. The complete button
 * runs submit, where validateInput both checks the fields and, on success, writes them back into
 * the template and builds requestTemplet, which submit then serializes.
 */
package app.ui.subpage.member;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.bean.RechargeCardTempletBean;
import app.bean.RechargeCardTempletExBean;
import app.bean.ReqReCardTemplet;
import app.bean.ShopInfo;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.view.CustomDialog;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改充值卡
 */
public class UpdatePayCardActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText cardNameEdit,
			 discountEdit,
			openAmountEdit,
			largessLimitEdit,
			rechargeLimitEdit;
	EditText validityEdit;
	private RadioGroup timeGroup, customerTypeGroup;
	private String typeCode = "1";

	String typeValue = "2";
	RechargeCardTempletExBean cardTemplet;
	/**
	 * Built by validateInput on success and read by submit; null until the first successful
	 * validation.
	 */
	private ReqReCardTemplet requestTemplet;

	@Override
	protected void init() {
		// When the extra is absent, the form is left unfilled.
		cardTemplet = (RechargeCardTempletExBean) getIntent()
				.getSerializableExtra("temp");
		setContentView(R.layout.new_prepaidphonecard);
		setTitle("修改充值卡");
		initViews();
		if (cardTemplet != null) {
			fillForm(cardTemplet);
		}
	}

	private void initViews() {
		// Turns the top-right save button into a delete icon; its click opens the delete
		// confirmation.
		findViewById(R.id.tv_save).setBackgroundResource(R.drawable.icon_delete);
		findViewById(R.id.ll_save).setOnClickListener(this);
		cardNameEdit = (EditText) findViewById(R.id.card_name);
		validityEdit = (EditText) findViewById(R.id.input_card_validity);
		discountEdit = (EditText) findViewById(R.id.consumption_discount);
		openAmountEdit = (EditText) findViewById(R.id.open_card_number);
		rechargeLimitEdit = (EditText) findViewById(R.id.open_card_quota);
		largessLimitEdit = (EditText) findViewById(R.id.Opened_by_giving);

		timeGroup = (RadioGroup) findViewById(R.id.time_group);
		timeGroup.setOnCheckedChangeListener(new UpdatePayCardYearCheckListener(this));
		customerTypeGroup = (RadioGroup) findViewById(R.id.customer_type);
		customerTypeGroup.setOnCheckedChangeListener(new UpdatePayCardTypeCheckListener(this));

		findViewById(R.id.new_prepaid_complete).setOnClickListener(this);
	}

	private void fillForm(RechargeCardTempletExBean cardTempletBean) {
		cardNameEdit.setText(cardTempletBean.getName());
		// Type 1 checks customer_type_b and type 2 checks customer_type_a; any other type leaves
		// the group as it is.
		if (cardTempletBean.getType() == 1) {
			customerTypeGroup.check(R.id.customer_type_b);
		} else if (cardTempletBean.getType() == 2) {
			customerTypeGroup.check(R.id.customer_type_a);
		}
		openAmountEdit.setText(cardTempletBean.getOpenLimit() + "");
		largessLimitEdit.setText(cardTempletBean.getLargessLimit() + "");
		// The discount is multiplied by 100 for display, so 0.85 is passed to formatNoDecimal as
		// 85.0.
		discountEdit.setText("" + DataUtils.formatNoDecimal(cardTempletBean.getDiscount()*100));
		validityEdit.setText("" + cardTempletBean.getPeriod());
		// Period 0 selects the no-limit option and clears the text. Periods 12, 24 and 36 select
		// the one-, two- and three-year options and keep the number in the field. Other periods
		// only fill the text.
		if ((cardTempletBean.getPeriod()) == 0) {
			timeGroup.check(R.id.there_is_no_limit);
			validityEdit.setText("");
		} else if ((cardTempletBean.getPeriod()) == 12) {
			timeGroup.check(R.id.one_year);
		} else if ((cardTempletBean.getPeriod()) == 24) {
			timeGroup.check(R.id.two_year);
		} else if ((cardTempletBean.getPeriod()) == 36) {
			timeGroup.check(R.id.three_year);
		}
		if (cardTempletBean.getRechargeLimit() == null) {
			rechargeLimitEdit.setText("0");
		} else {
			rechargeLimitEdit.setText(cardTempletBean.getRechargeLimit() + "");
		}
	}

	@Override
	protected void initView() {

	}

	private void setTitle(String title) {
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
		// Delete goes through a confirmation dialog, and both button listeners receive this
		// activity.
		case R.id.ll_save:
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setMessage("是否删除此充值卡模板？");
			builder.setTitle("提示");
			builder.setPositiveButton("确定", new UpdatePayCardConfirmListener(
					this));

			builder.setNegativeButton("取消", new DismissDialogListener(this));
			builder.create().show();
			break;
		case R.id.new_prepaid_complete:
			submit();
			break;

		default:
			break;
		}

	}

	/**
	 * Shows a progress dialog, wraps the current template with the shop id in a ReqReCardTemplet
	 * and posts it as JSON to the logoff endpoint.
	 */
	final void deleteCard() {
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
				this, "", "删除中,请稍后...");
		ReqReCardTemplet requestTemplet = new ReqReCardTemplet();
		ShopInfo shop = new ShopInfo();
		shop.setShopId(prefs.getString("shopId", null));
		requestTemplet.setShop(shop);

		List<RechargeCardTempletBean> list = new ArrayList<RechargeCardTempletBean>();
		// cardTemplet is added to a list of RechargeCardTempletBean, so RechargeCardTempletExBean
		// must be assignable to that type.
		list.add(cardTemplet);
		requestTemplet.setCardTemplets(list);

		RequestHelper.addRawBodyRequest(
				BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.app.example/leaguer/recardtemplet/logoff",
				new UpdatePayCardSaveResponseListener(this),
				new UpdatePayCardSaveErrorListener(this),
				gson.toJson(requestTemplet), "application/json");
	}

	/**
	 * 底部点击提交事件
	 */
	private void submit() {
		// validateInput must succeed first, because it is what builds requestTemplet from the
		// edited fields.
		if (validateInput()) {
			loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
					this, "", "修改中,请稍后...");
			RequestHelper
					.addRawBodyRequest(
							BeautyApplication.getInstance().getRequestQueue(),
							"http://desktop.app.example/leaguer/recardtemplet/update",
							new UpdatePayCardUpdateResponseListener(this),
							new UpdatePayCardUpdateErrorListener(this),
							gson.toJson(requestTemplet), "application/json");
		}
	}

	/**
	 * Same checks in the same order as the new-card form. On success it also changes cardTemplet
	 * in place and rebuilds requestTemplet, so calling it has side effects.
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
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			HashMap<String, Object> map = new HashMap<String, Object>();

			cardTemplet.setName(cardNameEdit.getText().toString());

			double discount;
			if (!DataUtils.isEmpty(discountEdit.getText().toString())) {

				// Converts percent to a fraction, so 85 becomes 0.85 and a blank field becomes
				// 1.0.
				discount = Double.parseDouble(discountEdit.getText().toString())/100;

			} else {

				discount = 1.0;
			}
			cardTemplet.setDiscount(discount);
			// Blank validity and limit fields become 0. The open amount is required by the checks
			// above, so it is parsed directly.
			if (!DataUtils.isEmpty(validityEdit.getText().toString())) {
				cardTemplet.setPeriod(Integer.parseInt(validityEdit.getText()
						.toString()));
			} else {
				cardTemplet.setPeriod(0);
			}

			cardTemplet.setOpenLimit(Double.parseDouble(openAmountEdit
					.getText().toString()));
			if (DataUtils.isEmpty(rechargeLimitEdit.getText().toString())) {
				cardTemplet.setRechargeLimit(0.0);
			} else {
				cardTemplet.setRechargeLimit(Double.parseDouble(rechargeLimitEdit
						.getText().toString()));
			}
			if (DataUtils.isEmpty(largessLimitEdit.getText().toString())) {
				cardTemplet.setLargessLimit(0.0);
			} else {
				cardTemplet.setLargessLimit(Double.parseDouble(largessLimitEdit
						.getText().toString()));
			}

			// largessOpen is set to 0 on every successful validation.
			cardTemplet.setLargessOpen(0);
			list.add(map);

			// A new request is built on each successful validation, holding only this card and the
			// shop id from preferences.
			requestTemplet = new ReqReCardTemplet();
			List<RechargeCardTempletBean> cards = new ArrayList<RechargeCardTempletBean>();
			cards.add(cardTemplet);
			requestTemplet.setCardTemplets(cards);
			ShopInfo shop = new ShopInfo();
			shop.setShopId(prefs.getString("shopId", null));
			requestTemplet.setShop(shop);
			result = true;
		}

		return result;
	}

	/**
	 * Returns 0 for unparseable text, which the discount check treats as invalid.
	 */
	private double parseDiscount(String text) {
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
