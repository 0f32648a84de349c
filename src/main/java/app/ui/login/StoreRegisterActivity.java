/*
 * Lists shops that match the search text near the stored location, pages through the results, and
 * lets the user open AddStoreActivity to add a store. loadShops queries the search endpoint with
 * page, text and coordinates; ShopListResponseListener parses the reply and calls showShops, which
 * advances page. Search, the keyboard action and e() reset page to 1 first, while f() keeps it.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.adapter.StoreAdapter;
import app.bean.ShopInfo;
import app.bean.UserShopInfo;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ActivityStack;
import app.util.RequestHelper;
import app.view.ClearEditText;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class StoreRegisterActivity extends BaseActivity implements XListView.IXListViewListener {
	private XListView shopListView;
	private StoreAdapter shopAdapter;
	List<ShopInfo> shops;
	int page = 1;
	// 为 true 时同时传入 UserShopInfo
	private boolean isRequest = false;
	/**
	 * Read from the intent only when isRequest is true; it is passed on to StoreAdapter and
	 * AddStoreActivity.
	 */
	private UserShopInfo userShopInfo;
	private ClearEditText searchEdit;//搜索输入框

	@Override
	protected void init() {
		// Pushes this screen onto the shared ActivityStack that AddStoreResponseListener calls
		// finishAll on after a successful registration.
		ActivityStack.getInstance().push(this);
		isRequest = getIntent().getBooleanExtra("isRequest", false);
		if (isRequest) {
			userShopInfo = (UserShopInfo) getIntent().getSerializableExtra(
					"UserShopInfo");
			Log.d("aa", "isRequest = " + isRequest);

		}
		// shops is created before the adapter so the adapter gets a non-null list.
		shops = new ArrayList<ShopInfo>();
		setContentView(R.layout.register_staff);
		setTitleBar("选择门店");
		shopListView = (XListView) findViewById(R.id.register_staff_list);
		shopAdapter = new StoreAdapter(this, R.layout.register_staff_item,
				shops, true, isRequest, userShopInfo);

		shopListView.setXListViewListener(this);
		shopListView.setAdapter(shopAdapter);
		shopListView.setPullLoadEnable(true);
		setupListView(shopListView, new RetryClickListener(this),"未找到符合条件的门店");
		searchEdit = (ClearEditText) findViewById(R.id.searchText);
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		findViewById(R.id.register_add).setOnClickListener(this);
		findViewById(R.id.search_btn).setOnClickListener(this);
		loadShops();
		showGuideMask(R.drawable.store_register,"store_register");
	}

	@Override
	protected void initView() {

	}

	private void stopRefresh() {
		shopListView.a();
		shopListView.b();
		shopListView.setRefreshTime("刚刚");
	}

	/**
	 * Page 1 replaces the adapter's list and later pages append; page then advances. For example,
	 * a search loads page 1 and sets page to 2, so the next f() requests page 2.
	 */
	public void showShops(List<ShopInfo> shops) {
		if (page == 1) {
			shopAdapter.replaceShops(shops);
		} else {
			shopAdapter.addShops(shops);
		}
		page++;
		listHelper.t();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_return:
			// Return opens LoginActivity without finishing this screen.
			startActivity(new Intent(this, LoginActivity.class));// 返回登录页
			break;
		case R.id.search_btn:
			page = 1;
			loadShops();

			break;
		case R.id.register_add:
			Intent intent = new Intent(this, AddStoreActivity.class);
			intent.putExtra("isRequest", isRequest);
			if (isRequest) {
				intent.putExtra("UserShopInfo", userShopInfo);
			}
			startActivity(intent);

			break;
		default:
			break;
		}
	}

	private void setTitleBar(String titile) {
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + titile);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	public void e() {
		page = 1;
		loadShops();
		stopRefresh();
	}

	@Override
	public void f() {
		loadShops();
		stopRefresh();
	}

	/**
	 * Sends page, search text and the stored lat/lng ("0" when unset) as query parameters; errors
	 * go to the base activity's network error listener.
	 */
	final void loadShops() {
		listHelper.showLoading();
		Map<String, String> params = new HashMap<String, String>();
		params.put("searchText", "" + searchEdit.getText().toString());
		params.put("page", "" + page);
		params.put("lat", prefs.getString("latitude", "0"));
		params.put("lng", prefs.getString("longitude", "0"));
		Log.i("main", "刷新门店参数" + params.toString());
		RequestHelper.addGetWithQuery(
				BeautyApplication.getInstance().getRequestQueue(),
				"http://shops.example/search/shop/mt", new ShopListResponseListener(this),
				new BaseActivity.ActivityNetworkErrorListener(), params);
	}

}
