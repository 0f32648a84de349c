/*
 * Shows a searchable, paged list of shops for a staff member to pick, or lets them register
 * directly. init reads isRequest and an optional UserShopInfo, builds the adapter over shopList
 * and wires the pull-to-refresh list. It then shows a loading dialog and calls loadShops for the
 * first page. loadShops posts the search text, page number and saved location to the shop search
 * endpoint. onShopsLoaded replaces or appends the adapter's shops depending on page, then advances
 * page. Pull-down (e) restarts at page 1, and pull-up (f) requests the current page.
 */
package app.ui.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.adapter.StoreAdapter;
import app.bean.ShopInfo;
import app.bean.UserShopInfo;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ActivityStack;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.view.ClearEditText;

import com.rentelor.beautyorder.R;
import com.two.ui.MipcaActivityCapture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 
 * <p>Title: StaffRegisterActivity</p>
 * <p>Description: 选择门店</p>
 */
public class StaffRegisterActivity extends BaseActivity implements
		XListView.IXListViewListener {

	List<ShopInfo> shopList;
	private ClearEditText searchEdit;
	private XListView storeListView;
	private StoreAdapter adapter;
	private Button addButton;
	/**
	 * Next page to request: it starts at 1, is reset to 1 by search and pull-down, and goes up
	 * after each page arrives.
	 */
	int page = 1;
	private boolean isRequest = false;

	/**
	 * Stays null unless isRequest is set; it is passed into the adapter.
	 */
	private UserShopInfo userShopInfo;
	@Override
	protected void init() {
		ActivityStack.getInstance().push(StaffRegisterActivity.this);
		isRequest = getIntent().getBooleanExtra("isRequest", false);
		if (isRequest) {
			userShopInfo = (UserShopInfo) getIntent().getSerializableExtra("UserShopInfo");
		}
		Log.i("main", "是否注册"+isRequest);
		// The list must exist before the adapter is built on it below.
		this.shopList = new ArrayList<ShopInfo>();
		this.setContentView(R.layout.register_staff);
		this.setTitleBar("选择门店");
		searchEdit = (ClearEditText) this.findViewById(R.id.searchText);
		searchEdit.setOnEditorActionListener(new StaffRegisterEditorActionListener(StaffRegisterActivity.this));
		this.findViewById(R.id.search_btn).setOnClickListener(this);
		
		storeListView = (XListView) this
				.findViewById(R.id.register_staff_list);
		// The adapter gets isRequest and userShopInfo, the latter null when not in request mode.
		adapter = new StoreAdapter(this, R.layout.register_staff_item,
				shopList, false, isRequest , userShopInfo);

		storeListView.setXListViewListener(this);
		storeListView.setAdapter(adapter);
		storeListView.setPullLoadEnable(true);
		setupListView(storeListView, new StaffRegisterClickListener(StaffRegisterActivity.this),
				"未找到符合条件的门店");
		
		addButton = (Button) this.findViewById(R.id.register_add);
		addButton.setText("直接注册");
		((TextView) this.findViewById(R.id.register_speedy)).setText("没有我所在的门店");
		addButton.setBackgroundResource(R.drawable.order_pay_select);
		this.findViewById(R.id.register_add).setOnClickListener(this);
		
		// In request mode direct registration is hidden and the hint tells the user to contact an
		// admin instead.
		if (isRequest) {
			((TextView) this.findViewById(R.id.register_speedy)).setText("*如您未找到所在的门店，请联系管理员注册门店后重新加入。");
			addButton.setVisibility(View.GONE);
		}

		// Shown before the first loadShops call, which fetches page 1.
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(
				this, "", "正在加载门店，请稍后...");
		loadShops();
		
		showGuideMask(R.drawable.staff_register, "staff_register");
	}

	/**
	 * Called straight after e and f queue a request, so the pull indicators end before the
	 * response arrives.
	 */
	private void stopRefreshing() {
		this.storeListView.a();
		this.storeListView.b();
		this.storeListView.setRefreshTime("刚刚");
	}

	public void onShopsLoaded(List<ShopInfo> shops) {
		// Page 1 replaces the list and later pages append. For example, a search sets page to 1,
		// the results replace the list and page becomes 2, so the next pull-up appends page 2 and
		// page becomes 3.
		if (page == 1) {
			adapter.replaceShops(shops);
		} else {
			adapter.addShops(shops);
		}
		// Incremented even when a page comes back empty.
		page++;
		super.listHelper.t();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.ll_save:
			// ll_save is the QR icon set up in setTitleBar and opens the scanner screen.
			startActivity(new Intent(this, MipcaActivityCapture.class));
			break;
		case R.id.search_btn:
			page = 1;
			loadShops();
			break;
		case R.id.register_add:
			Intent intent = new Intent(StaffRegisterActivity.this, StaffJoinActivity.class);
			// Opens the join screen in direct mode; request code 1 is matched in onActivityResult.
			intent.putExtra("isDirect", true);
			startActivityForResult(intent, 1);
			break;

		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result of 1 is only logged; the list and button are left unchanged.
		if(resultCode == 1 &&requestCode == 1){
			Log.i("main", "改变状态");
			
		}
	}
	
	/**
	 * Hides direct registration and changes the hint, as the isRequest branch of init does, but
	 * the hint has no asterisk.
	 */
	public void logoutToLogin(){
		this.addButton.setVisibility(View.GONE);
		((TextView) this.findViewById(R.id.register_speedy)).setText("如您未找到所在的门店，请联系管理员注册门店后重新加入。");
	}

	/**
	 * 标题栏设置
	 * 
	 * @param title
	 */
	private void setTitleBar(String title) {
		this.findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) this.findViewById(R.id.tv_title)).setText(""
				+ title);
		this.findViewById(R.id.tv_save).setBackgroundResource(R.drawable.erweima);
		((TextView) this.findViewById(R.id.tv_save)).setText("");
		this.findViewById(R.id.ll_save).setOnClickListener(this);
	}


	/**
	 * 从第一页重新加载
	 */
	@Override
	public void e() {
		this.page = 1;
		this.loadShops();
		stopRefreshing();

	}

	/**
	 * 加载下一页
	 */
	@Override
	public void f() {
		// Requests whatever page onShopsLoaded last advanced to.
		this.loadShops();
		stopRefreshing();
	}

	
	final void loadShops() {
		listHelper.showLoading();
		Map<String, String> map = new HashMap<String, String>();
		map.put("searchText", "" + searchEdit.getText().toString());
		map.put("page", "" + page);
		// Latitude and longitude fall back to "0" when no location has been saved.
		map.put("lat", prefs.getString("latitude", "0"));
		map.put("lng", prefs.getString("longitude", "0"));
		map.put("flg", "1");
		Log.i("main", "刷新门店参数"+map.toString());
		RequestHelper.addPostRequest(BeautyApplication.getInstance()
				.getRequestQueue(), "http://desktop.salon.example/search/shop/mt",
				new StaffRegisterResponseListener(StaffRegisterActivity.this),
				new BaseActivity.ActivityNetworkErrorListener(), map);
	}

	@Override
	protected void initView() {
		
	}

}
