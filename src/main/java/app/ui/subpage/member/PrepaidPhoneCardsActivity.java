/*
 * Paged list of prepaid card templates shown in a pull-to-refresh XListView. init reads the isList
 * extra before building the adapter, which receives it, and the first load starts at once.
 * loadCards sends a GET with the shop id and the current page, and its listeners receive this
 * activity. The add button opens the new-card screen for a result, and a reply with result code 1
 * reloads from page 1.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.adapter.RechargeCardAdapter;
import app.bean.Jurisdiction;
import app.bean.RechargeCardTempletExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 充值卡列表页
 *
 */
public class PrepaidPhoneCardsActivity extends BaseActivity implements
		XListView.IXListViewListener {

	private XListView listView;
	List<RechargeCardTempletExBean> cardList;
	RechargeCardAdapter adapter;
	boolean isList = false;
	/**
	 * Current page: showCards replaces the adapter's content when this is 1 and appends otherwise.
	 */
	int page = 1;

	@Override
	protected void init() {
		isList = getIntent().getBooleanExtra("isList", false);
		setContentView(R.layout.prepaid_phone_card);
		setTitle("充值卡");
		initListView();
	}

	@Override
	protected void initView() {
		jurisdiction = new Jurisdiction("开卡充值", "00040402");
	}

	private void initListView() {
		cardList = new ArrayList<RechargeCardTempletExBean>();
		listView = (XListView) findViewById(R.id.prepaid_phone_card);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		adapter = new RechargeCardAdapter(this,
				R.layout.prepaid_phone_card_item2, isList);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new PrepaidCardItemClickListener(this));

		loadCards();
	}

	public void showCards(List<RechargeCardTempletExBean> cartListNew) {

		// Null or empty results leave the list unchanged, so a refresh that returns nothing keeps
		// the old rows.
		if (cartListNew == null || cartListNew.size() == 0)
			return;

		if (page == 1) {
			adapter.replaceCards(cartListNew);
		} else {
			adapter.addCards(cartListNew);
		}
	}

	private void setTitle(String title) {
		findViewById(R.id.ll_return).setOnClickListener(this);
		findViewById(R.id.ll_save).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);

		((TextView) findViewById(R.id.tv_save)).setText("");
		((TextView) findViewById(R.id.tv_save))
				.setBackgroundResource(R.drawable.icon_add);

	}

	@Override
	public void e() {
		page = 1;
		loadCards();
		finishLoading();
	}

	@Override
	public void f() {
		loadCards();
		finishLoading();
	}

	private void finishLoading() {
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.ll_save:
			BeautyApplication.getInstance().trackEvent(
					PageType.Manage_Membert_PayCard_Add, "");
			startActivityForResult(new Intent(this,
					NewPrepaidPhoneCard.class), 1);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("main", "resultCode" + resultCode + "requestCode" + requestCode);
		// Only result code 1 for request 1, the new-card screen, triggers a reload from page 1.
		if (resultCode == 1) {
			if (requestCode == 1) {
				page = 1;
				loadCards();
			}
		}
	}

	private void loadCards() {

		Map<String, String> map = new HashMap<String, String>();
		// An absent shop id is sent as an empty string.
		map.put("shopSerial", "" + prefs.getString("shopId", ""));
		map.put("page", "" + page);
		Log.v("充值卡信息", map.toString());
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance()
				.getRequestQueue(), "http://desktop.app.example/leaguer/recardtempletex/get",
				new PrepaidCardListResponseListener(this),
				new PrepaidCardListErrorListener(this), map);
	}

}
