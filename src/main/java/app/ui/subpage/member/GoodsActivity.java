/*
 * Lists the goods of one brand page by page and opens the product-adding screen for that brand.
 * The brand id and name come from the intent, and loadGoods sends the id with the page number.
 * setItems takes the returned rows: page 1 replaces them and later pages append. init makes no
 * request; onResume resets to page 1 and loads, so the list is fetched each time this screen comes
 * to the front.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.adapter.GoodsAdapter;
import app.bean.ShopGood;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.project.AddProductActivity;
import app.util.HttpUtil;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 商品列表
 * 
 * 
 */
public class GoodsActivity extends BaseActivity implements XListView.IXListViewListener {
	/**
	 * 商品列表
	 */
	List<ShopGood> goods;

	/**
	 * 适配器
	 */
	GoodsAdapter adapter;

	com.c.a.j serializer;

	/**
	 * 商品列表
	 */
	XListView listView;

	/**
	 * 当前页
	 */
	int page = 1;

	/**
	 * Brand id from the brandid extra, sent as shopGoodCode.
	 */
	private String brandId;

	private void initTitle(final String title) {
		findViewById(R.id.top_img_back).setOnClickListener(this);
		findViewById(R.id.top_text_tip).setOnClickListener(this);

		((TextView) findViewById(R.id.top_text_name)).setText(title + "");
		((TextView) findViewById(2131165268)).setText("");
		((TextView) findViewById(2131165268))
				.setBackgroundResource(R.drawable.add);
	}

	/**
	 * Sends the shop id, the current page as text (page 3 goes as "3") and the brand id.
	 */
	private void loadGoods() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", prefs.getString("shopId", null));
		params.put("page", "" + page);
		params.put("shopGoodCode", brandId);
		HttpUtil.sendRequest(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon.example/get/shopGoodList/mt",
				new GoodsLoadedListener(this), new ActivityNetworkErrorListener(),
				params);
	}

	@Override
	protected void init() {
		setContentView(R.layout.good_activity);
		serializer = new com.c.a.j();
		goods = new ArrayList<ShopGood>();
		initTitle(getIntent().getStringExtra("brandname"));
		brandId = getIntent().getStringExtra("brandid");
		listView = (XListView) findViewById(2131165684);
		adapter = new GoodsAdapter(this, R.layout.good_item, goods);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GoodsItemClickListener(this));
	}

	@Override
	protected void initView() {
	}

	@Override
	public void e() {
		// Starting over at page 1 makes setItems replace the rows instead of appending.
		page = 1;
		loadGoods();
	}

	@Override
	public void f() {
		// Keeps page unchanged, so the rows append only if page is above 1 at that time.
		loadGoods();
	}

	public void setItems(final List<ShopGood> items) {
		if (page == 1) {
			adapter.setData(items);
		} else {
			adapter.addData(items);
		}
	}

	final void onLoad() {
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This reload also refreshes the list after the add-product screen closes, because its
		// request code 2 is not handled in onActivityResult.
		page = 1;
		loadGoods();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1 with result 1 is forwarded to the caller, and this screen then closes.
		if (requestCode == 1 && resultCode == 1) {
			// 返回 id 和name 到上一界面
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
			// Passes on the same brand name and id this screen received, and starts the screen
			// with request code 2.
			Intent startAddProducewActivityIntent = new Intent(this,
					AddProductActivity.class);
			startAddProducewActivityIntent.putExtra("brandname", getIntent()
					.getStringExtra("brandname"));
			startAddProducewActivityIntent.putExtra("brandid", getIntent()
					.getStringExtra("brandid"));
			// 在过来时就拿到 category的id 和 name
			startActivityForResult(startAddProducewActivityIntent, 2);

			break;

		default:
			break;
		}
	}
}
