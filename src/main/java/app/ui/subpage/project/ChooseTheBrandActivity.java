/*
 * Lists the shop's goods brands in a pull-to-refresh XListView and lets the user add a new brand
 * through a bottom popup. init builds the title bar, the adapter, and a list footer holding the
 * "new brand" button. It turns off pull-up loading and then requests the brand type list for the
 * stored shop id, with results going to listener classes that receive this activity. e() and f()
 * queue the same request again and then call logoutToLogin, which updates the list view and clears
 * the loading flag. addBrand posts a new name to the add endpoint with its own listeners. A child
 * result of 1 for request 1 makes this screen return 1 and close.
 */
package app.ui.subpage.project;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.ShopCodeAdapter2;
import app.bean.ShopCode;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 选择品牌
 * 
 */
public class ChooseTheBrandActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener{
	XListView brandList;
	ShopCodeAdapter2 brandAdapter;
	com.google.gson.Gson gson;
	LayoutInflater inflater;

	EditText goodsInput;
	protected PopupWindow popupWindow;
	List<ShopCode> brands;
	private TextView newBrandButton;
	private EditText inputField;
	private View popupView;
	private TextView dismissButton;
	private Button completeButton;
	private boolean loading = false;
	int pageNumber = 1;

	@Override
	protected void init() {
		setContentView(R.layout.choose_brand);
		inflater = getLayoutInflater();
		setupTitleBar9("选择品牌");
		setupViews();
		inputField = new EditText(this);
		
		gson = new com.google.gson.Gson();
		brandList = (XListView) findViewById(R.id.obligation_xlist);
		brandAdapter = new ShopCodeAdapter2(this, R.layout.choose_brand_item, brands);
		View view = getLayoutInflater().inflate(R.layout.goods_bottom, null);
		newBrandButton = (TextView) view.findViewById(R.id.new_brand);
		newBrandButton.setOnClickListener(this);
		// The "new brand" button lives in a footer view, so it appears below the last brand row
		// rather than in the layout itself.
		brandList.addFooterView(view);

		// Only pull-down is left active; pull-up loading is switched off for this list.
		brandList.setPullLoadEnable(false);

		brandList.setXListViewListener(this);
		brandList.setAdapter(brandAdapter);
		loadBrands();
	}

	@Override
	protected void initView() {
	}
	private void setupViews() {
	}

	void loadBrands() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", prefs.getString("shopId", null));
		Log.i("Tag",""+params);

		RequestHelper.addAuthenticatedGet(
				BeautyApplication.getInstance().getRequestQueue(),
				"https://desktop.beauty-shop.example/get/ShopGoodTypeList/mt", new ChooseBrandResponseListener(this),
				new ChooseBrandErrorListener(this), params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;

		case R.id.new_brand:
			showAddBrandPopup();
			break;
		}
	}

	/**
	 * 弹出添加品牌框
	 */
	private void showAddBrandPopup() {
		// The popup content is inflated once and reused, so its listeners are attached only on the
		// first show.
		if (popupView == null) {
			popupView = inflater.inflate(R.layout.addgoods_popwindow, null);
			dismissButton = (TextView) popupView.findViewById(R.id.dismiss);
			goodsInput = (EditText) popupView.findViewById(R.id.goods_et);
			completeButton = (Button) popupView
					.findViewById(R.id.complete_goods);
			popupView.setFocusableInTouchMode(true);
			dismissButton.setOnClickListener(new ChooseBrandDismissClickListener(this));
			popupView.setOnKeyListener(new ChooseBrandKeyListener(this));
			completeButton.setOnClickListener(new ChooseBrandConfirmClickListener(this));

		}
		// The input is cleared on every show, and a new PopupWindow wraps the reused view each
		// time.
		goodsInput.setText("");
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
		// Resizing for the soft keyboard keeps the bottom-anchored popup above it, and
		// setFocusable(true) lets its EditText take typed input.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);// 显示在屏幕底部
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 1; any other combination leaves this screen open.
		if (1 == resultCode && 1 == requestCode) {
			setResult(1);
			finish();
		}
	}

	protected void addBrand(String brand) {
		// Sends the shop id plus the entered name; the outcome is reported asynchronously through
		// the save listeners.
		showProgress("正在获取品牌");
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", prefs.getString("shopId", null));
		params.put("name", brand);
		Log.i("Tag",""+params);

		RequestHelper.addAuthenticatedGet(
				BeautyApplication.getInstance().getRequestQueue(),
				"https://desktop.beauty-shop.example/add/shopGoodType/mt", new ChooseBrandSaveResponseListener(this),
				new ChooseBrandSaveErrorListener(this), params);
	}

	@Override
	public void e() {
		// Unlike f(), this resets pageNumber to 1 before requesting.
		pageNumber = 1;
		loadBrands();
		// This runs right after the request is queued, not when its response arrives.
		logoutToLogin();
	}

	@Override
	public void f() {
		loadBrands();
		logoutToLogin();
	}

	protected void logoutToLogin() {
		brandList.a();
		brandList.b();
		brandList.setRefreshTime("刚刚");
		// Clearing loading here marks the list as idle once its state has been updated.
		loading = false;
	}
	/**
	   * 标题栏
	   */
	private void setupTitleBar9(String title) {
		// The back area is routed to onClick, which finishes this activity, and the save label is
		// blanked.
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		((TextView) findViewById(R.id.tv_save)).setText("");
	
	

	}
}
