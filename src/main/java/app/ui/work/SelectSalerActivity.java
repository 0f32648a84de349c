/*
 * Lists shop staff in a pull-to-refresh list from which one is picked. logoutToLogin posts a query
 * for page pageNo, adding the keyword when the search box has text. SalerListResponseListener and
 * SalerErrorListener receive the reply. showSalers replaces the list for page 1 and appends for
 * any other page. e and f are the list's two callbacks; each may send a request and then calls
 * finishLoading.
 */
package app.ui.work;

import android.view.View;
import android.widget.TextView;

import app.adapter.StaffSelectAdapter;
import app.bean.UserTO;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class SelectSalerActivity extends BaseActivity implements XListView.IXListViewListener{

	private XListView listView;
	private TextView searchButton;
	private TextView searchInput;
	List<UserTO> salers;
	StaffSelectAdapter salerAdapter;
	
	int pageNo=1;
	// Page whose request was last issued; a load-more for that page is not sent again.
	int loadingPage=0;
	/**
	 * Page 1 means a fresh result, so the adapter's contents are replaced; any other page is
	 * appended to them.
	 */
	public void showSalers(List<UserTO> list){
		if(pageNo==1){
			salerAdapter.replaceStaff(list);
		}else{
			salerAdapter.addStaff(list);
		}
	}
	private void initViews() {
		
		// 搜索
		searchButton=(TextView)findViewById(R.id.search);
		searchInput=(TextView)findViewById(R.id.search_tex);
		
		listView=(XListView)findViewById(R.id.Staff_listView);
		// 为listView添加下拉刷新和上拉加载功能
		listView.setXListViewListener(this);
		// 设置可以刷新和加载
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);

		// salers must already exist at this point, which is why init creates it before calling
		// initViews.
		salerAdapter = new StaffSelectAdapter(this, salers);
		listView.setAdapter(salerAdapter);
		listView.setOnItemClickListener(new SalerItemClickListener(this));
		searchButton.setOnClickListener(new SalerRefreshListener(this));
		// Loads the first page as soon as the views are bound.
		logoutToLogin();
	}
	/**
	 * Runs right after a request is sent, not when its reply arrives, and also sets the
	 * refresh-time label.
	 */
	private void finishLoading(){
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}
	
	public void logoutToLogin(){
		Map<String, String> params = new HashMap<String, String>();
		// When the box is empty, no keyword parameter is sent at all.
		if(!DataUtils.isEmpty(searchInput.getText())){
			params.put("keyword", searchInput.getText().toString());
		}
		params.put("page",pageNo+"");
		// Recorded before the request is sent, so f can compare against it.
		loadingPage=pageNo;
		// The path gets the stored shopId, or null if none is stored, followed by -1.
		String url = DataUtils.format(
				"http://api.beauty-shop.example/user/desktop/shop/%s/get/p/%s",
				new Object[]
				{ prefs.getString("shopId",null),-1 });
		RequestHelper.addPostWithQuery(
				BeautyApplication.getInstance().getRequestQueue(), url,
				new SalerListResponseListener(this), new SalerErrorListener(this),
				RequestHelper.defaultHeaders(), params);
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void init() {
		salers=new ArrayList<UserTO>();
		setContentView(R.layout.activity_select_saler);
		findViewById(R.id.ll_return).setOnClickListener(this);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void e() {
		// Going back to page 1 makes the reply replace the list instead of extending it.
		pageNo=1;
		logoutToLogin();
		finishLoading();
	}

	@Override
	public void f() {
		if(pageNo!=loadingPage){
			logoutToLogin();
		}
		// finishLoading runs whether or not a request was sent.
		finishLoading();
	}

}
