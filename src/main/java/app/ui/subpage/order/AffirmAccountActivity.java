/*
 * Runs the checkout screen for one order. init reads the order id and member flag from the intent,
 * binds the views and requests the order detail. bindOrder turns each unsettled order line into a
 * service row or a goods row. Choosing a payment option in the bottom popup calls
 * applyPaymentMethod, which rewrites that line's pay type and amount and then recomputes the
 * totals. The confirm button runs checkAndFillOrder and, if it passes, opens
 * ConfirmTheCheckActivity; that screen's result then finishes this one.
 */
package app.ui.subpage.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.bean.DT_Order;
import app.bean.DT_Order_Service;
import app.bean.GiftTicketTempletExBean;
import app.bean.RechargeCardRecordExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.member.CashCouponActivity;
import app.ui.subpage.member.MemberCardActivity;
import app.util.EmptyCheckUtil;
import app.util.HttpUtil;
import app.util.ToastUtil;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 确认结账
 * */
@SuppressLint("InflateParams")
public class AffirmAccountActivity extends BaseActivity {

	/**
	 * 整个订单
	 */
	DT_Order order;
	/**
	 * Taken from the intent extra "id" and sent as the "id" parameter of the order detail request.
	 */
	private String orderId;
	/**
	 * 编辑按钮是否点击
	 */
	private boolean editMode = false;
	/**
	 * 服务
	 */
	List<DT_Order_Service> services = new ArrayList<DT_Order_Service>();
	/**
	 * 是不是会员
	 */
	private boolean isMember = false;

	/**
	 * 服务总价
	 */
	private double totalAmount = 0;
	/**
	 * 待支付金额
	 */
	private double pendingAmount = 0;

	/**
	 * 服务项布局
	 */
	private List<View> serviceViews;

	/**
	 * 商品项布局
	 */
	private List<View> goodsViews;

	/**
	 * Cached in init; rows are inflated with no parent and attached to their section layout
	 * afterwards.
	 */
	private LayoutInflater inflater;

	/**
	 * 服务上半部分布局
	 */
	private View serviceSection;
	/**
	 * 服务主要布局
	 */
	private LinearLayout serviceLayout;
	/**
	 * 商品上半部分布局
	 */
	private View goodsSection;
	/**
	 * 商品主要布局
	 */
	private LinearLayout goodsLayout;

	/**
	 * Made visible by bindOrder only when the customer is a member.
	 */
	private View memberSection; // 会员布局
	/**
	 * bindOrder hides this section when the customer is not a member.
	 */
	private View guestSection; // 非会员布局

	/**
	 * Shows the chosen card's template name, or the non-member hint set in bindOrder.
	 */
	private TextView memberHintText; // 选择会员卡？
	private TextView memberBalanceText; // 20.00元
	/**
	 * Shown whenever a chosen card's balance is below the current totalAmount.
	 */
	private TextView insufficientBalanceText; // 余额不足
	/**
	 * Shows pendingAmount with a ¥ prefix after every recalculation.
	 */
	private TextView totalPayText; // 待支付

	/**
	 * Swaps one row between label mode and edit mode, copying text in the direction of the switch
	 * so values carry over. Entering edit mode copies the shown price and payment name into the
	 * edit widgets; leaving it copies the edited values back into the labels. It also retitles the
	 * shared title-bar button.
	 */
	private void toggleEditViews(View contentView) {
		if (editMode) {
			((TextView) contentView.findViewById(R.id.pro_price_edit)).setText(""
					+ ((TextView) contentView.findViewById(R.id.pro_price_text)).getText().toString());
			((TextView) contentView.findViewById(R.id.pro_payway_edit)).setText(""
					+ ((TextView) contentView.findViewById(R.id.Payment_mode)).getText().toString());
			((TextView) findViewById(R.id.top_title_right_btn)).setText("完成");
			// Exactly one widget of each pair stays visible, so the row never shows both a label
			// and its editor.
			contentView.findViewById(R.id.pro_price_edit).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.pro_payway_edit).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.pro_price_text).setVisibility(View.GONE);
			contentView.findViewById(R.id.Payment_mode).setVisibility(View.GONE);
		} else {
			((TextView) contentView.findViewById(R.id.pro_price_text)).setText(""
					+ ((TextView) contentView.findViewById(R.id.pro_price_edit)).getText().toString());
			((TextView) contentView.findViewById(R.id.Payment_mode)).setText(""
					+ ((TextView) contentView.findViewById(R.id.pro_payway_edit)).getText().toString());
			((TextView) findViewById(R.id.top_title_right_btn)).setText("编辑");
			contentView.findViewById(R.id.pro_price_text).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.Payment_mode).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.pro_price_edit).setVisibility(View.GONE);
			contentView.findViewById(R.id.pro_payway_edit).setVisibility(View.GONE);
		}
	}

	/**
	 * Lines whose status is "1" get no row. Each other line gets a service row when its
	 * serviceCode is "1" and a goods row otherwise. Its index is the position in the full line
	 * list, skipped lines included, so later services.set(index, ...) calls hit the right entry.
	 */
	void bindOrder(DT_Order order) {

		if (order.getOrderService() != null) {
			for (int i = 0; i < order.getOrderService().size(); ++i) {
				// Skipped lines still count toward totalAmount in recalculateTotals when their
				// flag is "1", but never toward pendingAmount.
				if (order.getOrderService().get(i).getStatus().equals("1")) {
					continue;
				}
				// Defaulting to 1 keeps every amount * goodsNum product below from unboxing a
				// null.
				if (order.getOrderService().get(i).getGoodsNum() == null) {
					order.getOrderService().get(i).setGoodsNum(1);
				}
				if (order.getOrderService().get(i).getServiceCode().equals("1")) {
					// 给服务一个总价
					addServiceItem(order.getOrderService().get(i), i);
				} else {
					addGoodItem(order.getOrderService().get(i), i);
				}
			}
		}

		// A section with no rows is hidden entirely.
		if (serviceViews.size() == 0) {
			serviceSection.setVisibility(View.GONE);
		}
		if (goodsViews.size() == 0) {
			goodsSection.setVisibility(View.GONE);
		}
		// services holds the order's own list, so changes to its lines also change the order being
		// settled.
		services = order.getOrderService();
		// Members get the card picker and the member panel. The screen then enters edit mode, and
		// refreshEditMode detaches the confirm button until edit mode is left. Non-members get the
		// confirm listener straight away.
		if (isMember) {
			findViewById(R.id.pro_price_add).setOnClickListener(this);
			memberSection.setVisibility(View.VISIBLE);
			editMode = true;
			refreshEditMode();
		} else {
			memberHintText.setHint("此顾客非会员");
			guestSection.setVisibility(View.GONE);
			findViewById(R.id.settle_order_confirm).setOnClickListener(this);
		}

		// Runs after every row has set its default pay amount, so the first totals reflect them.
		recalculateTotals(services);
	}

	@SuppressLint("InflateParams")
	private void addServiceItem(DT_Order_Service service, int index) {
		// Inflated without a parent and added to serviceLayout only at the end of this method.
		final View contentView = inflater.inflate(R.layout.beauty_layout_serve_item, null);
		((TextView) contentView.findViewById(R.id.pro_name_text)).setText("" + service.getProjName());
		((TextView) contentView.findViewById(R.id.pro_price_text)).setText(""
				+ EmptyCheckUtil.formatMoney(service.getAmount()));
		EditText serviceCost = (EditText) contentView.findViewById(R.id.pro_price_edit);
		// amount
		serviceCost.setText("" + EmptyCheckUtil.formatMoney(service.getAmount()));
		serviceCost.setHint("" + EmptyCheckUtil.formatMoney(0.0D));
		// The watcher is given the line index so that price edits map back to this order line.
		serviceCost.addTextChangedListener(new AmountTextWatcher(this, service, contentView, index));
		((TextView) contentView.findViewById(R.id.settle_amount)).setText(""
				+ EmptyCheckUtil.formatMoney(service.getAmount()));

		// Rows built while edit mode is on need the same toggle the existing rows already
		// received.
		if (editMode) {
			toggleEditViews(contentView);
		}
		// A service row starts with its unit amount as the pay amount; for non-members
		// setDefaultCashPayment then replaces it with amount * goodsNum.
		service.setPayAmount(service.getAmount());
		contentView.findViewById(R.id.pro_payway_edit).setOnClickListener(
				new ServiceItemClickListener(this, contentView, service, index));
		// Must run before the row is added, so a non-member row appears already set to cash.
		setDefaultCashPayment(service, contentView);
		serviceLayout.addView(contentView);
		serviceViews.add(contentView);
	}

	/**
	 * Applies only to non-members: cash code "102" with the full line total, for example amount 30
	 * and goodsNum 2 giving 60. Member lines keep no pay type code, so allPaymentsSet fails until
	 * a method is picked.
	 */
	private void setDefaultCashPayment(DT_Order_Service currentService, View contentView) {
		if (!isMember) {
			// 会员默认卡付金额；
			currentService.setPayAmount(currentService.getAmount() * currentService.getGoodsNum());
			currentService.setPayTypeCode("102");
			currentService.setPayTypeName("现金支付");
			((TextView) contentView.findViewById(R.id.Payment_mode)).setText("现金支付");
			((TextView) contentView.findViewById(R.id.pro_payway_edit)).setText("现金支付");
			((TextView) contentView.findViewById(R.id.settle_amount)).setText(""
					+ EmptyCheckUtil.formatMoney(currentService.getAmount() * currentService.getGoodsNum()));
		}
	}

	/**
	 * Wires the back button, the title text and the right-hand edit button.
	 */
	private void initTitleBar(String title) {
		findViewById(R.id.top_title_left_btn).setOnClickListener(this);
		((TextView) findViewById(R.id.top_title_text)).setText("" + title);
		((TextView) findViewById(R.id.top_title_right_btn)).setText("编辑");
		// The view with this numeric id is handled by the first case of onClick, which flips edit
		// mode.
		findViewById(2131165267).setOnClickListener(this);
	}

	/**
	 * 计算
	 */
	void recalculateTotals(List<DT_Order_Service> services) {
		// Only lines flagged "1" count. payAmount is used when set, otherwise amount * goodsNum.
		// Settled lines (status "1") add to totalAmount but not to pendingAmount. Example: line A
		// with payAmount 50 and status "0", plus line B with amount 20, goodsNum 3, no payAmount
		// and status "1", gives total 110 and pending 50.
		totalAmount = 0;
		pendingAmount = 0;
		if (services != null) {
			for (DT_Order_Service service : services) {
				if (service.getFlag().equals("1")) {
					if (service.getPayAmount() != null) {
						totalAmount += service.getPayAmount();
					} else {
						totalAmount += service.getAmount() * service.getGoodsNum();
					}
					if (service.getStatus().equals("1")) {
						continue;
					}
					if (service.getPayAmount() != null) {
						pendingAmount += service.getPayAmount();
					} else {
						pendingAmount += service.getAmount() * service.getGoodsNum();
					}
				}
			}
		}

		// The balance warning is evaluated only once a card has been chosen, since the empty bean
		// from init has a null id.
		if (prepaidCard.getId() != null) {
			if (prepaidCard.getBalance() >= totalAmount) {
				insufficientBalanceText.setVisibility(View.GONE);
			} else {
				insufficientBalanceText.setVisibility(View.VISIBLE);
			}
		}

		totalPayText.setText("¥" + EmptyCheckUtil.formatMoney(pendingAmount));
		// The order's pay amount is overwritten with the full total on every recalculation.
		order.setPayAmount(totalAmount);
	}

	/**
	 * 服务选中所执行的方法
	 */
	void applyPaymentMethod(boolean isService, int index, int selectedIndex) {
		// Works on the fields currentService and contentView, which must point at the tapped line
		// and its row. Index 1 is card payment (code "101"); 2 to 4 map to codes "102" to "104";
		// any other index gives "105". Non-card choices reset the pay amount to amount * goodsNum.
		String payments = "";
		switch (selectedIndex) {
		case 1:
			// Card payment needs a selected card; without one the popup closes and the line is
			// left unchanged.
			if (EmptyCheckUtil.isEmpty(prepaidCard.getId())) {
				ToastUtil.show(this, "请先选择您的会员卡");
				paymentPopup.dismiss();
				return;
			}
			// Example: amount 100, card discount 0.8 and goodsNum 2 give a card pay amount of 160.
			double cardDiscountPrice = currentService.getAmount() * prepaidCard.getDiscount();
			double dis = cardDiscountPrice * currentService.getGoodsNum();
			currentService.setPayAmount(dis);
			currentService.setMemCardId(prepaidCard.getId());
			((TextView) contentView.findViewById(R.id.settle_amount)).setText("" + dis);
			((TextView) contentView.findViewById(R.id.vr_num_tv)).setText("" + prepaidCard.getDiscount());
			// This compares against the totalAmount from the previous recalculation; the call to
			// recalculateTotals below checks again with the new amount.
			if (prepaidCard.getBalance() < totalAmount) {
				insufficientBalanceText.setVisibility(View.VISIBLE);
			} else {
				insufficientBalanceText.setVisibility(View.GONE);
			}
			currentService.setMemDis(prepaidCard.getDiscount());
			currentService.setPayTypeCode("101");
			payments = "卡付";
			break;
		case 2:
			currentService.setPayTypeCode("102");
			currentService.setPayAmount(currentService.getAmount() * currentService.getGoodsNum());
			payments = "现金支付";
			break;
		case 3:
			currentService.setPayTypeCode("103");
			currentService.setPayAmount(currentService.getAmount() * currentService.getGoodsNum());
			payments = "银行卡支付";
			break;
		case 4:
			currentService.setPayTypeCode("104");
			currentService.setPayAmount(currentService.getAmount() * currentService.getGoodsNum());
			payments = "经理签单";
			break;
		default:
			currentService.setPayTypeCode("105");
			currentService.setPayAmount(currentService.getAmount() * currentService.getGoodsNum());
			payments = "签单挂账";
			break;
		}
		// The discount row is visible only for card payment, where it shows the card's discount.
		if (selectedIndex == 1) {
			if (isService) {
				contentView.findViewById(R.id.vr_num_rl).setVisibility(View.VISIBLE);
			} else {
				contentView.findViewById(R.id.vr_num_rl).setVisibility(View.VISIBLE);
			}
		} else {
			((TextView) contentView.findViewById(R.id.settle_amount)).setText(""
					+ EmptyCheckUtil.formatMoney(currentService.getPayAmount()));
			if (isService) {
				contentView.findViewById(R.id.vr_num_rl).setVisibility(View.GONE);
			} else {
				contentView.findViewById(R.id.vr_num_rl).setVisibility(View.GONE);
			}
		}
		if (isService) {
			Log.i("main", "添加服务" + serviceViews.size());
			((TextView) contentView.findViewById(R.id.pro_payway_edit)).setText("" + payments);
		} else {
			((TextView) contentView.findViewById(R.id.pro_payway_edit)).setText("" + payments);
		}
		currentService.setPayTypeName(payments);
		// Writes the line back at its position in the full list, which is the index bindOrder
		// passed in.
		services.set(index, currentService);

		// Totals are refreshed before the popup closes, so the pending label already shows the new
		// amount.
		recalculateTotals(services);
		paymentPopup.dismiss();
		for (DT_Order_Service item : services) {
			Log.i("main", "支付方式" + item.getPayTypeName());
		}
	}

	/**
	 * Goods rows differ from service rows: they show the quantity, prefill the price editor with
	 * the line total amount * goodsNum, and set no pay amount. Member goods lines therefore keep
	 * whatever pay amount the order detail carried until a method is chosen.
	 */
	@SuppressLint("InflateParams")
	private void addGoodItem(DT_Order_Service service, int index) {
		final View contentView = inflater.inflate(R.layout.beauty_layout_goods_item, null);
		((TextView) contentView.findViewById(R.id.pro_name_text)).setText("" + service.getGoodName());
		((TextView) contentView.findViewById(R.id.pro_price_text)).setText(""
				+ EmptyCheckUtil.formatMoney(service.getAmount()));
		contentView.findViewById(R.id.pro_nums_text_rl).setVisibility(View.VISIBLE);
		((TextView) contentView.findViewById(R.id.Payment_method_num)).setText("" + service.getGoodsNum());
		EditText goodsCost = (EditText) contentView.findViewById(R.id.pro_price_edit);
		goodsCost.setText("" + EmptyCheckUtil.formatMoney(service.getAmount() * service.getGoodsNum()));
		goodsCost.setHint("" + EmptyCheckUtil.formatMoney(0.0D));
		((TextView) contentView.findViewById(R.id.settle_amount)).setText(""
				+ EmptyCheckUtil.formatMoney(service.getAmount() * service.getGoodsNum()));
		goodsCost.addTextChangedListener(new AmountTextWatcher(this, service, contentView, index));
		if (editMode) {
			toggleEditViews(contentView);
		}
		contentView.findViewById(R.id.pro_payway_edit).setOnClickListener(
				new GoodItemClickListener(this, contentView, service, index));
		setDefaultCashPayment(service, contentView);
		goodsLayout.addView(contentView);
		goodsViews.add(contentView);
	}

	/**
	 * Returns true for a null or empty list, and false at the first line with an empty pay type
	 * code, settled lines included.
	 */
	private boolean allPaymentsSet(List<DT_Order_Service> services) {
		if (services != null) {
			for (DT_Order_Service service : services) {
				if (EmptyCheckUtil.isEmpty(service.getPayTypeCode())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Must run after setContentView, because every lookup here targets the inflated activity
	 * layout.
	 */
	private void bindViews() {
		serviceSection = findViewById(R.id.content_order_item_line);
		goodsSection = findViewById(R.id.Payment_rl);
		memberSection = findViewById(R.id.member_rl);
		guestSection = findViewById(R.id.nominor_rl);
		serviceLayout = (LinearLayout) findViewById(R.id.content_order_item_layout);
		goodsLayout = (LinearLayout) findViewById(R.id.Payment_layout);

		memberHintText = (TextView) findViewById(R.id.record_balance_text);
		memberBalanceText = (TextView) findViewById(R.id.record_balance_after_tv);
		insufficientBalanceText = (TextView) findViewById(R.id.balances_foe_notenough);
		totalPayText = (TextView) findViewById(R.id.Payment_total);

		findViewById(R.id.pro_coupon_add).setOnClickListener(this);
	}

	/**
	 * In edit mode the confirm button turns orange and loses its listener, so checkout is
	 * impossible while editing. Leaving edit mode restores the green style and the listener. Every
	 * row is then re-toggled to match.
	 */
	private void refreshEditMode() {
		if (editMode) {
			findViewById(R.id.settle_order_confirm).setBackgroundResource(R.drawable.orange_big_round_selector);
			findViewById(R.id.settle_order_confirm).setOnClickListener(null);
		} else {
			findViewById(R.id.settle_order_confirm).setBackgroundResource(R.drawable.green_big_round_selector);
			findViewById(R.id.settle_order_confirm).setOnClickListener(this);
		}
		for (View layout : serviceViews) {
			toggleEditViews(layout);
		}
		for (View layout : goodsViews) {
			toggleEditViews(layout);
		}
	}

	/**
	 * Sends the shop id saved in preferences and the order id. The reply goes to
	 * OrderDetailResponseListener and failures go to ActivityNetworkErrorListener.
	 */
	private void loadOrderDetail() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		params.put("id", orderId);
		HttpUtil.request(BeautyApplication.getInstance().getApplicationContext(),
				"http://desktop.salonbackend.example/get/ShopOrderDetail/mt", new OrderDetailResponseListener(this),
				new ActivityNetworkErrorListener(), params);
	}

	/**
	 * Recomputes the totals, then sums the pay amounts of card-paid ("101") lines. The card
	 * balance check runs before the missing-payment check, and either failure forces edit mode
	 * back on. Example: balance 100 against card lines of 60 and 50 fails with the balance
	 * message.
	 */
	private boolean checkAndFillOrder() {
		// check and fill order
		boolean isMoneyEnough = true;
		recalculateTotals(services);
		double totalPrepaid = 0;
		for (DT_Order_Service service : services) {
			if (service.getPayTypeCode() != null && service.getPayTypeCode().equals("101")) {
				// These amounts were set by the card branch of applyPaymentMethod.
				totalPrepaid += service.getPayAmount();
			}
		}

		// On a member, the card and its balance are checked against null before the comparison.
		if (isMember && prepaidCard != null && prepaidCard.getBalance() != null
				&& prepaidCard.getBalance() < totalPrepaid) {
			ToastUtil.show(this, "余额不足");
			isMoneyEnough = false;
			editMode = true;
			refreshEditMode();
		} else if (!allPaymentsSet(services)) {
			ToastUtil.show(this, "请选择您的支付方式");
			isMoneyEnough = false;
			editMode = true;
			refreshEditMode();
		} else {
			if (services != null) {
				for (DT_Order_Service service : services) {
					if (isMember) {
						if (service.getPayTypeCode().equals("101")) {
							service.setMemCardId(prepaidCard.getId());
						}
					} else {
						// Non-members get the coupon id on every line. If no coupon was picked, it
						// is the id of the empty bean from init.
						service.setCouponsNo(cashCoupon.getId());
					}
				}
			}
			// Only members get a card id on the order itself. The user id always comes from the
			// "employeeId" preference.
			if (isMember) {
				order.setMemCardId(prepaidCard.getId());
			}
			order.setUserId(prefs.getString("employeeId", ""));
			order.setOrderService(services);
			isMoneyEnough = true;
		}
		return isMoneyEnough;
	}

	/**
	 * The empty card and coupon beans exist so that id checks work before anything is picked.
	 * setContentView must precede initTitleBar and bindViews, which look up views.
	 */
	@Override
	protected void init() {
		inflater = getLayoutInflater();
		serviceViews = new ArrayList<View>();
		goodsViews = new ArrayList<View>();
		prepaidCard = new RechargeCardRecordExBean();
		cashCoupon = new GiftTicketTempletExBean();

		orderId = getIntent().getStringExtra("id");
		isMember = getIntent().getBooleanExtra("isMember", false);
		setContentView(R.layout.activity_settle_order);
		initTitleBar("水单结算");
		bindViews();
		loadOrderDetail();
		showGuideMask(R.drawable.content_tittle_order, "order_settle");

	}

	/**
	 * The popup layout is inflated once and reused, while the PopupWindow itself is rebuilt on
	 * every show.
	 */
	private View popupView;
	protected PopupWindow paymentPopup;
	RechargeCardRecordExBean prepaidCard;
	private GiftTicketTempletExBean cashCoupon;
	/**
	 * Read by showPaymentPopup and applyPaymentMethod as the line and row being edited; both must
	 * point at the tapped line before the popup opens.
	 */
	DT_Order_Service currentService;
	View contentView;

	/**
	 * Each option gets a fresh PaymentOptionClickListener bound to the current line, kind and
	 * index. The header shows the line's unit amount and its project or goods name.
	 */
	public void showPaymentPopup(final boolean isService, final int index) {
		if (popupView == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			popupView = inflater.inflate(R.layout.beauty_popup_payment, null);
			popupView.setFocusableInTouchMode(true);
			popupView.setOnKeyListener(new PaymentPopupKeyListener(this));
		}
		// With no card chosen, the card option is greyed and no new listener is attached to it.
		if (EmptyCheckUtil.isEmpty(prepaidCard.getId())) {
			popupView.findViewById(R.id.pro_online_pay_layout).setBackgroundColor(Color.parseColor("#cccccc"));
			((TextView) popupView.findViewById(R.id.pro_online_pay_layout)).setTextColor(0xffffffff);
		} else {
			((TextView) popupView.findViewById(R.id.pro_online_pay_layout)).setTextColor(Color.parseColor("#929292"));
			popupView.findViewById(R.id.pro_online_pay_layout).setBackgroundResource(R.drawable.white_layout_selector);
			popupView
					.findViewById(R.id.pro_online_pay_layout)
					.setOnClickListener(
							new PaymentOptionClickListener(this, currentService, isService, index));
		}
		popupView.findViewById(R.id.pro_cash_pay_layout).setOnClickListener(
				new PaymentOptionClickListener(this, currentService, isService, index));
		popupView.findViewById(R.id.Mai_pay_layout).setOnClickListener(
				new PaymentOptionClickListener(this, currentService, isService, index));
		popupView.findViewById(R.id.Pay_th).setOnClickListener(
				new PaymentOptionClickListener(this, currentService, isService, index));
		popupView.findViewById(R.id.Under_sign_layout).setOnClickListener(
				new PaymentOptionClickListener(this, currentService, isService, index));
		popupView.findViewById(R.id.pro_salary_deduction_layout).setOnClickListener(
				new PaymentOptionClickListener(this, currentService, isService, index));
		popupView.findViewById(2131166046).setOnClickListener(
				new PaymentOptionClickListener(this, currentService, isService, index));
		((TextView) popupView.findViewById(R.id.balance_number_text)).setText("" + currentService.getAmount());
		if (isService) {
			((TextView) popupView.findViewById(R.id.pro_name)).setText("" + currentService.getProjName());
		} else {
			((TextView) popupView.findViewById(R.id.pro_name)).setText("" + currentService.getGoodName());
		}

		// Being focusable lets the popup view receive the key events handled by
		// PaymentPopupKeyListener; the popup is anchored at the bottom of the screen.
		paymentPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paymentPopup.setAnimationStyle(R.style.anim_menu_bottombar);
		paymentPopup.setFocusable(true);
		paymentPopup.update();
		paymentPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

	}

	@Override
	protected void initView() {
	}

	/**
	 * Acts only on result code 1. Request 1 returns a picked card, which updates the labels and
	 * re-runs the balance check. Request 2 stores a picked coupon. Request 3 means checkout
	 * finished, so result 1 is passed up and this screen closes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1) {
			if (requestCode == 1) {
				// For result code 1 the returned intent is expected to carry the serialized card.
				prepaidCard = (RechargeCardRecordExBean) data.getSerializableExtra("PrepaidCard");
				memberHintText.setText("" + prepaidCard.getTempletName());
				memberBalanceText.setText("¥" + prepaidCard.getBalance());
				recalculateTotals(services);
			} else if (requestCode == 2) {
				cashCoupon = (GiftTicketTempletExBean) data.getSerializableExtra("CashCoupon");
			} else if (requestCode == 3) {
				setResult(1);
				finish();
			}
		}
	}

	/**
	 * Routes the edit toggle, back, card picker, coupon picker and confirm clicks.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case 2131165267:
			if (editMode) {
				editMode = false;
			} else {
				editMode = true;
			}
			refreshEditMode();
			break;
		case R.id.top_title_left_btn:
			finish();
			break;
		case R.id.pro_price_add:
			// The customer's phone is saved to preferences and also passed as an extra before the
			// card picker opens.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("phone", order.getMobile());
			editor.commit();
			intent = new Intent(this, MemberCardActivity.class);
			intent.putExtra("select", true);
			intent.putExtra("mobile", order.getMobile());
			startActivityForResult(intent, 1);
			break;
		case R.id.pro_coupon_add:
			intent = new Intent(this, CashCouponActivity.class);
			intent.putExtra("select", true);
			startActivityForResult(intent, 2);
			break;
		case R.id.settle_order_confirm:
			// Proceeds only when the balance and payment checks pass; the filled order and the
			// chosen card travel as extras.
			if (checkAndFillOrder()) {
				intent = new Intent(this, ConfirmTheCheckActivity.class);
				intent.putExtra("order", order);
				intent.putExtra("card", prepaidCard);
				startActivityForResult(intent, 3);
			}
			break;
		default:
			break;
		}
	}
}
