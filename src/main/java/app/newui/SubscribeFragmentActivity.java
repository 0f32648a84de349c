/*
 * Appointment list screen: a tab strip over a ViewPager with six list fragments, each created with
 * its own status code. The search screen (request 100) and date picker (request 2) return filter
 * values into the static fields, which are cleared on init and by the clear-filter control
 * title_laft_text. That control is shown while a filter is active; tapping it clears the filters,
 * resets the current fragment to page 1 and reloads it. The add button opens SubscribeAddActivity.
 */
package app.newui;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.adapter.OrderformAdapter;
import app.bean.ApptInfo;
import app.ui.BaseFragmentActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.ui.subpage.SubscribeDateActivity;
import app.ui.subpage.SubscribeItemFragment;
import app.ui.subpage.order.OrderSearchActivity;
import app.util.UiHelper;
import app.view.PagerSlidingTabStrip;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFragmentActivity extends BaseFragmentActivity implements View.OnClickListener{
	private OrderformAdapter adapter;

	private List<Fragment> fragments;

	private FragmentManager fragmentManager;

	public ViewPager viewPager;
	// 顶部的导航栏
	private PagerSlidingTabStrip tabStrip;

	private ArrayList<String> tabTitles;
	/**
	 * Shared filter state, cleared to empty strings on each init and when the filter is cleared.
	 */
	public static String searchText;
	public static String beginTime;
	public static String overTime;
	public static String selectedDate;
	private List<ApptInfo> appointments;

	@Override
	protected void init() 
	{
		// initTabs must run before the adapter is built, because the adapter takes the fragments
		// and titles lists.
		appointments = new ArrayList<ApptInfo>();
        initTabs();
        fragmentManager = getSupportFragmentManager();

        setContentView(R.layout.fragment_subscribe);
        findViewById(R.id.subscribe_select_date).setOnClickListener(this);
        findViewById(R.id.subsrcibe_add_btn_cl).setOnClickListener(this);
        findViewById(R.id.ll_return).setOnClickListener(this);
        findViewById(R.id.ll_save).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_title)).setText("预约列表");
        findViewById(R.id.title_laft_text).setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpagers);
        adapter = new OrderformAdapter(fragmentManager, fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.subscribe_tabs);
        UiHelper.styleTabStrip(tabStrip);
        tabStrip.setViewPager(viewPager);
        
        searchText = "";
    	beginTime = "";
    	overTime = "";
    	selectedDate = "";
	}

	/**
	 * The fragment list and title list are paired by index: statuses -1, 0, 1, 5, 3 and 6 map to
	 * the six titles in order, so both lists must change together.
	 */
	private void initTabs() {
		this.fragments = new ArrayList<Fragment>();

		fragments.add(SubscribeItemFragment.newInstance(-1));
		fragments.add(SubscribeItemFragment.newInstance(0));
		fragments.add(SubscribeItemFragment.newInstance(1));
		fragments.add(SubscribeItemFragment.newInstance(5));
		fragments.add(SubscribeItemFragment.newInstance(3));
		fragments.add(SubscribeItemFragment.newInstance(6));
		this.tabTitles = new ArrayList<String>();
		this.tabTitles.add("全部");
		this.tabTitles.add("未接受");
		this.tabTitles.add("已接受");
		this.tabTitles.add("已完成");
		this.tabTitles.add("已取消");
		this.tabTitles.add("爽约");

	}
	Handler handler=new Handler();
	Runnable refreshTask=new ShowSubscribeButtonRunnable(this);
	/**
	 * Posts the same ShowSubscribeButtonRunnable one second later on the main-thread handler.
	 */
	public void scheduleRefresh(){
		handler.postDelayed(refreshTask, 1000);
	}
	public void hideAddButton(){
		findViewById(R.id.subsrcibe_add_btn).setVisibility(View.GONE);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		BeautyApplication.getInstance().trackEvent(PageType.Show_Subscribe, "");
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.ll_save:
			
			BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Search, "");
			
			intent=new Intent();
			intent.setClass(this, OrderSearchActivity.class)
			.putExtra("title", "预约搜索")
			.putExtra("hint", "请输入工号/手机号快速搜索");
			startActivityForResult(intent, 100);
			break;
			
		case R.id.title_laft_text:
			if(findViewById(R.id.title_laft_text).getVisibility()==View.VISIBLE){
				findViewById(R.id.title_laft_text).setVisibility(View.GONE);
				searchText = "";
		    	beginTime = "";
		    	overTime = "";
		    	selectedDate = "";
				// Only the fragment currently shown is reset and reloaded, using the
				// "desktopStatus" argument it was created with.
				SubscribeItemFragment subscribeItemFragment=(SubscribeItemFragment)fragments.get(viewPager.getCurrentItem());
				subscribeItemFragment.page=1;
				subscribeItemFragment.loadReserves(subscribeItemFragment.getArguments().getInt("desktopStatus"));
			}
			break;
		
		case R.id.subscribe_select_date:
			BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Date, "");
			startActivityForResult(new Intent(this,SubscribeDateActivity.class),2);
			break;
			
		case R.id.subsrcibe_add_btn_cl:
			BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Add, "");
			startActivityForResult(new Intent(this,SubscribeAddActivity.class),1);
			break;
			
		default:
			break;
		} 
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("main", "requestCode"+requestCode+"resultCode"+resultCode);
		if(requestCode==100 && resultCode==1001){
			BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Search_Out, "");
			findViewById(R.id.title_laft_text).setVisibility(View.VISIBLE);
			searchText = data.getStringExtra("searchText");
	    	beginTime = data.getStringExtra("begaintime");
	    	overTime = data.getStringExtra("overtime");
		}
		
		if(resultCode==1&&requestCode==2){
			findViewById(R.id.title_laft_text).setVisibility(View.VISIBLE);
			selectedDate = data.getStringExtra("time");
		}
	}
	
	
	/**
	 * Reveals the clear-filter control and has the visible fragment reset and reload itself.
	 */
	public void refreshCurrentFragment() {
		findViewById(R.id.title_laft_text).setVisibility(View.VISIBLE);
		SubscribeItemFragment fragment = (SubscribeItemFragment)fragments.get(viewPager.getCurrentItem());
		fragment.resetAndReload();
	}
	@Override
	protected void initJurisdiction() {
	}
}
