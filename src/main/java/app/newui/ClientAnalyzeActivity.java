/*
 * Shows one customer's analysis screen: a header with name, phone and avatar above a two-page
 * ViewPager holding subscription and expense fragments, switched by two radio tabs. The customer
 * id and starting page arrive in the launching Intent. Every onResume sends two authenticated
 * GETs, one for the customer record and one for the reservation count, each handled by its own
 * listener class that is given this activity. Tab, back and add-button clicks are wired only in
 * showCustomer, so they do nothing until a customer has been shown.
 */
package app.newui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.bean.service.CustomerBean;
import app.newadapter.ClientPagerAdapter;
import app.ui.BaseFragmentActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;
import app.view.RoundedImageView1;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientAnalyzeActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private Dialog progressDialog;
	RadioButton tabA;
	RadioButton tabB;
	private RoundedImageView1 avatarView;
	private TextView nameView;
	private TextView phoneView;
	private int initialPage = 0;
	private View headerView;
	private ClientPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private List<Fragment> fragments;
	public String customerId;
	CustomerBean customer;
	TextView subscribeCountView;
	TextView subscribeSumView;

	@Override
	protected void init() {
		setContentView(R.layout.client_analyze);
		// The page to open first. It defaults to 0, the subscription fragment, when the extra is
		// absent.
		initialPage = getIntent().getIntExtra("page", 0);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tabA = (RadioButton) findViewById(R.id.client_rad_a);
		tabB = (RadioButton) findViewById(R.id.client_rad_b);
		avatarView = (RoundedImageView1) findViewById(R.id.staff_details_img);
		nameView = (TextView) findViewById(R.id.client_name);
		phoneView = (TextView) findViewById(R.id.client_phone);
		customerId = getIntent().getStringExtra("customerId");
		findViewById(R.id.client_datum).setOnClickListener(this);
		nameView=(TextView) findViewById(R.id.client_name);
		phoneView=(TextView) findViewById(R.id.client_phone);
		subscribeCountView=(TextView) findViewById(R.id.subsrcice_num);
		subscribeSumView=(TextView) findViewById(R.id.subsrcice_sum);
		// The fragment list has to exist before the pager adapter is built from it.
		initFragments();
		pagerAdapter = new ClientPagerAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new AnalyzePageChangeListener(this));
		// ViewPager clamps an out-of-range page to the valid range of 0 to 1 here.
		viewPager.setCurrentItem(initialPage);
	}

	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		fragments.add(ClientSubscribeFragment.newInstance(1));
		fragments.add(ClientExpenseFragment.newInstance(2));
	}

	/**
	 * Runs from showCustomer. Calling it again only replaces the same listeners.
	 */
	private void bindClickListeners() {
		tabA.setOnClickListener(this);
		tabB.setOnClickListener(this);
		findViewById(R.id.left_onck).setOnClickListener(this);
		findViewById(R.id.subsrcibe_add_btn).setOnClickListener(this);
	}
	/**
	 * Both requests are sent again on every resume, including the return from SubscribeAddActivity
	 * or ClientDatumActivity, so the header and counts reflect any changes made there.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadCustomerInfo();
		loadReserveCount();
	}
	private void loadCustomerInfo(){
		Map<String, String> params=new HashMap<String, String>();
		params.put("customerId", customerId);
		// The shop id comes from stored preferences. Page 1, size 10 and the desktop product code
		// are fixed query values.
		params.put("rShopId", prefs.getString("shopId", null));
		params.put("page", "1");
		params.put("size", "10");
		params.put("productCode", "desktop");
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				"http://api.salon.example/customer/customer/query", new ClientAnalyzeCustomerListener(this)
				, new ClientAnalyzeErrorListener(this)
				, params);
	}
	private void loadReserveCount(){
		Map<String, String> params=new HashMap<String, String>();
		params.put("customerId", customerId);
		params.put("shopId", prefs.getString("shopId", null));
		
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				"http://api.salon.example/reserve/customer/resere/count/get", new ClientInfoResponseListener(this)
				, new ClientAnalyzeToastErrorListener(this)
				, params);
	}
	/**
	 * Created while the activity is constructed, so it posts to the main thread's looper.
	 */
	private Handler handler = new Handler();
	Runnable refreshTask = new ShowAddButtonTask(this);

	/**
	 * Posts refreshTask, a ShowAddButtonTask bound to this activity, one second later. Repeated
	 * calls queue repeated runs.
	 */
	public void scheduleRefresh() {
		handler.postDelayed(refreshTask, 1000);
	}

	public void hideAddButton() {
		findViewById(R.id.subsrcibe_add_btn).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_onck:
			finish();
			break;
		case R.id.client_datum:
			startActivity(new Intent(ClientAnalyzeActivity.this,ClientDatumActivity.class)
			.putExtra("customerId", customerId));
			
			break;
		case R.id.client_rad_a:
			// switchTab unchecks its first argument and checks its second, so here tab B is
			// cleared and tab A selected before the pager moves to page 0.
			switchTab(tabB, tabA);
			viewPager.setCurrentItem(0);
			break;
		case R.id.client_rad_b:
			switchTab(tabA, tabB);
			viewPager.setCurrentItem(1);
			break;
		case R.id.subsrcibe_add_btn:
			// Request code 1. The name, mobile and gender are read from the customer field, not
			// from the bean passed to showCustomer.
			startActivityForResult(new Intent(this, SubscribeAddActivity.class)
					.putExtra("name", customer.getName())
					.putExtra("phone", customer.getMobile())
					.putExtra("sex", customer.getGender()), 1);
			break;
		}
	}

	/**
	 * Fills the header from the given bean and only at this point binds the tab, back and
	 * add-button clicks. The avatar is loaded only when a head URL is present.
	 */
	void showCustomer(CustomerBean customer) {
		bindClickListeners();
		nameView.setText(customer.getName());
		phoneView.setText(customer.getMobile());
		if(!DataUtils.isEmpty(customer.getHeadUrl()))
			BeautyApplication.getInstance().displayRecordImage(customer.getHeadUrl(), avatarView,1);
	}

	/**
	 * Only the deselected button is made non-focusable. The selected one keeps whatever focus
	 * settings it already had.
	 */
	void switchTab(RadioButton a, RadioButton b) {
		a.setChecked(false);
		a.setFocusableInTouchMode(false);
		a.setFocusable(false);
		b.setChecked(true);
	}

	@Override
	protected void initJurisdiction() {
	}


}
