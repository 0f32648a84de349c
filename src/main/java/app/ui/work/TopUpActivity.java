/*
 * Drives the top-up screen and, with isRefund, the repayment screen. init reads the intent, shows
 * any card it carries and starts queryLeaguer. The member lookup ends in payPre, which names the
 * member and picks a card either itself or through CardListSelect. Checkbox listeners fill
 * paymentChecked and the four type fields, and AddSaler results add saler rows. pay checks all of
 * it in one pass before handing it to PayActivity, and a result of 1 from that screen closes this
 * one with result 1 as well.
 */
package app.ui.work;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.bean.EmployeeInfoEx;
import app.bean.Jurisdiction;
import app.bean.LeaguerExBean;
import app.bean.RechargeCardConsumeRecordExBean;
import app.bean.RechargeCardRecordExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ApiUrls;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 功能：充值界面。会员手机号查出会员和他的卡，选卡、输入充值金额、支付方式和销售人员后进入 PayActivity 结账。
 * 以 isRefund 启动时是还款：data 是签单挂账的开卡记录(RechargeCardRecordExBean, isRecharge=false)
 * 或充值记录(RechargeCardConsumeRecordExBean, isRecharge=true)，结账走还款接口。
 */
public class TopUpActivity extends BaseActivity {
	EditText cardNumberInput; // 会员手机号
	/**
	 * The member's phone as taken from the intent or the repayment record; it is also put into
	 * cardNumberInput.
	 */
	String phoneNumber;
	/**
	 * Emptied by each queryLeaguer call. Only its first member is used, and while it is empty,
	 * card choice and pay refuse with a toast.
	 */
	List<LeaguerExBean> leaguers = new ArrayList<LeaguerExBean>();
	// 支付方式：签单、挂账、现金、银行卡
	boolean[] paymentChecked = { false, false, false, false };
	// 1 选中，2 未选中
	int singingType = 2;
	/**
	 * These three and singingType go to PayActivity as the text "1" or "2".
	 */
	int billType = 2;
	int cashType = 2;
	int bankType = 2;
	/**
	 * Holds one inflated row per saler; hidden in repayment mode.
	 */
	LinearLayout salerListLayout;
	/**
	 * Kept in step with salers, so each view's tag is its index there.
	 */
	List<View> salerViews;
	/**
	 * Sent whole to PayActivity as emps; a top-up needs at least one, a repayment none.
	 */
	List<EmployeeInfoEx> salers;
	/**
	 * The row being edited. updateSaler reads its tag to find the saler to replace, so it must be
	 * set before a request-2 result arrives.
	 */
	View editingItemView;

	private LayoutInflater inflater;
	private TextView memberNameView;
	private TextView cardNameView;
	private TextView cardTypeView;
	private TextView balanceView;
	private EditText amountEdit;
	/**
	 * 要充值的卡。
	 */
	private RechargeCardRecordExBean card;
	/**
	 * The card's index in the member's card list when a caller named one; used once the member is
	 * loaded, then reset to -1.
	 */
	private int cardPosition = -1;
	private boolean isRefund;
	/**
	 * Only used in repayment mode; it also decides whether PayActivity gets consumeId or mcardId.
	 */
	private boolean isRecharge;
	private RechargeCardRecordExBean refundCard;
	private RechargeCardConsumeRecordExBean refundRecord;

	@Override
	protected void init() {
		salers = new ArrayList<EmployeeInfoEx>();
		salerViews = new ArrayList<View>();
		inflater = LayoutInflater.from(this);
		setContentView(R.layout.top_up);
		initViews();
		// Read after initViews because initRefund writes into the views found there.
		isRefund = getIntent().getBooleanExtra("isRefund", false);
		isRecharge = getIntent().getBooleanExtra("isRecharge", false);
		if (isRefund) {
			setTitleText("还款");
			initRefund();
		} else {
			setTitleText("充值");
			// From a member's card: the card, its index in the member's cards and the phone.
			card = (RechargeCardRecordExBean) getIntent().getSerializableExtra("reCardRecordEx");
			// A caller that names the card orderForm is handled the same way.
			if (card == null) {
				card = (RechargeCardRecordExBean) getIntent().getSerializableExtra("orderForm");
			}
			if (card != null) {
				cardPosition = getIntent().getIntExtra("position", -1);
				phoneNumber = getIntent().getStringExtra("phone");
				cardNumberInput.setText(phoneNumber);
				showCard(card);
				// With no position extra, cardPosition stays -1, so this lookup clears the card
				// just shown and payPre picks one again once the member arrives.
				queryLeaguer(card.getMemberId(), true);
			}
		}
		// Added last, so the text set above does not start a second lookup.
		cardNumberInput.addTextChangedListener(new TopUpPhoneTextWatcher(this));
	}

	private void initViews() {
		findViewById(R.id.ll_return).setOnClickListener(this);
		cardNumberInput = (EditText) findViewById(R.id.input_phone);
		memberNameView = (TextView) findViewById(R.id.huiyuan_name_tx);
		cardNameView = (TextView) findViewById(R.id.cardname_tx);
		cardTypeView = (TextView) findViewById(R.id.cardtype_name);
		balanceView = (TextView) findViewById(R.id.yue_tx);
		amountEdit = (EditText) findViewById(R.id.chongzhi_jine_tx);
		salerListLayout = (LinearLayout) findViewById(R.id.Sale_listview);
		findViewById(R.id.card_type).setOnClickListener(this);
		findViewById(R.id.addoptions_set).setOnClickListener(this);
		findViewById(R.id.bancard_mingxi_tx).setOnClickListener(this);
		findViewById(R.id.pay_btn).setOnClickListener(this);
		((CheckBox) findViewById(R.id.qiandan_iv))
				.setOnCheckedChangeListener(new TopUpCheckedListener(this)); // 签单
		((CheckBox) findViewById(R.id.guazhang_iv))
				.setOnCheckedChangeListener(new TopUpBillCheckedListener(this)); // 挂账
		((CheckBox) findViewById(R.id.cash_pay_iv))
				.setOnCheckedChangeListener(new TopUpCashCheckedListener(this)); // 现金
		((CheckBox) findViewById(R.id.BankCard_pay_iv))
				.setOnCheckedChangeListener(new TopUpBankCheckedListener(this)); // 银行卡
	}

	/**
	 * 还款：显示记录的卡和挂账金额，查出会员。还款不记销售人员。
	 */
	private void initRefund() {
		// The phone is fixed by the record, so it can't be edited into another member.
		cardNumberInput.setEnabled(false);
		findViewById(R.id.addoptions_set).setVisibility(View.GONE);
		salerListLayout.setVisibility(View.GONE);
		if (isRecharge) {
			refundRecord = (RechargeCardConsumeRecordExBean) getIntent().getSerializableExtra("data");
			cardNameView.setText(refundRecord.getTempletName());
			// The template type is text here: "1" shows 电子卡, and anything else, null included,
			// shows 实物卡.
			cardTypeView.setText("1".equals(refundRecord.getTempletType()) ? "电子卡" : "实物卡");
			balanceView.setText("￥" + DataUtils.formatTwoDecimals(refundRecord.getBalance()));
			amountEdit.setText(DataUtils.formatTwoDecimals(refundRecord.getConsume()));
			phoneNumber = refundRecord.getMemberMobile();
			cardNumberInput.setText(phoneNumber);
			// This record's member is looked up by its mobile number rather than a member id.
			queryLeaguer(phoneNumber, false);
		} else {
			refundCard = (RechargeCardRecordExBean) getIntent().getSerializableExtra("data");
			showCard(refundCard);
			amountEdit.setText(DataUtils.formatTwoDecimals(refundCard.getCredit()));
			if (refundCard.getLeaguer() != null) {
				phoneNumber = refundCard.getLeaguer().getMobile();
				cardNumberInput.setText(phoneNumber);
			}
			// Looked up by member id even when no leaguer, and so no phone, came with the card.
			queryLeaguer(refundCard.getMemberId(), true);
		}
	}

	/**
	 * 查询会员：isLeaguer 为 true 时按会员 id 查，否则按手机号查。回复交给 MemberCheckResponseListener，它再调 payPre。
	 */
	final void queryLeaguer(String key, boolean isLeaguer) {
		// A fresh empty list means pay and card choice see no member while the request is in
		// flight.
		leaguers = new ArrayList<LeaguerExBean>();
		memberNameView.setText("");
		// A new lookup drops the chosen card. The exceptions are repayment mode, where the record
		// fixes the card, and an intent index still waiting for payPre.
		if (!isRefund && cardPosition < 0) {
			selectCard(null);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		String url;
		if (isLeaguer) {
			params.put("leaguerSerial", "" + key);
			url = ApiUrls.getLeaguerExByIdUrl;
		} else {
			params.put("name", "");
			params.put("mobile", "" + key);
			url = ApiUrls.getLeaguerExByMobileUrl;
		}
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), url,
				new MemberCheckResponseListener(this, isLeaguer), new TopUpNetworkErrorListener(this), params);
	}

	/**
	 * mode 0：不是会员，提示添加会员；1：会员还没有卡，提示开卡；2：会员有卡，选卡充值。
	 */
	final void payPre(int mode) {
		switch (mode) {
		case 0:
			// AlertDialog closes itself on either button.
			new AlertDialog.Builder(this).setMessage("该用户还不是会员，是否添加会员？")
					.setPositiveButton("确定", new AddMemberDialogListener(this))
					.setNegativeButton("取消", new DialogNoopListener(this)).create().show();
			break;
		case 1:
			if (leaguers.size() > 0) {
				memberNameView.setText(leaguers.get(0).getName());
			}
			new AlertDialog.Builder(this).setMessage("该会员还没有会员卡，是否去开卡？")
					.setPositiveButton("确定", new TopUpOpenCardDialogListener(this))
					.setNegativeButton("取消", new TopUpEmptyDialogListener(this)).create().show();
			break;
		case 2:
			// Mode 2 expects leaguers to hold at least one member.
			memberNameView.setText(leaguers.get(0).getName());
			if (isRefund) {
				// The record already names the card.
				break;
			}
			List<RechargeCardRecordExBean> cards = leaguers.get(0).getReCardRecordEx();
			// An intent index in range wins, so position 1 of three cards selects the second.
			// Otherwise a single card is taken at once, and any other count opens CardListSelect.
			if (cardPosition >= 0 && cardPosition < cards.size()) {
				selectCard(cards.get(cardPosition));
			} else if (cards.size() == 1) {
				selectCard(cards.get(0));
			} else {
				chooseCard();
			}
			// Reset so a later lookup, such as a newly typed phone, clears the card and chooses
			// afresh.
			cardPosition = -1;
			break;
		}
	}

	private void chooseCard() {
		Intent intent = new Intent(this, CardListSelect.class);
		intent.putExtra("leaguer", (Serializable) leaguers);
		// The reply comes back under request 200 with the chosen index.
		startActivityForResult(intent, 200);
	}

	private void selectCard(RechargeCardRecordExBean bean) {
		card = bean;
		// Null clears the three card views and leaves card null, which pay rejects for a top-up.
		if (bean == null) {
			cardNameView.setText("");
			cardTypeView.setText("");
			balanceView.setText("");
		} else {
			showCard(bean);
		}
	}

	private void showCard(RechargeCardRecordExBean bean) {
		cardNameView.setText(bean.getTempletName());
		// A null type counts as 实物卡; only 1 is 电子卡.
		if (bean.getType() != null && bean.getType() == 1) {
			cardTypeView.setText("电子卡");
		} else {
			cardTypeView.setText("实物卡");
		}
		// Two decimals, so 12.5 shows as ￥12.50.
		balanceView.setText("￥" + DataUtils.formatTwoDecimals(bean.getBalance()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.card_type:
			// In repayment mode the card comes from the record and can't be changed.
			if (isRefund) {
				break;
			}
			// Card choice needs a loaded member with at least one card.
			if (leaguers.size() == 0 || leaguers.get(0).getReCardRecordEx() == null
					|| leaguers.get(0).getReCardRecordEx().size() == 0) {
				Toast.makeText(this, "请先输入会员手机号", Toast.LENGTH_SHORT).show();
			} else {
				chooseCard();
			}
			break;
		case R.id.bancard_mingxi_tx:
			startActivity(new Intent(this, RechargeCardList.class));
			break;
		case R.id.addoptions_set:
			startActivityForResult(new Intent(this, AddSaler.class), 100);
			break;
		case R.id.pay_btn:
			pay();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in order: a member, a card, an amount, a payment method, then (top-up only) a
	 * saler. The first failure shows a toast and stops.
	 */
	private void pay() {
		if (leaguers.size() == 0) {
			Toast.makeText(this, "请先输入会员手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!isRefund && card == null) {
			Toast.makeText(this, "请选择会员卡", Toast.LENGTH_SHORT).show();
			return;
		}
		// PayActivity receives this trimmed text as consume, not the parsed number.
		String amount = amountEdit.getText().toString().trim();
		double value = 0;
		try {
			// Text that isn't a number counts as 0, so an empty field or "abc" is rejected like
			// "0", while "12.5" passes.
			value = Double.parseDouble(amount);
		} catch (NumberFormatException e) {
			value = 0;
		}
		if (value <= 0) {
			Toast.makeText(this, isRefund ? "请输入还款金额" : "请输入充值金额", Toast.LENGTH_SHORT).show();
			return;
		}
		boolean isSelectedPayType = false;
		// Any one checked method is enough; several may be sent together.
		for (boolean payType : paymentChecked) {
			if (payType) {
				isSelectedPayType = true;
			}
		}
		if (!isSelectedPayType) {
			Toast.makeText(this, "请至少选择一项支付方式", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!isRefund && salers.size() == 0) {
			Toast.makeText(this, "请添加销售人员", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, PayActivity.class);
		intent.putExtra("emps", (Serializable) salers);
		intent.putExtra("cash", cashType + "");
		intent.putExtra("singing", singingType + "");
		intent.putExtra("bill", billType + "");
		intent.putExtra("bank", bankType + "");
		// The first member's id goes out under both keys.
		intent.putExtra("id", leaguers.get(0).getId());
		intent.putExtra("memberid", leaguers.get(0).getId());
		intent.putExtra("consume", amount);
		// Not "1", so PayActivity is titled 充值结账 and recharges (or repays).
		intent.putExtra("title_name_tx", "2");
		// The card type is sent as the label text, 电子卡 or 实物卡.
		intent.putExtra("kapian_type", cardTypeView.getText().toString());
		if (!isRefund) {
			intent.putExtra("mcardId", card.getId());
		} else {
			// A recharge is repaid by its consume id, an opened card by the card id.
			intent.putExtra("isRefund", true);
			intent.putExtra("isRecharge", isRecharge);
			if (isRecharge) {
				intent.putExtra("consumeId", refundRecord.getId());
			} else {
				intent.putExtra("mcardId", refundCard.getId());
			}
		}
		// A result of 1 from PayActivity (paid, or back from the success screen) closes this one.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Checked first, so a finished payment passes result 1 on and closes this screen.
		if (resultCode == 1 && requestCode == 1) {
			setResult(1);
			finish();
			return;
		}
		switch (requestCode) {
		case 100:
			// 1001 marks a saler chosen in AddSaler; any other result adds nothing.
			if (resultCode == 1001) {
				addSaler((EmployeeInfoEx) data.getSerializableExtra("ems"));
			}
			break;
		case 2:
			// An edit result replaces the saler behind the row held in editingItemView.
			if (resultCode == 1001) {
				updateSaler((EmployeeInfoEx) data.getSerializableExtra("ems"));
			}
			break;
		case 200:
			// CardListSelect returns the index in the first member's cards, as a string.
			if (resultCode == 1002 && leaguers.size() > 0) {
				int position = Integer.parseInt(data.getStringExtra("position"));
				selectCard(leaguers.get(0).getReCardRecordEx().get(position));
			}
			break;
		default:
			break;
		}
	}

	public void addSaler(EmployeeInfoEx ex) {
		// Inflated with no parent, then added to salerListLayout below.
		View employeeView = inflater.inflate(R.layout.yuangonglist_item, null);
		((TextView) employeeView.findViewById(R.id.xiaoshoue_tx))
				.setText("业绩: ￥" + DataUtils.formatOneDecimal(ex.getSales()));
		((TextView) employeeView.findViewById(R.id.gonghao_tx)).setText(ex.getEmpId());
		((TextView) employeeView.findViewById(R.id.xiaoshou_name)).setText(ex.getEmpName());
		// The tag is the index this saler gets in both lists.
		employeeView.setTag(salerViews.size() + "");
		employeeView.findViewById(R.id.button1).setOnClickListener(
				new TopUpEditSalerClickListener(this, ex, employeeView));
		employeeView.setOnLongClickListener(new TopUpDeleteSalerLongClickListener(this, employeeView));
		// For the third saler the tag is "2", taken before either list grows.
		salers.add(ex);
		salerListLayout.addView(employeeView);
		salerViews.add(employeeView);
	}

	public void updateSaler(EmployeeInfoEx ex) {
		// Only the salers entry is replaced; the row view stays in place and just gets new text.
		int index = Integer.parseInt(editingItemView.getTag().toString());
		salers.set(index, ex);
		((TextView) editingItemView.findViewById(R.id.xiaoshoue_tx))
				.setText("业绩: ￥" + DataUtils.formatOneDecimal(ex.getSales()));
		((TextView) editingItemView.findViewById(R.id.gonghao_tx)).setText(ex.getEmpId());
		((TextView) editingItemView.findViewById(R.id.xiaoshou_name)).setText(ex.getEmpName());
	}

	/**
	 * Also blanks the tv_save text in the title bar.
	 */
	private void setTitleText(String text) {
		((TextView) findViewById(R.id.tv_title)).setText("" + text);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	protected void initView() {
		jurisdiction = new Jurisdiction("充值", "000105");
	}
}
