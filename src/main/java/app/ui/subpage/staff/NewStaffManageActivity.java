/*
 * Shows the shop's staff in a list that can be pulled from either end, with buttons that open the
 * ranking, works and turnover-split screens and a small top-right menu for adding, auditing and
 * dismissing staff. loadStaff requests the staff for the stored shop id and sends pageNo as the
 * "page" parameter; onStaffLoaded replaces the adapter contents when pageNo is 1 and appends them
 * otherwise. setRefreshing(true) starts a refresh at startup and again whenever a child screen
 * returns result code 1.
 */
package app.ui.subpage.staff;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.adapter.UserAdapter;
import app.bean.UserTO;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.report.SubscribeRankEmpActivity;
import app.util.DataUtils;
import app.util.RequestHelper;
import app.util.UiHelper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//////////////////员工首页界面
public class NewStaffManageActivity extends BaseActivity {

	PullToRefreshListView staffListView;
	private UserAdapter staffAdapter;
	List<UserTO> staffList;
	Dialog menuDialog;
	private View menuView;
	/**
	 * Page 1 makes onStaffLoaded replace the list; any other value makes it append.
	 */
	int pageNo = 1;

	// 初始化
	@Override
	protected void init() {
		initViews();
	}

	@Override
	protected void initView() {
	}

	// 控件初始化
	private void initViews() {
		staffList = new ArrayList<UserTO>();
		this.setContentView(R.layout.new_staff_manage_activity);
		// 获取UI对象
		staffListView = (PullToRefreshListView) findViewById(R.id.staff_list);
		staffListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The screen width in pixels is passed to the adapter for laying out its rows.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		staffListView
				.setOnRefreshListener(new NewStaffPullRefreshListener(this));
		staffAdapter = new UserAdapter(this,
				R.layout.staff_fragment_obligation_item, staffList, dm.widthPixels);
		staffListView.setAdapter(staffAdapter);
		// 获取对象点击事件
		findViewById(R.id.left_btn).setOnClickListener(this);
		findViewById(R.id.ll_share).setOnClickListener(this);
		findViewById(R.id.staff_ranking_bt).setOnClickListener(this);
		findViewById(R.id.staff_works_bt).setOnClickListener(this);
		findViewById(R.id.results_distribution_bt).setOnClickListener(this);
		// Links the list to the pull helper, with a reload listener and the message shown when no
		// staff match.
		setupPullListView(staffListView, new NewStaffReloadClickListener(this), "未找到符合条件的员工信息");
		staffListView.setRefreshing(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1) {
			staffListView.setRefreshing(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.ll_share:// 管理员工
			showMenuDialog();
			break;
		case R.id.staff_ranking_bt:// 员工排行
			Intent subscribeRankEmpActivity = new Intent(this,
					SubscribeRankEmpActivity.class);
			this.startActivity(subscribeRankEmpActivity);
			break;
		case R.id.staff_works_bt:
			Intent storeWorks = new Intent(this, StoreWorksActivity.class);
			this.startActivity(storeWorks);
			break;
		case R.id.results_distribution_bt:// 营业额分配
			Intent staffPaymentActivity = new Intent(this,
					StaffPaymentActivity.class);
			this.startActivity(staffPaymentActivity);
			break;
		}
	}

	// 显示管理员工选择窗口
	public void showMenuDialog() {
		// The menu is built once and cached. It is 150 by 200 dp and anchored top-right, 5 dp from
		// the right edge and 48 dp down.
		if (menuDialog == null) {
			if (menuView == null) {
				menuView = this.getLayoutInflater().inflate(
						R.layout.photo_choose_staff_manage, null);
				menuView.findViewById(R.id.manage_staff_add).setOnClickListener(
						new NewStaffAddClickListener(this));
				menuView.findViewById(R.id.manage_staff_audit).setOnClickListener(
						new NewStaffAuditClickListener(this));
				menuView.findViewById(R.id.manage_staff_departure)
						.setOnClickListener(
								new NewStaffLeaveClickListener(this));
			}
			menuDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			menuDialog.setContentView(menuView, new LinearLayout.LayoutParams(
					UiHelper.dpToPx(this, 150F),
					UiHelper.dpToPx(this, 200F)));

			WindowManager.LayoutParams wl = menuDialog.getWindow()
					.getAttributes();
			wl.gravity = Gravity.RIGHT | Gravity.TOP;
			wl.x = UiHelper.dpToPx(this, 5F);
			wl.y = UiHelper.dpToPx(this, 48F);
			menuDialog.onWindowAttributesChanged(wl);
			menuDialog.setCanceledOnTouchOutside(true);
		}
		menuDialog.show();
	};

	// 获取员工成功的处理
	public void onStaffLoaded(List<UserTO> result) {
		if (pageNo == 1) {
			staffAdapter.replaceUsers(result);
		} else {
			staffAdapter.addUsers(result);
		}
	}

	// 加载员工
	public void loadStaff() {
		this.pullHelper.showLoading();
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "" + pageNo);
		// The shop id comes from prefs and is null when none is stored; the last path segment is
		// always "-1".
		String url = DataUtils.format("http://api.shop-service.example/user/desktop/shop/%s/get/p/%s",
				this.prefs.getString("shopId", null), "-1");
		Log.i("main", "参数" + params.toString());
		RequestHelper.addPostWithQuery(
				BeautyApplication.getInstance().getRequestQueue(), url,
				new NewStaffListListener(this),
				new NewStaffErrorListener(this),
				RequestHelper.defaultHeaders(), params);
	}

}
