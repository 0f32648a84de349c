/*
 * Lists the shop's customers in a pull-to-refresh list, with a total count shown above it and an
 * optional keyword search. init loads the count once and starts the list in its refreshing state.
 * loadCustomers requests one page of ten, using the page field and the search text. The loading
 * flag stops a second request while one is in flight, and appendCustomers clears it when a page
 * arrives. The return button only closes the activity.
 */
package app.newui;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.bean.CustomerExBean;
import app.newadapter.ClientListAdapter;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户-列表
 */
public class ClientListActivity extends BaseActivity {

	TextView countText; // 客户总数文本
	private EditText searchEdit; // 搜索框
	PullToRefreshListView listView; // 客户列表
	private ClientListAdapter customerAdapter; // 客户列表适配器
	List<CustomerExBean> customers; // 客户列表数据集
	int page = 1;
	/**
	 * True from the moment a list request is sent until appendCustomers runs; while it is set,
	 * loadCustomers does nothing.
	 */
	boolean loading = false;

	@Override
	protected void init() {
		setContentView(R.layout.client_list);
		setTitleBar("客户列表");
		initListView();
		loadCount();
		// The count request is sent before the list is put into its refreshing state.
		listView.setRefreshing(true);
	}

	private void initListView() {
		countText = (TextView) findViewById(R.id.client_list_cont);
		searchEdit = (EditText) findViewById(R.id.search_tex);
		searchEdit.setOnEditorActionListener(new ListSearchActionListener(this));
		listView = (PullToRefreshListView) findViewById(R.id.client_list);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new ListRefreshListener(this));
		// Sets up the empty-list message shown when no customer matches.
		setupPullListView(listView, new ListResetClickListener(this), "未找到符合条件的客户信息");
		customerAdapter = new ClientListAdapter(this, R.layout.client_item);
		listView.setAdapter(customerAdapter);
	}

	/**
	 * 设置标题
	 */
	public void setTitleBar(String title) {
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(title + "");
		findViewById(R.id.tv_save).setVisibility(View.GONE);
	}

	public void appendCustomers(List<CustomerExBean> customers) {
		// Page 1 replaces the adapter contents and later pages are appended; a non-null reply
		// moves to the next page, so the following load asks for the page after it.
		if (this.page == 1) {
			this.customerAdapter.setCustomers(customers);
		} else {
			customerAdapter.addCustomers(customers);
		}
		if (customers != null)
			page++;
		loading = false;
	}

	/**
	 * 加载客户数据
	 */
	final void loadCustomers() {
		// Repeated refresh or search triggers are dropped while a request is pending.
		if (!loading) {
			pullHelper.showLoading();
			loading = true;
			Map<String, String> params = new HashMap<String, String>();
			// The keyword is only sent when the search box has text, so an empty box lists every
			// customer of the shop.
			if (!DataUtils.isEmpty(searchEdit.getText().toString())) {
				params.put("keyWord", searchEdit.getText().toString());
			}
			params.put("rShopId", prefs.getString("shopId", null));
			params.put("page", "" + page);
			params.put("size", "10");
			params.put("productCode", "desktop");
			Log.i("main", "参数" + params.toString());
			Log.i("main", "请求http://api.salon.example/customer/customer/query");
			RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance()
					.getRequestQueue(), "http://api.salon.example/customer/customer/query",
					new ListResponseListener(this),
					new ListErrorListener(this), params);
		}
	}

	// 加载客户数量
	private void loadCount() {
		// The count request carries only the shop and product code, so the total ignores the
		// search keyword.
		Map<String, String> params = new HashMap<String, String>();
		params.put("rShopId", prefs.getString("shopId", null));
		params.put("productCode", "desktop");
		Log.i("main", "参数" + params.toString());
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance()
				.getRequestQueue(), "http://api.salon.example/customer/customer/count/query",
				new CustomerCountListener(this),
				new CustomerCountErrorListener(this), params);
	}

	@Override
	protected void initView() {
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// 返回
		case R.id.ll_return:
			this.finish();
			break;
		default:
			break;
		}
	}

}
