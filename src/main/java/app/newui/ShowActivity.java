/*
 * Serves as the home screen, showing the shop name, a two-page pager of charts, shortcut buttons
 * to other screens, a store menu dialog and a share action. init finishes the activities tracked
 * by ActivityStack, wires the views, starts background and network requests, and checks that staff
 * info exists. onResume reloads the shop and calls onRefresh, which requests notices and the trend
 * and then schedules two delayed tasks on the main-thread Handler. Network replies go to listener
 * classes constructed with this activity, while the prefs, the charts and the shop field hold the
 * state the methods here read.
 */
package app.newui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bean.Notice;
import app.bean.Shop;
import app.bean.ShopImage;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.project.ProjectManageActivity;
import app.ui.subpage.staff.ModifyTheStaffInfoActivity;
import app.ui.subpage.staff.NewStaffManageActivity;
import app.ui.subpage.store.StoreManageActivity;
import app.ui.work.SalesActivity;
import app.util.ActivityStack;
import app.util.ApiUrls;
import app.util.AppInfoUtil;
import app.util.DataUtils;
import app.util.DeviceUtil;
import app.util.DialogHelper;
import app.util.RequestHelper;
import app.util.StringUtil;
import app.util.share.ShareUtil;
import app.view.SubscribeChartView;

import cn.jpush.android.api.JPushInterface;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	// 引导页
	private ViewPager guidePager;
	private List<View> pageViews;
	private int[] pageImages;

	private RelativeLayout indicatorLayout;

	private LinearLayout shareLayout;

	SubscribeChartView trendChart;
	SubscribeChartView turnoverChart;

	/**
	 * Seven placeholder axis labels shared by both charts when they are created; values holds the
	 * matching seven zeros.
	 */
	ArrayList<String> dateLabels;
	List<Double> values;

	private View bgView;
	private TextView titleText;
	private TextView reportTitle;

	SwipeRefreshLayout refreshLayout;

	/**
	 * Created with the activity on the main thread, so the tasks onRefresh posts run on the UI
	 * thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void init() {

		// Clears whatever activities ActivityStack tracks and then registers this one, so this
		// screen heads a fresh stack.
		ActivityStack.getInstance().finishAll();
		ActivityStack.getInstance().push(this);
		setContentView(R.layout.show_new);
		guidePager = (ViewPager) findViewById(R.id.guides);
		indicatorLayout = (RelativeLayout) findViewById(R.id.home_select_indicator);
		shareLayout = (LinearLayout) findViewById(R.id.ll_share);

		shareLayout.setOnClickListener(this);

		bgView = findViewById(R.id.show_bg);
		titleText = (TextView) findViewById(R.id.show_title_tex);
		reportTitle = (TextView) findViewById(R.id.tv_report_title);

		// refreshLayout
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		refreshLayout.setOnRefreshListener(this);
		// Takes four colors: dark blue is given twice, then bright blue twice.
		refreshLayout.setColorScheme(android.R.color.holo_blue_dark, android.R.color.holo_blue_dark, android.R.color.holo_blue_bright, android.R.color.holo_blue_bright);

		// 获得默认配置
		this.prefs = getSharedPreferences("beautyorder", Context.MODE_PRIVATE);
		// prefs is reassigned to the beautyorder file just above. It must come first, because
		// every request method called below reads shopId, userId or mobile from it.
		prefs.edit().putBoolean("automatic", true).commit();
		initListeners();
		// Runs ShowActivityDnsRequestRunnable on a separate thread. init does not wait for it.
		new Thread(new ShowActivityDnsRequestRunnable(this)).start();
		logoutToLogin();
		// Overwrites the fixed title set in initListeners, so the stored shopName is what gets
		// shown; an empty string is shown when none is stored.
		titleText.setText(prefs.getString("shopName", ""));
		bindPushToken();
		BeautyApplication.isLoggedIn = false;
		BeautyApplication.isLoggedOut = true;

		// Runs last. When no empNo is stored, it opens the staff-info screen with isWork true and
		// finishes this activity, after the rest of init has already run.
		checkStaffInfo();

	}

	private void checkStaffInfo() {
		if (DataUtils.isEmpty(prefs.getString("empNo", ""))) {
			DialogHelper.showToast(this, "请先设置您的资料信息");
			startActivityForResult(new Intent(this, ModifyTheStaffInfoActivity.class).putExtra("isWork", true), 1);
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the shop on every resume so shareShop works from current details; onRefresh then
		// repeats the notice and trend requests.
		loadShopInfo();
		onRefresh();
	}

	final void updateCollectHint() {
		// collect defaults to true, so both views show until the preference is set to false. When
		// hidden, INVISIBLE keeps their layout space.
		if (prefs.getBoolean("collect", true)) {
			findViewById(R.id.show_new_cashiers_hint).setVisibility(View.VISIBLE);
			findViewById(R.id.show_new_cashiers).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.show_new_cashiers_hint).setVisibility(View.INVISIBLE);
			findViewById(R.id.show_new_cashiers).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			startActivity(new Intent(this, SystemActivity.class));
			break;

		case R.id.ll_share:
			shareShop();
			break;

		case R.id.show_new_subscribe:
			startActivity(new Intent(this, SubscribeFragmentActivity.class));
			break;

		// 分析
		case R.id.show_new_analyze:
			startActivity(new Intent(this, ClientListActivity.class));
			break;
		// 员工
		case R.id.show_new_staff:
			startActivity(new Intent(this, NewStaffManageActivity.class));
			break;
		// 设置

		case R.id.show_new_store:
			showStoreMenu();
			break;

		// 收银
		case R.id.show_new_cashiers:
			startActivity(new Intent(this, WorkbenchActivity.class));
			break;

		case R.id.store_set_btn:
			startActivity(new Intent(this, StoreManageActivity.class));
			// Each store-menu action starts its screen, then dismisses the dialog if it is still
			// showing. storeDialog is null until showStoreMenu has run once, hence the null check.
			if (storeDialog != null && storeDialog.isShowing()) {
				storeDialog.dismiss();
			}
			break;
		case R.id.project_btn:
			startActivity(new Intent(this, ProjectManageActivity.class));
			if (storeDialog != null && storeDialog.isShowing()) {
				storeDialog.dismiss();
			}
			break;
		case R.id.sales_btn:
			startActivity(new Intent(this, SalesActivity.class));
			if (storeDialog != null && storeDialog.isShowing()) {
				storeDialog.dismiss();
			}
			break;

		}
	}

	/** 初始化页面中的监听器 */
	private void initListeners() {
		findViewById(R.id.left_btn).setOnClickListener(this);
		findViewById(R.id.show_new_subscribe).setOnClickListener(this);
		findViewById(R.id.show_new_analyze).setOnClickListener(this);
		findViewById(R.id.show_new_staff).setOnClickListener(this);
		findViewById(R.id.show_new_store).setOnClickListener(this);
		findViewById(R.id.show_new_information).setOnClickListener(this);
		findViewById(R.id.show_new_cashiers).setOnClickListener(this);
		// Placeholder title; init replaces it with the stored shopName right after this method
		// returns.
		titleText.setText("莘庄店");

		pageViews = new ArrayList<View>();

		// 初始化图表数据
		dateLabels = new ArrayList<String>();
		values = new ArrayList<Double>();

		dateLabels.add("4月6日");
		dateLabels.add("11");
		dateLabels.add("16");
		dateLabels.add("21");
		dateLabels.add("26");
		dateLabels.add("31");
		dateLabels.add("5月6日");

		values.add(0.0);
		values.add(0.0);
		values.add(0.0);
		values.add(0.0);
		values.add(0.0);
		values.add(0.0);
		values.add(0.0);

		// Both charts start from the same labels and zero values, with 100 as their maximum. The
		// last argument, 1 or 2, is the type passed on to SubscribeChartView.
		trendChart = createTrendChart(dateLabels, values, 100D, 1);
		trendChart.setOnClickListener(new OpenSubscribeReportClickListener(this));
		turnoverChart = createTrendChart(dateLabels, values, 100D, 2);
		// Page order matters: index 0 is the chart built with type 1 and index 1 the one with type
		// 2. onPageSelected styles by these positions.
		pageViews.add(trendChart);
		pageViews.add(turnoverChart);

		guidePager.setAdapter(new GuidePagerAdapter());
		guidePager.setOnPageChangeListener(new GuidePageChangeListener(0));

	}

	@Override
	public void onRefresh() {
		// Called from onResume and from a swipe. It resends the notice and trend requests, then
		// posts the reload task at 500 ms and the stop task at 1000 ms, so the reload always runs
		// before the refresh indicator is stopped.
		logoutToLogin();
		loadTrend();
		handler.postDelayed(new ShowActivityReloadRunnable(this), 500);
		handler.postDelayed(new StopRefreshRunnable(this), 1000);
	}

	@Override
	protected void initView() {
	}

	private long lastBackTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Two back presses within 2000 ms exit the app. Example: a press at 0 ms shows the
			// toast and stores the time, and a press at 1500 ms finishes and exits the process. A
			// press at 2500 ms would instead show the toast again and restart the window.
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				DialogHelper.showToast(this, "再按一次退出程序");
				lastBackTime = System.currentTimeMillis();
			} else {
				BeautyApplication.getInstance().trackLeaveApp();
				this.finish();
				com.k.a.g.e(this);
				System.exit(0);
			}
			// Back is always consumed here, so the default back handling never runs for it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 获取公告提醒
	 */
	public void logoutToLogin() {
		// The notice request sends the stored userId as device_id, along with an empty
		// access_token.
		Map<String, String> params = new HashMap<String, String>();
		params.put("device_id", prefs.getString("userId", ""));
		params.put("access_token", "");

		System.out.println("Params:" + params);
		RequestHelper.addPostRequest(BeautyApplication.getInstance().getRequestQueue(), "http://api.salonbook.example/message/notice/alert/p/desktop",
				new NoticeListResponseListener(this), new NoticeErrorListener(this), params);
	}

	/**
	 * The title and content come from the notice. Both buttons' listeners are given the notice so
	 * they can act on it.
	 */
	void showNoticeDialog(Notice notice) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setTitle(notice.getTitle());
		builder.setMessage(notice.getContent());
		builder.setPositiveButton("立即查看", new NoticeOpenDialogClickListener(this, notice));
		builder.setNegativeButton("知道了", new NoticeDismissDialogClickListener(this, notice));
		builder.show();
	}

	/**
	 * Sends a JSON body holding noticeid, built with Gson. Alongside it goes a params map with
	 * device_id from the stored userId and an empty access_token.
	 */
	void markNoticeRead(String noticeId) {
		com.google.gson.Gson json = new com.google.gson.Gson();

		Map<String, String> data = new HashMap<String, String>();
		Map<String, String> params = new HashMap<String, String>();
		data.put("noticeid", noticeId);

		params.put("access_token", "");

		params.put("device_id", prefs.getString("userId", ""));

		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), "http://api.salonbook.example/message/notice/read/p/desktop",
				new ReadNoticeResponseListener(this), new ShowActivityErrorListener(this), json.toJson(data), params, "application/json");

	}

	protected void onSetupLayout() {
	}

	/**
	 * Sizes the child to the full display width and height (the factor 1 leaves them unchanged)
	 * and centers it in a new RelativeLayout, which is returned.
	 */
	protected View wrapInCenteredLayout(View child) {
		final DisplayMetrics dm = getResources().getDisplayMetrics();
		int width = 1 * dm.widthPixels;
		int height = 1 * dm.heightPixels;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		RelativeLayout parent = new RelativeLayout(this);
		parent.addView(child, layoutParams);
		return parent;
	}

	/**
	 * Pages are the prebuilt views in pageViews, so the pager never inflates anything itself.
	 */
	class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because instantiateItem returns the view itself as the
			// page key.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			// Removes by position from the same list, so pageViews must not change while the pager
			// uses it.
			container.removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageViews.get(position));
			return pageViews.get(position);
		}
	}

	/**
	 * create the chartview
	 * 
	 * @param labels
	 * @param values
	 * @param maxValue
	 * @return
	 */
	private SubscribeChartView createTrendChart(List<String> labels, List<Double> values, Double maxValue, int type) {
		SubscribeChartView chart = new SubscribeChartView(this, labels, values, maxValue, type);
		return chart;
	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		int currentPage = 0;

		public GuidePageChangeListener(int currentPage) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Position 0 gets the blue trend styling. Every other position, here only 1, gets the
			// purple turnover styling.
			if (position == 0) {
				findViewById(R.id.title_state).setBackgroundColor(Color.parseColor("#12BDF5"));
				bgView.setBackgroundResource(R.drawable.convention_bg);
				reportTitle.setText("预约走势");
				reportTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dot_blue, 0, 0, 0);

			} else {
				reportTitle.setText("预约营业额");
				reportTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dot_purple, 0, 0, 0);
				findViewById(R.id.title_state).setBackgroundColor(Color.parseColor("#65477B"));
				bgView.setBackgroundResource(R.drawable.turnover_bg);
			}
			currentPage = position;

		}

	}

	/**
	 * 加载预约走势
	 */
	private void loadTrend() {

		HashMap<String, String> params = new HashMap<String, String>();
		// The stored shop id fills the %s slot of the URL path; the params map stays empty.
		String url = DataUtils.format("http://api.salonbook.example/reserve/desktop/%s/reserve/trend/get", prefs.getString("shopId", ""));
		Log.d("aa", url);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), url, new ShowActivityReserveTrendListener(this),
				new ShowActivityNetErrorListener(this), params);
	}

	/**
	 * Expects a string of the form yyyy-MM-dd. Type 1 takes characters 5 and 6 as the month and
	 * everything from index 8 as the day, turning yyyy-MM-dd into MM月dd日. Any other type keeps
	 * only dd. A string shorter than 8 characters throws StringIndexOutOfBoundsException.
	 */
	String formatDate(String date, int type) {
		if (type == 1) {
			return date.substring(5, 7) + "月" + date.substring(8) + "日";
		} else {
			return date.substring(8);
		}
	}

	// 设置菜单对话框
	private View storeDialogView;
	Dialog storeDialog;

	public void showStoreMenu() {
		// The dialog and its view are built on the first call only and reused afterwards, so their
		// click listeners are attached once.
		if (storeDialog == null) {
			if (storeDialogView == null) {
				storeDialogView = getLayoutInflater().inflate(R.layout.store_set_dialog, null);
				storeDialogView.findViewById(R.id.store_set_btn).setOnClickListener(this);
				storeDialogView.findViewById(R.id.project_btn).setOnClickListener(this);
				storeDialogView.findViewById(R.id.sales_btn).setOnClickListener(this);
				storeDialogView.findViewById(R.id.cancel).setOnClickListener(new ShowActivityDismissListener(this));
			}
			storeDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			storeDialog.setContentView(storeDialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Window window = storeDialog.getWindow();
			// 设置显示动画
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			// The y offset is set to the display height. With width MATCH_PARENT and height
			// WRAP_CONTENT, the menu spans the full screen width.
			wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
			// 以下这两句是为了保证按钮可以水平满屏
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

			// 设置显示位置
			storeDialog.onWindowAttributesChanged(wl);
			// 设置点击外围解散
			storeDialog.setCanceledOnTouchOutside(true);
		}

		// Every call ends here and shows the cached dialog.
		storeDialog.show();
	}

	private void shareShop() {
		// Without shop details the share fails with a toast and loadShopInfo is started again; the
		// user has to tap share once more.
		if (shop == null) {
			showToast("分享失败，请重试");
			// 加载店铺信息
			loadShopInfo();
		} else {
			String address = "";
			// The address is appended with a leading space only when it is non-empty. For example,
			// name A and address B give "A B", while an empty address gives just "A".
			if (!StringUtil.isEmpty(shop.getAddress())) {
				address = " " + shop.getAddress();
			}
			String link = "http://m.salonshare.example/html/findShopDetail.html?isShare=1&id=" + shop.getId();
			ShareUtil.showShareEx(this, 3, shop.getName() + address, link, getShareImage(), null);
		}
	}

	private String getShareImage() {
		if (shop != null && shop.getImages() != null) {
			// Returns the first image with a non-empty URL, with ApiUrls.thumbnail200Suffix
			// appended. It returns an empty string when the shop, its image list or every URL is
			// missing.
			for (ShopImage img : shop.getImages()) {
				if (!DataUtils.isEmpty(img.getUrl())) {
					return img.getUrl() + ApiUrls.thumbnail200Suffix;
				}
			}
		}
		return "";
	}

	/** 当前的店铺详情 */
	Shop shop;

	/** 提取店铺的完整信息 */
	private void loadShopInfo() {
		// The progress indicator is shown before the request, which fetches the shop by the stored
		// shopId placed in the URL path.
		showProgress("数据加载中...");
		HashMap<String, String> params = new HashMap<String, String>();
		String url = DataUtils.format("http://api.salonbook.example/shop/get/%s", prefs.getString("shopId", ""));
		Log.d("aa", "url = " + url);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), url, new ShowShopInfoListener(this),
				new ShowActivityFailureListener(this), params);
	}

	private SharedPreferences prefs2 = null;

	/** 向推送服务器绑定pushToken */
	public boolean bindPushToken() {
		// These values are sent as a JSON body. The JPush registration ID goes both into the body
		// as pushToken and into the URL path.
		Map<String, String> params = new HashMap<String, String>();
		params.put("deviceId", AppInfoUtil.getDeviceId(BeautyApplication.getInstance()));
		params.put("phone", prefs.getString("mobile", ""));
		params.put("phoneType", "Android");
		params.put("phoneVersion", DeviceUtil.getSystemVersion());
		params.put("appName", "desktop");
		params.put("appVersion", AppInfoUtil.getVersionName(this));
		params.put("userId", prefs.getString("userId", ""));
		params.put("userName", prefs.getString("userName", ""));
		params.put("pushToken", JPushInterface.getRegistrationID(this));

		Log.d("aa", "push bind params : " + gson.toJson(params));
		String url = DataUtils.format("http://api.salonbook.example/message/push/%s/app/%s/token/%s", "desktop", "Android", JPushInterface.getRegistrationID(this));
		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), url, new PushBindResponseListener(this),
				new ShowErrorPrintListener(this), gson.toJson(params), RequestHelper.defaultHeaders(), "application/json");

		// Returns true regardless of outcome; the reply arrives later in PushBindResponseListener
		// or ShowErrorPrintListener.
		return true;
	}

	/** 加载经营走势 **/
	final void loadBusinessTrend() {

		HashMap<String, String> params = new HashMap<String, String>();
		// Follows the same pattern as loadTrend but on the business-trend path, with
		// BusinessTrendResponseListener receiving the reply.
		String url = DataUtils.format("http://api.salonbook.example/reserve/%s/bussiness/trend/get", prefs.getString("shopId", ""));
		Log.d("aa", url);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), url, new BusinessTrendResponseListener(this),
				new ShowNetworkErrorListener(this), params);
	}
}
