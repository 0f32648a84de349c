/*
 * Hosts four sales-summary fragments (service, card sale, product, recharge) in a ViewPager, each
 * built with the date and date type taken from the launching Intent. A DateChooserView reports
 * each new selection through onChose. onChose passes the date to every fragment without loading,
 * then reloads only the page the adapter reports as current. The other fragments keep the new date
 * for their next load.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.adapter.ReportAdapter;
import app.view.DateChooserView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends FragmentActivity implements View.OnClickListener, DateChooserView.OnChoseListener {

	protected SharedPreferences preferences;

	private ViewPager viewPager;
	
	private SalesSumServiceDetailFragment serviceFragment;
	private SalesSumCardSaleDetailFragment cardSaleFragment;
	private SalesSumProductDetailFragment productFragment;
	private SalesSumRechargeDetailFragment rechargeFragment;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private ReportAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.rentelor.beautyorder.R.layout.activity_report);
		this.viewPager = (ViewPager)findViewById(com.rentelor.beautyorder.R.id.viewpager);
		// With no extra, the type defaults to day (0); "dateFrom" is expected in yyyy-MM-dd form.
		int dateType = this.getIntent().getIntExtra("dateType",0);
		String date = this.getIntent().getStringExtra("dateFrom");
		this.serviceFragment = new SalesSumServiceDetailFragment(date, dateType);
		this.cardSaleFragment = new SalesSumCardSaleDetailFragment(date, dateType);
		this.productFragment = new SalesSumProductDetailFragment(date, dateType);
		this.rechargeFragment = new SalesSumRechargeDetailFragment(date, dateType);
		// The order of this list sets the page indexes: 0 service, 1 card sale, 2 product, 3
		// recharge. Both the "position" extra and refreshFragment rely on this order.
		fragments.add(serviceFragment);
		fragments.add(cardSaleFragment);
		fragments.add(productFragment);
		fragments.add(rechargeFragment);
		this.adapter = new ReportAdapter(this.getSupportFragmentManager(), viewPager, fragments);
		this.viewPager.setAdapter(adapter);
		setTitle("营业额统计");
		
		DateChooserView dateChooser = (DateChooserView) findViewById(R.id.date_chooser_view);
		dateChooser.setOnChoseListener(this);
		if(dateType == 1){
			// The chooser takes the first seven characters, the yyyy-MM part, when showing a
			// month.
			dateChooser.setDate(date.substring(0, 7));	// 日期
			dateChooser.setDateType(1);	// 月
		}else{
			dateChooser.setDate(date);	// 日期
		}
		
		// Opens on the page the caller asked for, or the first page when no position is given.
		int page = this.getIntent().getIntExtra("position", 0);
		this.viewPager.setCurrentItem(page);
	}

	/**
	 * Besides setting the title text, this hides the save button and sends return-button clicks to
	 * onClick, which closes the activity.
	 */
	public void setTitle(String title) {
		((TextView) findViewById(com.rentelor.beautyorder.R.id.tv_title)).setText(title + "");
		findViewById(com.rentelor.beautyorder.R.id.tv_save).setVisibility(View.GONE);
		findViewById(R.id.ll_return).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.rentelor.beautyorder.R.id.ll_return:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onChose(String date, int dateType) {
		// Passing false stops all four fragments from sending requests at once, so only the
		// visible page reloads below.
		this.serviceFragment.setDate(date, dateType, false);
		this.cardSaleFragment.setDate(date, dateType, false);
		this.productFragment.setDate(date, dateType, false);
		this.rechargeFragment.setDate(date, dateType, false);
		int idx = adapter.getCurrentPage();
		refreshFragment(idx);
	}

	/**
	 * Indexes outside 0 to 3 reload nothing.
	 */
	private void refreshFragment(int idx){
		if(idx == 0){
			serviceFragment.loadData();
		}else if(idx == 1){
			cardSaleFragment.loadData();
		}else if(idx == 2){
			productFragment.loadData();
		}else if(idx == 3){
			rechargeFragment.loadData();
		}
	}
}
