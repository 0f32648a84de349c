/*
 * Shows the member, card, balance, amount and salers after a top-up. init chooses the source:
 * without consumeId it parses the object extra and shows that record at once. Otherwise
 * fetchRechargeRecord requests the record, and the package-visible showRechargeRecord is the entry
 * for showing it. Both paths share showLeaguer, showEmployees and showCardStyle, so the layout is
 * filled the same way. Both back buttons and the system back key close the screen with result 1.
 */
package app.ui.work;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.EmployeeInfoAdapter;
import app.bean.BuyReCardRecordBean;
import app.bean.EmployeeInfoEx;
import app.bean.LeaguerBean;
import app.bean.RechargeCardConsumeRecordExxBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ApiUrls;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 功能：充值成功界面。充值后带 "object"（充值接口的回复）打开；从充值记录打开时带 "consumeId"，记录从服务器取。
 */
public class TopUpSuccessfulActivity extends BaseActivity {

	private ImageView vipImage;
	private TextView phoneText;
	private TextView nameText;
	private TextView sexText;
	private TextView birthdayText;
	private TextView balanceText;
	private TextView validityText;
	private TextView serialText;
	private TextView cardTitleText;
	private TextView cardTypeText;
	private TextView cardLineText;
	private TextView amountText;
	private ListView saleListView;
	private LinearLayout cardLayout;
	RechargeCardConsumeRecordExxBean rechargeRecord;

	@Override
	protected void init() {
		// Every view is looked up before either data path runs, since both write into them.
		setContentView(R.layout.top_up_successful);
		setTitleText("充值成功");
		findViewById(R.id.ll_return).setOnClickListener(this);
		findViewById(R.id.topup_back_btn).setOnClickListener(this);
		cardLineText = (TextView) findViewById(R.id.vv_card_line);
		cardLayout = (LinearLayout) findViewById(R.id.all_card);
		vipImage = (ImageView) findViewById(R.id.vvip);
		saleListView = (ListView) findViewById(R.id.Sale_listview);
		cardTypeText = (TextView) findViewById(R.id.card_type);
		cardTitleText = (TextView) findViewById(R.id.card_title);
		serialText = (TextView) findViewById(R.id.vv_period_of_validity);
		validityText = (TextView) findViewById(R.id.youxiaoqi_tx);
		balanceText = (TextView) findViewById(R.id.yue_tx);
		amountText = (TextView) findViewById(R.id.chongzhi_jine_tx);
		phoneText = (TextView) findViewById(R.id.huiyuan_phoneNumber);
		nameText = (TextView) findViewById(R.id.huiyuan_name_tx);
		sexText = (TextView) findViewById(R.id.huiyuan_sex);
		birthdayText = (TextView) findViewById(R.id.huiyuan_birday);

		String consumeId = getIntent().getStringExtra("consumeId");
		// isEmpty counts a missing extra and blank text alike, so both take the object path.
		if (DataUtils.isEmpty(consumeId)) {
			try {
				// The obj member is read as text and parsed a second time by gson. A JSONException
				// is only logged, leaving the layout's own texts.
				String obj = new JSONObject(getIntent().getStringExtra("object")).getString("obj");
				BuyReCardRecordBean bean = gson.fromJson(obj, new TopUpSuccessRecordTypeToken(this).getType());
				showBuyRecord(bean);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			fetchRechargeRecord(consumeId);
		}
	}

	@Override
	protected void initView() {
	}

	private void fetchRechargeRecord(String consumeId) {
		Map<String, String> params = new HashMap<String, String>();
		// The reply goes to TopUpSuccessResponseListener, a failure to
		// TopUpSuccessfulErrorListener.
		params.put("consumeId", consumeId);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				ApiUrls.getCardConsumeRecordExByIdUrl,
				new TopUpSuccessResponseListener(this),
				new TopUpSuccessfulErrorListener(this), params);
	}

	/**
	 * 显示从服务器取得的充值记录。
	 */
	void showRechargeRecord(RechargeCardConsumeRecordExxBean bean) {
		showLeaguer(bean.getLeaguer());
		showEmployees(bean.getEmps());
		// Here the template type is text and "1" means electronic; showBuyRecord compares a number
		// to 1 instead.
		showCardStyle("1".equals(bean.getTempletType()));
		cardTitleText.setText(bean.getTempletName());
		serialText.setText(bean.getCardSerial());
		// Without a card, the validity field keeps its layout text.
		if (bean.getCard() != null) {
			validityText.setText(bean.getCard().getEndDate());
		}
		// One decimal, so a balance of 8.46 shows as ￥8.5 and 85 as ￥85.0.
		balanceText.setText("￥" + DataUtils.formatOneDecimal(bean.getBalance()));
		amountText.setText("￥" + DataUtils.formatOneDecimal(bean.getConsume()));
	}

	/**
	 * 显示充值接口回复的记录。
	 */
	private void showBuyRecord(BuyReCardRecordBean bean) {
		showLeaguer(bean.getLeaguer());
		showEmployees(bean.getEmps());
		// The template and card record are read without null checks, so this path needs both in
		// the reply.
		showCardStyle(bean.getRechargeCareTemplet().getType() == 1);
		cardTitleText.setText(bean.getRechargeCareTemplet().getName());
		serialText.setText(bean.getRechargeCardRecord().getCardSerial());
		validityText.setText(bean.getRechargeCardRecord().getEndDate());
		balanceText.setText("￥" + DataUtils.formatOneDecimal(bean.getRechargeCardRecord().getBalance()));
		// The amount is shown only when the reply carries a consume record.
		if (bean.getConsumeRecordBean() != null) {
			amountText.setText("￥" + DataUtils.formatOneDecimal(bean.getConsumeRecordBean().getConsume()));
		}
	}

	private void showLeaguer(LeaguerBean leaguer) {
		// A null sex, or any value but 1, shows 女.
		if (leaguer.getSex() != null && leaguer.getSex() == 1) {
			sexText.setText("男");
		} else {
			sexText.setText("女");
		}
		nameText.setText(leaguer.getName());
		phoneText.setText(leaguer.getMobile());
		birthdayText.setText(leaguer.getBirthDay());
	}

	private void showEmployees(List<EmployeeInfoEx> employees) {
		// A null list leaves the sales list empty.
		if (employees != null) {
			saleListView.setAdapter(new EmployeeInfoAdapter(this, employees));
			OpenTheCardSuccessfulActivity.setListHeightToContent(saleListView);
		}
	}

	/**
	 * 电子卡用银色卡面和蓝色文字；实物卡保持布局的样式。
	 */
	private void showCardStyle(boolean electronic) {
		if (electronic) {
			cardTypeText.setText("电子卡");
			cardLayout.setBackgroundResource(R.drawable.bg_silvercard);
			cardTitleText.setTextColor(Color.rgb(79, 149, 218));
			cardTypeText.setTextColor(Color.rgb(79, 149, 218));
			serialText.setTextColor(Color.rgb(79, 149, 218));
			vipImage.setBackgroundResource(R.drawable.vip_blue);
			cardLineText.setTextColor(Color.rgb(79, 149, 218));
		} else {
			cardTypeText.setText("实物卡");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
		case R.id.topup_back_btn:
			// Result 1 closes PayActivity and the top-up screen behind this one.
			setResult(1);
			finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The result has to be set before super finishes the screen, or the caller would not
		// receive it.
		setResult(1);
		super.onBackPressed();
	}

	/**
	 * Also blanks tv_save in the title bar.
	 */
	private void setTitleText(String name) {
		((TextView) findViewById(R.id.tv_title)).setText("" + name);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}
}
