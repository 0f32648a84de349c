/*
 * Shows one employee's card as three swipeable pages: details, performance and works. Each page is
 * built from the "userId" intent extra, and the performance page also uses "empSerial". Three
 * radio buttons select pages 0 to 2 through selectTab, and StaffCardPageChangeListener receives
 * this activity to handle swipes. Employee info is requested again on every onResume, so returning
 * from the edit screen refreshes it.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.bean.UserTO;
import app.newadapter.ClientPagerAdapter;
import app.ui.BaseFragmentActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;
import app.view.RoundedImageView1;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class StaffCardActivity extends BaseFragmentActivity implements View.OnClickListener  {

	private ViewPager viewPager;
	private ClientPagerAdapter pagerAdapter;
	RadioButton tabRadioA;
	RadioButton tabRadioB;
	RadioButton tabRadioC;
	List<Fragment> fragments;
	TextView sexText;
	UserTO userTO;
	TextView clientNameText;
	RoundedImageView1 avatarImage;

	@Override
	protected void init() {
		// The fragments must exist before initPager, which hands the list to the pager adapter.
		initFragments();
		initPager();
	}

	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		fragments.add(StaffDetailsFragment.newInstance(getIntent().getStringExtra("userId")));
		fragments.add(StaffPerforFragment.newInstance(getIntent().getStringExtra("empSerial"), getIntent().getStringExtra("userId")));
		fragments.add(StaffWorksFragment.newInstance(getIntent().getStringExtra("userId")));

	}

	private void initPager() {
		setContentView(R.layout.staff_card_activity);
		sexText = (TextView) findViewById(R.id.client_sex);
		clientNameText = (TextView) findViewById(R.id.client_name);
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		tabRadioA = (RadioButton) findViewById(R.id.client_rad_a);
		tabRadioB = (RadioButton) findViewById(R.id.client_rad_b);
		tabRadioC = (RadioButton) findViewById(R.id.client_rad_c);
		avatarImage = (RoundedImageView1) findViewById(R.id.staff_details_img);

		findViewById(R.id.left_onck).setOnClickListener(this);
		pagerAdapter = new ClientPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new StaffCardPageChangeListener(this));
			
		tabRadioA.setOnClickListener(this);
		tabRadioB.setOnClickListener(this);
		tabRadioC.setOnClickListener(this);
	
	}
	
	
	/**
	 * Checks c and clears a and b, also making a and b unfocusable; callers pass the tab to select
	 * last, so selectTab(tabRadioA, tabRadioB, tabRadioC) checks C.
	 */
	void selectTab(RadioButton a,RadioButton b,RadioButton c){
		a.setChecked(false);
		a.setFocusableInTouchMode(false);
		a.setFocusable(false);
		b.setChecked(false);
		b.setFocusableInTouchMode(false);
		b.setFocusable(false);
		c.setChecked(true);
		
	}
	
	
	
	@Override
	protected void initJurisdiction() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first show and after every return, including from the edit screen started
		// with request code 1.
		loadUserInfo();
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_onck:
			finish();
			break;
		case R.id.client_datum:
			// Opens the edit screen for the same userId; the refresh afterwards comes from
			// onResume, not from a result handler.
			Intent intent = new Intent(StaffCardActivity.this, ModifyTheStaffInfoActivity.class);
			intent.putExtra("userId", getIntent().getStringExtra("userId"));
			startActivityForResult(intent, 1);
			break;	
		case R.id.client_rad_a:
			selectTab(tabRadioB,tabRadioC,tabRadioA);
			viewPager.setCurrentItem(0);
			break;
		case R.id.client_rad_b:
			selectTab(tabRadioA,tabRadioC,tabRadioB);
			viewPager.setCurrentItem(1);
			break;
		case R.id.client_rad_c:
			selectTab(tabRadioA,tabRadioB,tabRadioC);
			viewPager.setCurrentItem(2);
			break;
		}
	}

	private void loadUserInfo() {
		// Puts userId into the path, so "42" gives ".../employee/get/42", sent as a POST with
		// default headers; the reply goes to StaffCardUserResponseListener.
		String url = DataUtils.format("http://api.staffdesk.example/user/desktop/employee/get/%s",
				getIntent().getStringExtra("userId"));
		RequestHelper.addPostWithQuery(BeautyApplication.getInstance()
				.getRequestQueue(), url, new StaffCardUserResponseListener(this),
				new StaffCardErrorListener(this), RequestHelper.defaultHeaders(), null);
	}

}
