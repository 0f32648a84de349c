/*
 * Hosts the order list as six status tabs in a ViewPager, with search and add buttons in the title
 * bar. initPages builds the tab fragments and their titles, and init binds them to the pager
 * through OrderformAdapter. A search result arrives in onActivityResult, which stores the search
 * text and date range in static fields and shows a title-bar control for clearing them. Clicking
 * that control empties the three fields and makes the visible tab reload from page 1.
 */
package app.newui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.OrderformAdapter;
import app.bean.DT_Order;
import app.ui.BaseFragmentActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.ui.subpage.order.NewOrderDetailsActivity;
import app.ui.subpage.order.OrderAddActivity;
import app.ui.subpage.order.OrderSearchActivity;
import app.ui.subpage.order.OrderformItemFragment;
import app.util.UiHelper;
import app.view.PagerSlidingTabStrip;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentActivity extends BaseFragmentActivity implements View.OnClickListener {

	@Override
	protected void initJurisdiction() {

	}

	private OrderformAdapter orderAdapter;

	private PagerSlidingTabStrip tabStrip;
	public ViewPager viewPager;
	private FragmentManager fragmentManager;

	List<Fragment> fragments;
	private ArrayList<String> statusTitles;

	/**
	 * While true, openOrderDetail ignores taps, so no details screen opens.
	 */
	public boolean isSelectMode = false;
	
	/**
	 * The two lists are parallel: the fragment at index i goes with the title at index i. Status
	 * codes -1, 0, 2, 3, 1, 4 pair with the titles in the order they are added, so both lists must
	 * keep the same length and order when tabs change.
	 */
	public void initPages() {
		fragments = new ArrayList<Fragment>();
		fragments.add(OrderformItemFragment.newInstance(-1));
		fragments.add(OrderformItemFragment.newInstance(0));
		fragments.add(OrderformItemFragment.newInstance(2));
		fragments.add(OrderformItemFragment.newInstance(3));
		fragments.add(OrderformItemFragment.newInstance(1));
		fragments.add(OrderformItemFragment.newInstance(4));

		statusTitles = new ArrayList<String>();
		statusTitles.add("全部");
		statusTitles.add("待付款");
		statusTitles.add("签单挂账");
		statusTitles.add("已取消");
		statusTitles.add("已完成");
		statusTitles.add("已作废");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			BeautyApplication.getInstance().trackEvent(PageType.Order_Search, "");
			Intent intent = new Intent();
			intent.setClass(this, OrderSearchActivity.class).putExtra("title", "订单搜索").putExtra("hint", "请输入订单号快速查询");
			// Request code 200 is the one onActivityResult checks for a search result.
			startActivityForResult(intent, 200);
			break;
		case R.id.title_laft_text:
			// Acts only while the clear control is visible, that is, after a search has been
			// applied.
			if (findViewById(R.id.title_laft_text).getVisibility() == View.VISIBLE) {
				findViewById(R.id.title_laft_text).setVisibility(View.GONE);
				searchText = "";
				beginTime = "";
				overTime = "";
				// Relies on the fragments list having the same order as the pager pages. This
				// holds because the same list is handed to OrderformAdapter.
				OrderformItemFragment fragment = (OrderformItemFragment) fragments.get(viewPager.getCurrentItem());
				fragment.page = 1;
				// Reloads with the status the fragment was created with in initPages. page is set
				// back to 1 first so the first page is fetched.
				fragment.loadOrders(fragment.getArguments().getInt("status"));
			}
			break;
		// 添加
		case R.id.ll_save:
			BeautyApplication.getInstance().trackEvent(PageType.Order_Add, "");
			Intent intent3 = new Intent(this, OrderAddActivity.class);
			// Request code 1 is also used by openOrderDetail; onActivityResult here does nothing
			// for it.
			startActivityForResult(intent3, 1);
			break;

		}
	}

	@Override
	protected void init() {
		// A new list starts unfiltered, as its title shows no filter to clear.
		searchText = beginTime = overTime = "";
		// Must run before the adapter is built below, because OrderformAdapter takes the fragments
		// and statusTitles lists that this call creates.
		initPages();
		fragmentManager = getSupportFragmentManager();
		// The layout is set before every findViewById call that follows, since those lookups need
		// the inflated views.
		setContentView(R.layout.fragment_order_form);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.order_from_tabs);
		findViewById(R.id.ll_return).setOnClickListener(this);
		findViewById(R.id.ll_save).setOnClickListener(this);
		findViewById(R.id.title_laft_text).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("水单列表");

		((ImageView) findViewById(R.id.title_laft)).setImageResource(R.drawable.icon_query80);
		((TextView) findViewById(R.id.tv_save)).setText("");
		findViewById(R.id.tv_save).setBackgroundResource(R.drawable.icon_add);
		// 初始化
		UiHelper.styleTabStrip(tabStrip);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		orderAdapter = new OrderformAdapter(fragmentManager, fragments, statusTitles);

		viewPager.setAdapter(orderAdapter);
		tabStrip.setViewPager(viewPager);
		// The page-change listener is attached to the tab strip rather than to the pager, and it
		// receives this activity.
		tabStrip.setOnPageChangeListener(new ServiceOrderPageChangeListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes must match: a 1001 result from the request made with 200. data is read only
		// in that case, so other returns, which may carry no data, are ignored.
		if (resultCode == 1001 && requestCode == 200) {
			BeautyApplication.getInstance().trackEvent(PageType.Order_Search_Out, "");
			findViewById(R.id.title_laft_text).setVisibility(View.VISIBLE);
			// The extras searchText, begaintime and overtime are read under these exact keys; a
			// missing extra yields null.
			searchText = data.getStringExtra("searchText");
			beginTime = data.getStringExtra("begaintime");
			overTime = data.getStringExtra("overtime");
			Log.i("main", "begaintime" + beginTime + "overtime" + overTime);

		}

	}

	/**
	 * 打开订单详情
	 * 
	 * @param order
	 */
	public void openOrderDetail(DT_Order order) {
		if(!isSelectMode){
		    // The order's id and status are passed as the extras id and state.
		    startActivityForResult(new Intent(this, NewOrderDetailsActivity.class).putExtra("id", order.getId()).putExtra("state", order.getStatus()), 1);
		}
    }
	/**
	 * These fields are static, so the current filter outlives this activity instance and can be
	 * read without a reference to it. init and the clear control reset them to empty strings.
	 */
	public static String searchText;
	public static String beginTime;
	public static String overTime;

	@Override
	public void onResume() {
		super.onResume();
		BeautyApplication.getInstance().trackEvent(PageType.Show_Order, "");
	}
}
