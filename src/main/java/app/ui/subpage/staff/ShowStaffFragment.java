/*
 * Hosts the staff list screen. It inflates a pager layout, wires the toolbar and an audit entry,
 * and requests the shop's employee job list, whose listeners are separate classes. The host
 * activity's selectMode flag decides between a management title with the audit entry visible and a
 * select-staff title with it hidden. Each time the fragment resumes, it again requests the first
 * page of pending applications.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.adapter.OrderformAdapter;
import app.bean.EmpJobs;
import app.bean.Jurisdiction;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.e.a.a_2;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowStaffFragment extends BaseFragment implements View.OnClickListener {

	OrderformAdapter adapter;
	
	android.support.v4.view.ViewPager staffPager;
	private TextView auditView;
	public a_2 badge; // 申请通知
	
	List<Fragment> fragments;
	ArrayList<String> titles;
	List<EmpJobs> empJobsList; // 员工列表
	
	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.staff_new, null);
		staffPager = (ViewPager) rootView.findViewById(R.id.staff_pager);
		auditView = (TextView) rootView.findViewById(R.id.to_audit);
		auditView.setOnClickListener(this);
		// Built against the audit entry view, with its size and position set before any data
		// arrives.
		badge = new a_2(
				this.getActivity(), 
				rootView.findViewById(R.id.to_audit));
		badge.setHeight(20);
		badge.setWidth(20);
		badge.setBadgePosition(2);
		
		// The job list request is only queued here. Its result arrives later through
		// StaffJobsResponseListener.
		this.loadEmpJobs();
		initToolbar();
	}
	
	/**
	 * 初始化标题栏
	 */
	private void initToolbar() {
		rootView.findViewById(R.id.ll_return).setOnClickListener(this);
		rootView.findViewById(R.id.ll_save).setOnClickListener(this);
		// The cast requires the host to be StaffManageActivity. In select mode the audit entry is
		// hidden.
		if (!((StaffManageActivity) getActivity()).selectMode) {
			((TextView) rootView.findViewById(R.id.tv_title)).setText("员工管理");
			rootView.findViewById(R.id.to_audit_view).setVisibility(
					View.VISIBLE);
		} else {
			((TextView) rootView.findViewById(R.id.tv_title)).setText("选择员工");
			rootView.findViewById(R.id.to_audit_view).setVisibility(View.GONE);
		}
		((TextView) rootView.findViewById(R.id.tv_save)).setText("");
		rootView.findViewById(R.id.tv_save).setBackgroundResource(
				R.drawable.icon_add);
	}
	
	/**
	 * @param empJobs 员工职位列表
	 */
	void initPages(List<EmpJobs> empJobs) {
		fragments = new ArrayList<Fragment>();
		titles = new ArrayList<String>();
		// The page list always starts with an all-staff page keyed "-1".
		fragments.add(StaffItemFragment.newInstance("-1")); // -1表示全部
		titles.add("全部");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			this.getActivity().finish();
			break;
		case R.id.ll_save:
			// Adding a staff member is recorded as a tracked event before the add screen opens for
			// a result with request code 1.
			BeautyApplication.getInstance().trackEvent(PageType.Manage_Staff_Add, "");
			this.startActivityForResult(new Intent(getActivity(),StaffAddActivity.class), 1);
			break;
		case R.id.to_audit:
			this.startActivity(new Intent(getActivity(), ToAuditStaffActivity.class));
			break;
		}
	}
	
	/**
	 * 加载员工职位列表
	 */
	public void loadEmpJobs() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", prefs.getString("shopId", "") + "");
		Log.i("main", params.toString() + "");
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance()
				.getRequestQueue(), "http://desktop.salonchain.example/get/empjobsList/mt",
				new StaffJobsResponseListener(this),
				new ShowStaffNetErrorListener(this), params);
	}
	
	private void loadPendingCount() {
		Map<String, String> params = new HashMap<String, String>();
		// Only the first page is requested. The saved shop id fills the %s segment of the request
		// path.
		params.put("page", "1");
		RequestHelper.addPostWithQuery(BeautyApplication.getInstance()
				.getRequestQueue(), DataUtils.format("http://api.salonplatform.example/user/desktop/shop/%s/accept/0/get",
						prefs.getString("shopId", null)),
				new PendingApplyResponseListener(this),
				new ShowStaffLogErrorListener(this), RequestHelper.defaultHeaders(), params); 
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, so returning from the audit or add screen repeats the pending
		// request.
		loadPendingCount();
	}
	
	@Override
	protected void init() {
		// Gives this screen a permission descriptor made of a display name and a fixed code.
		this.jurisdiction = new Jurisdiction("员工列表", "00040201");
	}

}
