/*
 * Member list with keyword search and paging. init creates an empty list, binds views and loads
 * page 1. The search button switches between searching and cancelling; both reset page to 1 and
 * reload. loadLeaguers uses the search endpoint when the keyword is not empty and the full-list
 * endpoint otherwise. showLeaguers replaces rows on page 1 and appends them on later pages, but
 * never changes page itself.
 */
package app.ui.subpage.member;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.LeaguerAdapter;
import app.bean.LeaguerExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 新会员界面
 */
public class MemberNewActivity extends BaseActivity implements XListView.IXListViewListener {
	private EditText keywordInput;
	private TextView searchButton;
	private XListView listView;
	LeaguerAdapter adapter;
	List<LeaguerExBean> leaguers;



	@Override
	protected void init() {
		setContentView(R.layout.member_new);
		leaguers = new ArrayList<LeaguerExBean>();
		setTitleBar("会员列表");
		logoutToLogin();
		loadLeaguers();
	}

	/**
	 * 变量初始化|监听
	 */
	private void logoutToLogin() {
		searchButton = (TextView) findViewById(R.id.select);
		searchButton.setOnClickListener(this);
		keywordInput = (EditText) findViewById(R.id.keyword);
		keywordInput.setOnEditorActionListener(new MemberNewEditorActionListener(this));
		listView = (XListView) findViewById(R.id.member_new_list);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		adapter = new LeaguerAdapter(this, R.layout.member_new_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MemberItemClickListener(this));
		setupListView(listView, new MemberReloadClickListener(this), "未找到匹配的会员信息");
	}

	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_return: // 返回
			finish();
			break;
		case R.id.ll_save: // 新增会员
			BeautyApplication.getInstance().trackEvent(PageType.Manage_Member_Add, "");
			startActivityForResult(new Intent(this, AddMemberActivity.class), 1);
			break;
		case R.id.select: // 搜索
			// In search mode an empty keyword shows a toast and stops without loading. Otherwise
			// the label becomes the cancel text. In cancel mode the keyword is cleared, so the
			// next load fetches the full list.
			if(searchButton.getText().toString().equals("搜索")){
				if (DataUtils
						.isEmpty(keywordInput.getText().toString())) {
					DialogHelper.showToast(this, "请输入关键字");
					break;
				}
				searchButton.setText("取消");
			}else{
				searchButton.setText("搜索");
				keywordInput.setText("");
			}
			page = 1;
			loadLeaguers();	
			((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(view.getWindowToken(),0);
			break;
		default:
			break;
		}
	}
	/**
	 * page is the page sent with each load. While loading is true, loadLeaguers returns at once.
	 */
	int page = 1;
	boolean loading = false;


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 from the add-member screen (request 1) reloads the first page.
		if (resultCode == 1) {
			if (requestCode == 1) {
				page = 1;
				loadLeaguers();
			}
		}
	}

	/**
	 * 显示会员列表
	 * 
	 * @param leaguers
	 *            会员列表
	 */
	public void showLeaguers(List<LeaguerExBean> leaguers) {
		if (page == 1) {
			adapter.setLeaguers(leaguers);
		} else {
			adapter.addLeaguers(leaguers);
		}
	}

	
	private void setTitleBar(String name) {
		findViewById(R.id.ll_return).setOnClickListener(this);
		findViewById(R.id.ll_save).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(name + "");
		((TextView) findViewById(R.id.tv_save)).setText("");
		((TextView) findViewById(R.id.tv_save)).setBackgroundResource(R.drawable.icon_add);
	}

	/**
	 * 刷新
	 */
	@Override
	public void e() {
		// Restarts from page 1. stopRefreshing runs as soon as the request is queued.
		page = 1;
		loadLeaguers();
		stopRefreshing();
	}

	@Override
	public void f() {
		// Requests the current page value; nothing shown here increments it.
		loadLeaguers();
		stopRefreshing();
	}

	private void stopRefreshing() {
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * 加载会员列表
	 */
	final void loadLeaguers() {
		if (loading) {
			return;
		}
		// Set before the request is queued, so later calls are dropped until this flag is cleared
		// again.
		loading = true;

		listHelper.showLoading();

		String uri = "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		if (!DataUtils
				.isEmpty(keywordInput.getText().toString())) {
			uri = "https://desktop.salon.example/leaguer/leaguerexbyMobile/get";
			params.put("mobile", "" + keywordInput.getText().toString());
			// The same keyword is sent as both mobile and name.
			params.put("name", "" + keywordInput.getText().toString());
		} else {
			uri = "https://desktop.salon.example/leaguer/leaguerex/get";
		}
		params.put("page", "" + page);
		Log.i("main", "参数" + params.toString());
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), uri,
				new MemberListResponseListener(this), new MemberListErrorListener(this), params);
	}

	@Override
	protected void initView() {
		
	}
}
