/*
 * Hosts a one-page ViewPager with a single unfiltered reservation list, and keeps that list's
 * filters in public static fields that SubscribeItemFragment.loadReserves reads when it builds a
 * request. init clears those fields and fills either a date range or a single date from the
 * intent, before the fragment is created. The filter dialog maps each entry to a status and visit
 * status and reloads the list. The clear button empties every filter and reloads, and a picked
 * date is only stored. Because the filters are static, they outlive this activity until init or
 * the clear button resets them.
 */
package app.ui.subpage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.OrderformAdapter;
import app.bean.ApptInfo;
import app.ui.BaseFragmentActivity;
import app.ui.BeautyApplication;
import app.util.UiHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约明细的Activity
 */
public class SubscribeParticularsActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private OrderformAdapter pagerAdapter;
	private ArrayList<String> title;
	public ViewPager viewPager;// 页面
	private FragmentManager fragmentManager;
	private List<Fragment> fragments;// fragment数组
	private List<ApptInfo> infos;
	private TextView title_right_text;
	/**
	 * An empty string in any of these static filters means the fragment leaves that parameter out
	 * of its request.
	 */
	public static String keyword;
	public static String beginDate;
	public static String endDate;
	public static String selectedDate;
	public static String visitStatus;

	private View view;
	/**
	 * 1 means the intent carries a range under "begaintime" and "overtime"; any other value means
	 * a single "date" is read.
	 */
	private int flag=0;
	@Override
	protected void init() {
		// Statics are reset first so filters left from an earlier visit are not sent with this
		// one.
		keyword="";
		beginDate = "";
		endDate = "";
		selectedDate = "";
		visitStatus="";
		flag=this.getIntent().getIntExtra("flg",0);
		if (flag==1) {
			beginDate = this.getIntent().getStringExtra("begaintime");
			endDate = this.getIntent().getStringExtra("overtime");
		} else {
			selectedDate = this.getIntent().getStringExtra("date");
		}
		infos = new ArrayList<ApptInfo>();
		initFragments();
		fragmentManager = getSupportFragmentManager();
		setContentView(R.layout.fragment_partculars);
		findViewById(R.id.ll_return).setOnClickListener(this);
		findViewById(R.id.ll_save).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("预约明细");
		findViewById(R.id.title_laft_text).setOnClickListener(this);
		findViewById(R.id.subscribe_select_date).setOnClickListener(this);
		title_right_text = (TextView) findViewById(R.id.tv_save);
		viewPager = (ViewPager) findViewById(R.id.viewpagers);
		pagerAdapter = new OrderformAdapter(fragmentManager, fragments, title);
		viewPager.setAdapter(pagerAdapter);
		
	}

	/**
	 * Builds one fragment with status -1 (all) and its title; filterByStatus assumes index 0 is
	 * this fragment.
	 */
	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		fragments.add(SubscribeItemFragment.newInstance(-1));

		title = new ArrayList<String>();
		title.add("全部");
	}

	@Override
	protected void initJurisdiction() {
	}

	
	@Override
	public void onResume() {
		super.onResume();
		BeautyApplication
		.getInstance().trackEvent(PageType.Show_Subscribe,"");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			SubscribeParticularsActivity.this.finish();
			break;
		case R.id.ll_save:
			showFilterDialog();
			break;
		case R.id.title_laft_text:
			// Acts only while the clear button is visible. The fragment reads the statics at
			// request time, so they are emptied before it reloads from page 1.
			if (findViewById(R.id.title_laft_text).getVisibility() == View.VISIBLE) {
				findViewById(R.id.title_laft_text).setVisibility(View.GONE);
				keyword = "";
				beginDate = "";
				endDate = "";
				selectedDate = "";
				visitStatus="";
				SubscribeItemFragment subscribeItemFragment = (SubscribeItemFragment) fragments
						.get(viewPager.getCurrentItem());
				subscribeItemFragment.page = 1;
				subscribeItemFragment.loadReserves(subscribeItemFragment.getArguments()
						.getInt("desktopStatus"));
			}
			break;
		case R.id.subscribe_select_date:
			BeautyApplication
			.getInstance().trackEvent(PageType.Subscribe_Date,"");
			startActivityForResult(new Intent(this, SubscribeDateActivity.class),2);
			break;
		}
	}
	
	private Dialog filterDialog;
	private View filterView;
	/**
	 * The dialog is built once and reused. It is anchored at the top right, offset 5dp and 42dp,
	 * with a size of 200 by 300 dp.
	 */
	public void showFilterDialog() {
		if (filterDialog == null) {
			if (filterView == null) {
				filterView = this.getLayoutInflater().inflate(R.layout.photo_choose_subscribe_manage, null);
				filterView.findViewById(R.id.subscribe_state_1).setOnClickListener(new StatusClickListener(1, "全部"));
				filterView.findViewById(R.id.subscribe_state_2).setOnClickListener(new StatusClickListener(2, "已接受"));
				filterView.findViewById(R.id.subscribe_state_3).setOnClickListener(new StatusClickListener(3, "未接受"));
				filterView.findViewById(R.id.subscribe_state_4).setOnClickListener(new StatusClickListener(4, "已完成(未回访)"));
				filterView.findViewById(R.id.subscribe_state_5).setOnClickListener(new StatusClickListener(5, "已完成(已回访)"));
				filterView.findViewById(R.id.subscribe_state_6).setOnClickListener(new StatusClickListener(6, "超时未回访"));
				filterView.findViewById(R.id.subscribe_state_7).setOnClickListener(new StatusClickListener(7, "已取消"));
				filterView.findViewById(R.id.subscribe_state_8).setOnClickListener(new StatusClickListener(8, "爽约"));
			}
			filterDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			filterDialog.setContentView(filterView, new LinearLayout.LayoutParams(UiHelper.dpToPx(this, 200f),
					UiHelper.dpToPx(this, 300f)));
			android.view.WindowManager.LayoutParams wl = filterDialog.getWindow().getAttributes();
			wl.gravity = Gravity.TOP | Gravity.RIGHT;
			wl.x = UiHelper.dpToPx(this, 5f);
			wl.y = UiHelper.dpToPx(this, 42f);
			wl.width = UiHelper.dpToPx(this, 200f);
			wl.height = UiHelper.dpToPx(this, 300f);
			filterDialog.onWindowAttributesChanged(wl);
			filterDialog.setCanceledOnTouchOutside(true);
		}
		filterDialog.show();
	}
	private Handler handler = new Handler();
	/**
	 * Maps menu entries to a desktop status: 1 gives -1 (all), 2 gives 1, 3 gives 0, 7 gives 3 and
	 * 8 gives 6. Entries 4, 5 and 6 all give status 5, with visitStatus "99", "98" and "100". For
	 * example, "completed, not visited back" sends status 5 with visitStatus "99".
	 */
	class StatusClickListener implements View.OnClickListener {

		int status = 0;
		String label = "";

		StatusClickListener(int status, String label) {
			this.status = status;
			this.label = label;
		}

		@Override
		public void onClick(View v) {
			// visitStatus is set before filterByStatus because the reload it starts reads the
			// static at request time.
			if (status == 1) {
				visitStatus="";
				filterByStatus(-1);
			} else if (status == 2) {
				visitStatus="";
				filterByStatus(1);
			} else if (status == 3) {
				visitStatus="";
				filterByStatus(0);
			}else if (status == 4) {
				visitStatus="99";
				filterByStatus(5);
			}else if (status == 5) {
				visitStatus="98";
				filterByStatus(5);
			}else if (status == 6) {
				visitStatus="100";
				filterByStatus(5);
			} else if (status == 7) {
				visitStatus="";
				filterByStatus(3);
			} else if (status == 8) {
				visitStatus="";
				filterByStatus(6);
			}
			// The chosen label replaces the title's right-hand text, so the current filter stays
			// visible.
			title_right_text.setText(label);
			if (filterDialog != null && filterDialog.isShowing()) {
				filterDialog.dismiss();
			}
		}

	}
	
	/**
	 * The status is written into the arguments because onResume, e() and f() read it
	 * from there. The adapter mode is kept in step and the list restarts at page 1.
	 */
	public void filterByStatus(final int status) {
		// Always index 0, the only fragment, whatever page the pager shows.
		SubscribeItemFragment subscribeItemFragment = (SubscribeItemFragment) fragments
				.get(0);
		subscribeItemFragment.getArguments()
		.putInt("desktopStatus", status);
		subscribeItemFragment.setDesktopStatus(status);
		subscribeItemFragment.resetAndReload();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("main", "requestCode"+requestCode+"resultCode"+resultCode);
		// Result 1001 for request 100 brings back a search keyword and range; flag is left as it
		// was.
		if (requestCode == 100 && resultCode == 1001) {
			BeautyApplication
			.getInstance().trackEvent(PageType.Subscribe_Search_Out,"");
			findViewById(R.id.title_laft_text).setVisibility(View.VISIBLE);
			keyword = data.getStringExtra("searchText");
			beginDate = data.getStringExtra("begaintime");
			endDate = data.getStringExtra("overtime");
		}
		if (resultCode == 1 && requestCode == 2) {
			findViewById(R.id.title_laft_text).setVisibility(View.VISIBLE);
			selectedDate = data.getStringExtra("time");
		}
	}
	
	/**
	 * Shows the clear button and reloads the current page's fragment from page 1 with the filters
	 * currently held in the statics.
	 */
	public void refreshCurrentPage() {
		findViewById(R.id.title_laft_text).setVisibility(View.VISIBLE);
		((SubscribeItemFragment) fragments.get(viewPager.getCurrentItem())).resetAndReload();
	}
}
