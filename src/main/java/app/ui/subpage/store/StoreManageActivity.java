/*
 * Store management screen: a FragmentTabHost with three tabs (basic information, business settings
 * and announcements), each backed by one of the fragment classes below. Tabs are built from three
 * parallel arrays indexed by position, and tab changes go to StoreManageTabListener.
 * BusinessStatusCheckListener writes reserveStatus when the reservation checkbox changes.
 */
package app.ui.subpage.store;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import app.bean.Jurisdiction;
import app.ui.BaseFragmentActivity;

import com.rentelor.beautyorder.R;

public class StoreManageActivity extends BaseFragmentActivity {
	
	
	protected ProgressDialog progressDialog;
	/**
	 * Parallel arrays: entry i of each describes tab i, so adding a tab means extending all three
	 * in the same order.
	 */
	private Class<?> fragmentClasses[] = new Class<?>[] { BasicInformationFragment.class, BusinessSetFragment.class,
			StoreNoticeFragment.class};
	private int tabIcons[] = new int[] { R.drawable.tab_store_basic_btn, R.drawable.tab_store_setting_btn,
			R.drawable.tab_store_notice_btn};
	private String tabTitles[] = new String[] { "基本信息", "营业设置", "活动公告"};
	private LayoutInflater inflater;
	public FragmentTabHost tabHost;
	public android.support.v4.app.FragmentManager fragmentManager;
	/**
	 * "1" or "0" as last set from the business-settings checkbox; null until then.
	 */
	String reserveStatus;
	
	
	
	@Override
	protected void init() {
		// The layout must be set before initTabs looks up the tab host inside it.
		setContentView(R.layout.store_manage);
	
		initTabs();
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void initTabs() {
		inflater = LayoutInflater.from(this);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before addTab; the fragments are placed in the realtabcontent container.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabHost.getTabWidget().setDividerDrawable(R.color.white);
		int count = fragmentClasses.length;
		for (int i = 0; i < count; i++) {
			// The tab title also serves as the tab's tag.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
			tabHost.addTab(tabSpec, fragmentClasses[i], null);
		}
		tabHost.setOnTabChangedListener(new StoreManageTabListener(this));
	}

	

	private View createTabView(int i) {
		View tabView = inflater.inflate(R.layout.tab_item_view, null);
		ImageView imageView = (ImageView) tabView.findViewById(R.id.imageview);
		imageView.setImageResource(tabIcons[i]);
		TextView textView = (TextView) tabView.findViewById(R.id.textview);
		textView.setText(tabTitles[i]);
		return tabView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void initJurisdiction() {
		// 权限
		this.jurisdiction = new Jurisdiction("门店", "000401");
	}

	
}
