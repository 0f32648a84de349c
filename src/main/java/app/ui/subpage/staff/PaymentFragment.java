/*
 * Shows a staff page where each payment type's commission share appears as a percentage and can be
 * edited in a bottom popup. initView inflates the layout, looks up the five rate views and calls
 * loadDeductions. That method fetches the shop's DT_PayTypeDed list and hands it to
 * bindDeductions, which writes each fraction times 100 into a view, tags the view with its object
 * and only then installs click listeners. A click opens showRatePopup for the tagged object; on
 * confirm the entered percent is divided by 100, written back into that same object and sent by
 * saveDeduction. The popup window, its view and its input field are fields rebuilt on every
 * opening.
 */
package app.ui.subpage.staff;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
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
import app.util.EmptyCheckUtil;
import app.util.HttpUtil;
import app.util.ToastUtil;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Input field of the popup now showing; replaced each time showRatePopup runs, and read by the
	 * confirm listener.
	 */
	EditText rateInput;
	View popupView;
	LayoutInflater inflater;
	/**
	 * Only one popup is held at a time; showRatePopup dismisses a still-showing one before
	 * overwriting this field.
	 */
	PopupWindow popupWindow;
	@SuppressLint("InflateParams")
	double originalRate = 1;
	/**
	 * Last list parsed by loadDeductions; null when the response parsed to null.
	 */
	List<DT_PayTypeDed> payTypeList;
	TextView cashRateView;
	TextView cardRateView;
	TextView accountRateView;
	TextView signRateView;
	TextView bankCardRateView;

	@Override
	protected void init() {

	}

	@Override
	protected void initView(LayoutInflater inflater) {
		// The inflater is kept so showRatePopup can inflate the popup layout later.
		rootView = inflater.inflate(R.layout.framgent_payment, null);
		this.inflater = inflater;

		rootView.findViewById(R.id.backLayout).setOnClickListener(this);
		rootView.findViewById(R.id.levelLayout).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.titleView)).setText("业绩分配");
		((TextView) rootView.findViewById(R.id.levelView)).setText("");

		// initViews must run before loadDeductions, because the response handler writes into the
		// views it looks up.
		initViews();
		loadDeductions();
	}

	private void initViews() {
		cashRateView = (TextView) rootView.findViewById(R.id.fragment_payment_cash_ratio);
		cardRateView = (TextView) rootView.findViewById(R.id.fragment_payment_card_ratio);
		bankCardRateView = (TextView) rootView.findViewById(R.id.fragment_payment_bankcard_ratio);
		signRateView = (TextView) rootView.findViewById(R.id.fragment_payment_signature_ratio);
		accountRateView = (TextView) rootView.findViewById(R.id.fragment_payment_suspended_ratio);
	}

	/**
	 * Sends the whole deduction object as a JSON body and parses the answer as a JSON boolean.
	 * Null or false gets the same toast as a transport error, and success shows nothing.
	 */
	private void saveDeduction(final DT_PayTypeDed ded) {
		String url = "http://desktop.salon-service.example/update/payTypeDed/mt";
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", prefs.getString("shopId", ""));
		// The dialog goes into the shared loadingDialog field, which both callbacks dismiss.
		loadingDialog = ProgressDialog.show(getActivity(), "", "请稍等,正在修改...");
		HttpUtil.requestWithBody(BeautyApplication.getInstance().getRequestQueue(), url, new Listener<String>() {
			@Override
			public void onResponse(String response) {
				loadingDialog.dismiss();
				Boolean ret = gson.fromJson(response, Boolean.class);
				if (ret == null || !ret) {
					ToastUtil.show(getActivity(), "网络异常！");
				}

			}
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				loadingDialog.dismiss();
				ToastUtil.show(getActivity(), "网络异常！");
			}

		}, gson.toJson(ded), "application/json");
	}

	/**
	 * 弹出费率设置框
	 */
	private void showRatePopup(String title, final String payTypeCode, final DT_PayTypeDed ded,
			final View parentView) {
		// A fresh popup view per opening, so the listeners below capture this call's ded and
		// parentView.
		popupView = inflater.inflate(R.layout.fragment_pyament_ratio_popup, null);
		rateInput = (EditText) popupView.findViewById(R.id.fragment_payment_ratio_rate);
		// Lets the popup view take focus so its key listener receives the back key.
		popupView.setFocusableInTouchMode(true);
		popupView.findViewById(R.id.fragment_payment_ratio_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
		popupView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back closes the popup and returns true, so the key is consumed here and not
				// passed on.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
					return true;
				}
				return false;
			}
		});
		((TextView) popupView.findViewById(R.id.fragment_payment_ratio_title))
				.setText(title + "-业绩分配");
		originalRate = 1;
		// The stored fraction becomes a percent: 0.35 gives 35, and the hint reads 35%.
		if (ded != null && !EmptyCheckUtil.isEmpty(ded.getPayTypeDed())) {
			originalRate = ded.getPayTypeDed().doubleValue() * 100;
		}
		popupView.findViewById(R.id.fragment_payment_ratio_confirm).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Bad input leaves the popup open; checkRateInput has already shown a
						// toast and cleared the field.
						if (!checkRateInput(rateInput)) {
							return;
						}
						// A view with no tag (no deduction with that code was loaded) saves
						// nothing, and the popup stays open.
						if (ded == null) {
							return;
						}
						// Input "40" becomes 0.4. The object and the view change at once, before
						// the server answers, so a failed save keeps the new value on screen and
						// only shows a toast.
						double rate = Double.parseDouble(rateInput.getText().toString()) / 100;
						ded.setPayTypeDed(rate);
						saveDeduction(ded);
						((TextView) parentView).setText(EmptyCheckUtil.formatNumber(rate * 100));
						popupWindow.dismiss();
					}
				});

		rateInput.setKeyListener(new KeyListener() {
			@Override
			public int getInputType() {
				return InputType.TYPE_CLASS_NUMBER;
			}

			@Override
			public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
					return true;
				}
				return false;
			}

			@Override
			public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
				return false;
			}

			@Override
			public boolean onKeyOther(View view, Editable text, KeyEvent event) {
				return false;
			}

			@Override
			public void clearMetaKeyState(View view, Editable content, int states) {
			}
		});
		rateInput.setHint("原有业绩比例" + EmptyCheckUtil.formatNumber(originalRate) + "%");
		// DigitsKeyListener with sign and decimal both off accepts only the digits 0 to 9, so
		// parseDouble receives a whole number with no sign or point.
		rateInput.setKeyListener(new DigitsKeyListener(false, false));
		// Closes a popup still open from an earlier click before its reference is replaced.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Focusable so the EditText can take keyboard input; the ADJUST_RESIZE mode set above lets
		// the window resize for the soft keyboard.
		popupWindow.setFocusable(true);
		popupWindow.update();
		// Full width and anchored to the bottom of the screen.
		popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
		return;

	}

	/**
	 * 绑定数据至视图
	 */
	private void bindDeductions(List<DT_PayTypeDed> deductions) {
		// Codes are compared as strings. Codes 101 to 104 each have their own view, and any other
		// non-null code goes to the account view, whose row is made visible only in that branch. A
		// later entry for the same view overwrites its text and tag.
		for (DT_PayTypeDed ded : deductions) {
			// Entries without a code are skipped, and their rate is never read.
			if (ded.getPayTypeCode() == null) {
				continue;
			}
			if (ded.getPayTypeCode().equals("101")) {
				// For example, 0.5 is shown as formatNumber(50.0).
				cardRateView.setText(EmptyCheckUtil.formatNumber(ded.getPayTypeDed().doubleValue() * 100));
				cardRateView.setTag(ded);
			} else if (ded.getPayTypeCode().equals("102")) {
				cashRateView.setText(EmptyCheckUtil.formatNumber(ded.getPayTypeDed().doubleValue() * 100));
				cashRateView.setTag(ded);
			} else if (ded.getPayTypeCode().equals("103")) {
				bankCardRateView.setText(EmptyCheckUtil.formatNumber(ded.getPayTypeDed().doubleValue() * 100));
				bankCardRateView.setTag(ded);
			} else if (ded.getPayTypeCode().equals("104")) {
				signRateView.setText(EmptyCheckUtil.formatNumber(ded.getPayTypeDed().doubleValue() * 100));
				signRateView.setTag(ded);
			} else {
				accountRateView.setText(EmptyCheckUtil.formatNumber(ded.getPayTypeDed().doubleValue() * 100));
				accountRateView.setTag(ded);
				rootView.findViewById(R.id.fragment_payment_suspended).setVisibility(View.VISIBLE);
			}
		}
		// Listeners are attached only after a successful load, so until then tapping a rate view
		// does nothing. Each listener carries the title and the code that match its view's branch
		// above.
		cardRateView.setOnClickListener(new ShowRatePopupListener("卡付", "101"));
		cashRateView.setOnClickListener(new ShowRatePopupListener("现金支付", "102"));
		bankCardRateView.setOnClickListener(new ShowRatePopupListener("银行卡", "103"));
		signRateView.setOnClickListener(new ShowRatePopupListener("经理签单", "104"));
		accountRateView.setOnClickListener(new ShowRatePopupListener("签单挂账", "105"));

	}

	/**
	 * Binds a popup title and code to one rate view. The deduction is read from the clicked view's
	 * tag at click time, so the listener uses whatever bindDeductions stored last.
	 */
	class ShowRatePopupListener implements View.OnClickListener {
		String title;
		String payTypeCode;

		public ShowRatePopupListener(String title, String payTypeCode) {
			this.title = title;
			this.payTypeCode = payTypeCode;
		}

		@Override
		public void onClick(View v) {
			showRatePopup(title, payTypeCode, (DT_PayTypeDed) v.getTag(), v);
		}

	}

	/**
	 * Returns false, shows a toast and clears the field when the text is empty, or when
	 * EmptyCheckUtil.compare of the value against 100 returns 1; otherwise returns true.
	 */
	private boolean checkRateInput(TextView rateInput) {
		if (EmptyCheckUtil.isEmpty(rateInput.getText().toString())) {
			ToastUtil.show(getActivity(), "请输入业绩");
			rateInput.setText("");
			return false;
		} else {
			if (EmptyCheckUtil.compare(Double.valueOf(Double.parseDouble(rateInput.getText()
					.toString())), Double.valueOf(100)) == 1) {
				ToastUtil.show(getActivity(), "业绩不能大于100%");
				rateInput.setText("");
				return false;
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Only the back row is handled here: it finishes the host activity.
		switch (v.getId()) {
		case R.id.backLayout:
			getActivity().finish();
			break;
		}
	}

	public void loadDeductions() {
		// A progress dialog shown until either callback dismisses it.
		loadingDialog = ProgressDialog.show(getActivity(), "", "获取业绩提成中，请稍后...");
		String url = "http://desktop.salon-service.example/get/payTypeDed/mt";
		Map<String, String> params = new HashMap<String, String>();
		// The shop serial comes from preferences, an empty string when it is unset, and is sent as
		// a request parameter.
		params.put("shopSerial", prefs.getString("shopId", ""));
		HttpUtil.requestWithParams(BeautyApplication.getInstance().getRequestQueue(), url, new Listener<String>() {
			@Override
			public void onResponse(String response) {
				loadingDialog.dismiss();
				// Parsed as a JSON array of DT_PayTypeDed through a TypeToken, so Gson keeps the
				// element type.
				payTypeList = (List<DT_PayTypeDed>) gson
						.fromJson(response, new com.google.gson.reflect.TypeToken<List<DT_PayTypeDed>>() {}.getType());
				// A null result, which Gson gives for an empty body, binds nothing, so the views
				// stay blank and without click listeners.
				if (payTypeList == null) {
					return;
				}
				bindDeductions(payTypeList);
			}
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				loadingDialog.dismiss();
				ToastUtil.show(getActivity(), "网络异常！");
			}

		}, params);
	}
}
