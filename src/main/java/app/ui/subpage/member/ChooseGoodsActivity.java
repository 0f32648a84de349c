/*
 * Shows the shop's goods brands in a pull-to-load list, lets the user add a brand through a bottom
 * popup, and passes a picked result back to the caller. init builds the list and adapter over the
 * shopCodes list and queues loadGoodTypes. The response listener and the item click listener both
 * receive this activity. setItems takes returned rows, and the page field decides whether they
 * replace the adapter's data or extend it. The title's tip view opens the popup, whose confirm
 * listener is also given this activity.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.GoodTypeAdapter;
import app.bean.ShopCode;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.HttpUtil;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class ChooseGoodsActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	/**
	 * 商品类别列表
	 */
	List<ShopCode>shopCodes; 
	/**
	 * 适配器
	 */
	GoodTypeAdapter adapter;
	/**
	 * 商品类别列表
	 */
	XListView listView;

	/**
	 * 当前页
	 */
	int page = 1;

	/**
	 * 填充布局
	 */
	LayoutInflater inflater;
	/**
	* 弹窗
	*/
	protected PopupWindow popupWindow;
	
	/**
	 * Inflated only on the first showPopup call and then reused; the cancel, key and confirm
	 * listeners are attached at that time only.
	 */
	private View popupView;

	private TextView cancelView;

	private Button confirmButton;

	EditText searchEdit;

	private void initTitle(final String title) {
		findViewById(R.id.top_img_back).setOnClickListener(this);
		findViewById(R.id.top_text_tip).setOnClickListener(this);

		((TextView) findViewById(R.id.top_text_name)).setText(title + "");
		((TextView) findViewById(2131165268)).setText("");
		((TextView) findViewById(2131165268)).setBackgroundResource(R.drawable.add);
	}

	/**
	 * Requests the brand list for the shop id stored in prefs; if no shopId is stored, the
	 * parameter is null.
	 */
	private void loadGoodTypes() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", prefs.getString("shopId", null));
		Log.i("Tag", "" + params);
		HttpUtil.sendRequest(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon.example/get/ShopGoodTypeList/mt", new GoodTypesLoadedListener(this),
				new ActivityNetworkErrorListener(), params);
	}

	@Override
	protected void init() {
		// Created before the adapter, which is constructed with this list.
		shopCodes = new ArrayList<ShopCode>();
		setContentView(R.layout.good_type_activity);
		inflater = getLayoutInflater();
		initTitle("选择品牌");
		listView = (XListView) findViewById(R.id.list_view);
		adapter = new GoodTypeAdapter(this, R.layout.good_type_item, shopCodes);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		// The request is queued before the item click listener is set; rows come back through
		// GoodTypesLoadedListener, not through this method.
		loadGoodTypes();
		listView.setOnItemClickListener(new GoodTypeItemClickListener(this));
	}

	@Override
	protected void initView() {
	}

	/**
	 * Sends the new brand name with the shop id and the current page value; the success listener
	 * receives this activity.
	 */
	protected void addGoodType(String name) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", prefs.getString("shopId", null));
		params.put("name", name);
		params.put("page", "" + page);
		Log.i("Tag", "" + params);
		HttpUtil.sendRequest(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon.example/add/shopGoodType/mt", new AddGoodTypeSuccessListener(this),
				new ActivityNetworkErrorListener(), params);
	}

	@Override
	public void e() {
		// Resetting page to 1 makes setItems replace the adapter's rows instead of appending to
		// them.
		page = 1;
		loadGoodTypes();
	}

	@Override
	public void f() {
		// Reloads without changing page, so setItems appends only if page is above 1 at that time.
		loadGoodTypes();
	}

	/**
	 * Page 1 replaces the adapter's rows with items; any other page adds them after the existing
	 * rows.
	 */
	public void setItems(final List<ShopCode> items) {
		if (page == 1) {
			adapter.setData(items);
		}else{
			adapter.addData(items);;
		}
	}
	
	protected void onLoad(){
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child screen's result with request code 1 and result code 1 is handed on unchanged to
		// this screen's caller with the same result code, and this screen closes; any other pair
		// is ignored.
		if (resultCode == 1 && requestCode == 1) {
			//返回 id 和name  到上一界面
			setResult(1, data);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_img_back:
			finish();
			break;

		case R.id.top_text_tip:
			//弹出弹窗
			showPopup();
			break;

		default:
			break;
		}
	}

	/**
	 * Each call makes a new full-width PopupWindow anchored to the bottom of the screen, reusing
	 * the one inflated content view.
	 */
	private void showPopup() {
		if (popupView == null) {
			popupView = inflater.inflate(R.layout.add_good_type_popup, null);
			cancelView = (TextView) popupView
					.findViewById(R.id.add_good_type_popup_cancel);
			searchEdit = (EditText) popupView
					.findViewById(R.id.input);
			confirmButton = (Button) popupView
					.findViewById(R.id.add_good_type_popup_confirm);
			// Lets the popup content take focus in touch mode so that the key listener set below
			// can receive key events.
			popupView.setFocusableInTouchMode(true);
			// 给取消按钮加点击事件
			cancelView.setOnClickListener(new PopupCancelListener(this));
			// 监听软键盘的点击事件
			popupView.setOnKeyListener(new PopupKeyListener(this));
			// 给添加按钮加点击事件
			confirmButton.setOnClickListener(new PopupConfirmListener(this));
		}
		// 3、新建窗口
		popupWindow = new PopupWindow(popupView,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// 4、指定动画效果
		popupWindow.setAnimationStyle(2131361806);
		// Resize mode shrinks the window above the soft keyboard instead of letting the keyboard
		// cover it; setting the window focusable lets the text field inside accept typing.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 5、设置窗体焦点
		popupWindow.setFocusable(true);
		// 6、更新窗体状态
		popupWindow.update();
		// 7、显式位置
		popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
	}
}
