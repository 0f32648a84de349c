/*
 * Loads the shop's job list into a refreshable list with an authenticated GET keyed by the stored
 * shop id. onCreate builds the list view, its helper and the adapter, then starts the first load.
 * The list listener's e callback and logoutToLogin both repeat that same request. The request is
 * handed response and error listener objects built with this activity. The package-visible jobs
 * field, stopLoading and refreshAdapter are what such callers can reach, and refreshAdapter pushes
 * the current jobs into the adapter.
 */
package app.ui.subpage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.adapter.EmpJobsAdapter;
import app.bean.EmpJobs;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.RequestHelper;

import com.f.a.b_2;
import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class AuthorityManagementActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView listView;
	private EmpJobsAdapter adapter;
	/**
	 * Starts null and is never assigned in this class, so the adapter is first built with null;
	 * refreshAdapter re-sends whatever value it holds later.
	 */
	List<EmpJobs> jobs;
	private View.OnClickListener clickListener = new AuthorityManagementClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authority_manage);
		setTitleBar("权限列表");
		// initListView must run before loadAuthorityList: loading starts by calling
		// listHelper.showLoading(), and listHelper is created in initListView.
		initListView();
		loadAuthorityList();
	}

	private void setTitleBar(String title) {
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	protected void init() {

	}

	private void initListView() {
		listView = (XListView) findViewById(R.id.lv_authority_manage);
		// Loading more is switched off, so only the listener callbacks registered below can
		// trigger work.
		listView.setPullLoadEnable(false);
		listHelper = new b_2(this, listView);
		adapter = new EmpJobsAdapter(this, jobs);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listHelper.c(clickListener);
		listView.setOnItemClickListener(new AuthorityJobClickListener(this));
	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finishWithAnimation();
			break;
		}

	}

	@Override
	public void e() {
		loadAuthorityList();
	}

	@Override
	public void f() {

	}

	/**
	 * Only re-runs loadAuthorityList; it does not leave this screen.
	 */
	public void logoutToLogin() {
		loadAuthorityList();
	}

	public void showEmpty() {
		listHelper.b("没有数据！");
		listHelper.showEmptyView();
	}

	private void loadAuthorityList() {
		listHelper.showLoading();
		Map<String, String> params = new HashMap<String, String>();
		// prefs.getString falls back to an empty string, so a missing shop id sends an empty
		// shopSerial instead of omitting the parameter.
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		// Logs the full request URL with its query for debugging; the real request is built
		// separately below.
		Log.d("main", "参数" + RequestHelper.buildUrl("https://desktop.partner.example/auth/shopjob/get", params));
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), "https://desktop.partner.example/auth/shopjob/get",
				new JobListResponseListener(this), new JobListErrorListener(this), params);
	}

	final void stopLoading() {
		listView.a();
		listView.b();
	}

	/**
	 * Setting the list alone does not redraw the list view; notifyDataSetChanged is what makes the
	 * new rows show.
	 */
	final void refreshAdapter() {
		adapter.setJobs(jobs);
		adapter.notifyDataSetChanged();
	}
}
