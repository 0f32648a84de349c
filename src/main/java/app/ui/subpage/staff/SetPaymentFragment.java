/*
 * Shows and edits the share of performance credit that staff get for each payment method. On
 * creation it inflates the screen, binds five ratio text views and requests the shop's deduction
 * list. bindPayTypes writes each entry's fraction into the matching view as a percentage and
 * stores the bean in that view's tag. Tapping a view opens a bottom popup. Its confirm button
 * checks the typed percentage, writes it back into the tagged bean as a fraction and posts the
 * bean as JSON, and the list is reloaded whether the post succeeds or fails. The popup, its edit
 * field and the inflater are shared fields reused across these steps.
 */
package app.ui.subpage.staff;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.bean.DT_PayTypeDed;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.UiHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.rentelor.beautyorder.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetPaymentFragment extends BaseFragment implements View.OnClickListener {

	TextView cashRatio; // 现金支付
	TextView cardRatio; // 卡付
	TextView bankRatio; // 银行卡
	TextView writtenRatio; // 经理签单
	TextView creditRatio; // 签单挂账
	/**
	 * Kept from initView because showEditPopup inflates a new popup view on every tap.
	 */
	LayoutInflater layoutInflater;
	View popupView;
	PopupWindow popupWindow;
	EditText goodsEditText;
	/**
	 * Percentage shown in the edit popup's hint. It is reset to 1 for each popup and replaced by
	 * the stored deduction times 100 when one exists, so 0.6 becomes 60.
	 */
	@SuppressLint("InflateParams")
	double originalRatio = 1; // 原有业绩比例
	List<DT_PayTypeDed> payTypeList; // 支付方式列表

	@Override
	protected void initView(LayoutInflater inflater) {
		layoutInflater = inflater;
		rootView = inflater.inflate(R.layout.payment_manage, null);
		rootView.findViewById(R.id.ll_return).setOnClickListener(this);
		rootView.findViewById(R.id.ll_save).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.tv_title)).setText("业绩分配");
		((TextView) rootView.findViewById(R.id.tv_save)).setText("");
		// The ratio fields are looked up before the load starts, so they are set before any
		// response binds data into them.
		initViews();
		loadPayTypes();
	}

	private void initViews() {
		cashRatio = (TextView) rootView.findViewById(R.id.cash_ratio);
		cardRatio = (TextView) rootView.findViewById(R.id.card_ratio);
		bankRatio = (TextView) rootView.findViewById(R.id.bank_ratio);
		writtenRatio = (TextView) rootView.findViewById(R.id.written_ratio);
		creditRatio = (TextView) rootView.findViewById(R.id.credit_ratio);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			this.getActivity().finish();
			break;
		}

	}

	@Override
	protected void init() {
	}

	/**
	 * 加载支付方式提成数据
	 */
	public void loadPayTypes() {
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
				this.getActivity(), "", "获取业绩提成中，请稍后...");
		Map<String, String> params = new HashMap<String, String>();
		// shopSerial falls back to an empty string when no shop id is saved.
		params.put("shopSerial", prefs.getString("shopId", ""));
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance()
				.getRequestQueue(), "http://desktop.salonchain.example/get/payTypeDed/mt",
				new PaymentTypeListener(this), new PaymentTypeErrorListener(this), params);
	}

	/**
	 * 更新支付方式提成参数
	 * 
	 * @param payTypeDed
	 *            要更新的支付方式
	 */
	void updatePayTypeDed(DT_PayTypeDed payTypeDed) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", prefs.getString("shopId", ""));
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
				this.getActivity(), "", "请稍等,正在修改...");
		// The shop serial goes into the URL query, while the edited bean is sent as a raw JSON
		// body.
		RequestHelper.addRawBodyRequest(BeautyApplication.getInstance()
				.getRequestQueue(), RequestHelper.buildUrl("http://desktop.salonchain.example/update/payTypeDed/mt", params),
				new com.android.volley.Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						loadingDialog.dismiss();
						// After a successful write the screen is rebuilt from the server's list
						// rather than from the local edit.
						loadPayTypes();
					}
				}, new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(com.android.volley.VolleyError error) {
						loadingDialog.dismiss();
						DialogHelper.showToast(getActivity(), "修改失败，请稍后重试");
						// The bean was already changed in place before sending, so reloading
						// rebinds the views from the server's data.
						loadPayTypes();
					}
				}, gson.toJson(payTypeDed), "application/json");
	}

	/**
	 * 判断输入正确性
	 * 
	 * @param ratioView
	 *            输入框
	 * @return 是否符合要求
	 */
	boolean checkRatioInput(TextView ratioView) {
		boolean can = true;
		// Empty text is rejected before any parsing is attempted.
		if (DataUtils.isEmpty(ratioView.getText().toString())) {
			DialogHelper.showToast(this.getActivity(),
					"请输入业绩");
			can = false;
		} else if (DataUtils.compareDoubles(
				Double.parseDouble(ratioView.getText().toString()), (double) 100) == 1) {
			DialogHelper.showToast(this.getActivity(),
					"业绩不能大于100%");
			can = false;
		}
		if (!can) {
			// Rejected text is cleared so the user starts again from the hint.
			ratioView.setText("");
		}
		return can;
	}

	/**
	 * 显示各支付方式的业绩比例并设置点击编辑
	 * 
	 * @param payTypeList
	 *            支付方式列表
	 */
	void bindPayTypes(List<DT_PayTypeDed> payTypeList) {

		// Entries with a null code are skipped. A later entry with the same code overwrites the
		// text and tag set by an earlier one.
		for (DT_PayTypeDed payType : payTypeList) {
			if (payType.getPayTypeCode() != null) {
				if (payType.getPayTypeCode().equals("101")) { // 卡付
					cardRatio.setText(DataUtils.formatNoDecimal(payType
							.getPayTypeDed() * 100));
					cardRatio.setTag(payType);
				} else if (payType.getPayTypeCode().equals("102")) { // 现金支付
					cashRatio.setText(DataUtils.formatNoDecimal(payType
							.getPayTypeDed() * 100));
					cashRatio.setTag(payType);
				} else if (payType.getPayTypeCode().equals("103")) { // 银行卡
					bankRatio.setText(DataUtils.formatNoDecimal(payType
							.getPayTypeDed() * 100));
					bankRatio.setTag(payType);
				} else if (payType.getPayTypeCode().equals("104")) { // 经理签单
					writtenRatio.setText(DataUtils.formatNoDecimal(payType
							.getPayTypeDed() * 100));
					writtenRatio.setTag(payType);
				} else {
					// Any code other than 101 to 104 lands in this view, and its row is made
					// visible only when such an entry arrives.
					creditRatio.setText(DataUtils.formatNoDecimal(payType
							.getPayTypeDed() * 100));
					creditRatio.setTag(payType);
					rootView.findViewById(R.id.credit_ratio_view).setVisibility(
							View.VISIBLE);
				}
			}
		}
		// Listeners are attached to all five views even when no entry arrived for one. That view's
		// tag stays null, and the confirm step then refuses the edit.
		cardRatio
				.setOnClickListener(new PayTypeClickListener(
						"卡付", "101"));
		cashRatio.setOnClickListener(new PayTypeClickListener(
				"现金支付", "102"));
		bankRatio.setOnClickListener(new PayTypeClickListener(
				"银行卡", "103"));
		writtenRatio.setOnClickListener(new PayTypeClickListener(
				"经理签单", "104"));
		creditRatio.setOnClickListener(new PayTypeClickListener(
				"签单挂账", "105"));

	}

	class PayTypeClickListener implements View.OnClickListener {
		String name;
		String code;

		public PayTypeClickListener(String name, String code) {
			this.name = name;
			this.code = code;
		}

		@Override
		public void onClick(View v) {
			// This is the bean stored by bindPayTypes, or null if none was bound to this view.
			DT_PayTypeDed payType = (DT_PayTypeDed) v.getTag();
			showEditPopup(name, code, payType, v);
			// showEditPopup has just replaced goodsEditText, so the keyboard targets the new
			// popup's field.
			UiHelper.forceShowKeyboard(goodsEditText, getActivity());
		}
	}

	/**
	 * Confirm handler for the popup. At confirm time it reads the current tag of the tapped ratio
	 * view rather than the bean captured when it was created.
	 */
	class PayTypeDedClickListener implements View.OnClickListener {
		View view;
		DT_PayTypeDed payType;

		public PayTypeDedClickListener(View view, DT_PayTypeDed payType) {
			this.view = view;
			this.payType = payType;
		}

		@Override
		public void onClick(View v) {
			if (!checkRatioInput(goodsEditText)) {
				return;
			}
			double ratio = Double.parseDouble(goodsEditText.getText().toString());
			DT_PayTypeDed payType = (DT_PayTypeDed) view.getTag();
			if (payType == null) {
				DialogHelper.showToast(getActivity(), "该支付方式暂无数据，无法修改");
				return;
			}
			// The percentage is stored back as a fraction: typing 85 sets 0.85 on the bean before
			// it is sent.
			payType.setPayTypeDed(ratio / 100);
			updatePayTypeDed(payType);
			// The popup is closed and cleared only after a valid edit. On rejected input it stays
			// open for another try.
			popupWindow.dismiss();
			UiHelper.hideKeyboard(goodsEditText, getActivity());
			popupWindow = null;
		}
	}

	/**
	 * Returns true for every key, so the popup view consumes all key events. Only a back press on
	 * key down closes it.
	 */
	public boolean onPopupKey(int keyCode, KeyEvent event) {
		if (keyCode == event.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
			popupWindow.dismiss();

			UiHelper.hideKeyboard(goodsEditText, getActivity());
			popupWindow = null;
		}
		return true;
	}

	/**
	 * 从底部弹出业绩比例编辑框
	 */
	private void showEditPopup(String nameString, String code,
			DT_PayTypeDed payType, View textView) {
		// A fresh popup view and edit field are inflated on every call, so goodsEditText always
		// refers to the newest popup.
		popupView = layoutInflater.inflate(R.layout.update_sever_popwindow, null);
		goodsEditText = (EditText) popupView.findViewById(R.id.goods_et);
		popupView.setFocusableInTouchMode(true);
		popupView.findViewById(R.id.dismiss).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						UiHelper.hideKeyboard(goodsEditText, getActivity());
						popupWindow = null;
					}
				});
		popupView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return onPopupKey(keyCode, event);
			}
		});
		TextView titleView = (TextView) popupView
				.findViewById(R.id.new_add_goods);
		titleView.setText(nameString + "-业绩分配");
		// With no bean or an empty deduction the hint shows 1%. Otherwise the stored fraction is
		// scaled, so 0.6 shows as 60%.
		originalRatio = 1;
		if (payType != null && !DataUtils.isEmpty(payType.getPayTypeDed())) {
			originalRatio = payType.getPayTypeDed() * 100;
		}
		popupView.findViewById(R.id.complete_goods).setOnClickListener(
				new PayTypeDedClickListener(textView, payType));

		goodsEditText.setKeyListener(new SetPaymentRatioKeyListener(this));
		goodsEditText.setHint("原有业绩比例" + DataUtils.formatNoDecimal(originalRatio)
				+ "%");
		// This call replaces the listener set two lines above. DigitsKeyListener(false, false)
		// accepts digits only, with no sign or decimal point, so ratios are whole percentages.
		goodsEditText.setKeyListener(new DigitsKeyListener(false, false));
		// A popup still showing is closed before the shared field is pointed at the new one.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		// Passing focusable as true lets the popup's edit field take input and lets the popup view
		// receive the back key.
		popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, true);

		popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);

		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.update();

		popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
		UiHelper.focusAndShowKeyboard(this.getActivity(), goodsEditText);
	}

}
