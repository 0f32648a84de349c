/*
 * Shows a brand's products for the current shop as a paged list, with an add button that opens
 * AddProductActivity. Resume, pull-to-refresh and load-more all go through loadGoods, which sends
 * an authenticated GET with shop serial, page and brand id. The loading flag lets only one request
 * run at a time. addGoods replaces the rows for page 1 and appends otherwise, shows the
 * placeholder when no rows remain, then clears the flag.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.adapter.ShopGoodAdapter;
import app.bean.ShopGood;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.project.AddProductActivity;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class PerformanceProdFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {

	XListView listView;
	LayoutInflater inflater;
	ShopGoodAdapter adapter;
	List<ShopGood> goods;
	/**
	 * Page to request next; resume and refresh reset it to 1, and addGoods uses 1 to choose
	 * replace over append.
	 */
	int pageIndex = 1;
	/**
	 * True while a request is pending; loadGoods returns at once while it is set, and addGoods
	 * clears it.
	 */
	boolean loading = false;

	@SuppressLint("InflateParams")
	@Override
	protected void initView(LayoutInflater inflater) {
		this.inflater = inflater;
		goods = new ArrayList<>();
		rootView = inflater.inflate(R.layout.service_compile, null);
		listView = (XListView) rootView.findViewById(R.id.compile_list);
		rootView.findViewById(R.id.add_view_im).setOnClickListener(this);
		listView.setXListViewListener(this);
		listView.setDividerHeight(0);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		adapter = new ShopGoodAdapter(getActivity(), R.layout.service_compile_item, inflater);
		listView.setAdapter(adapter);
	}

	/**
	 * Stores id and name as arguments; resume, loading and the add button read them back through
	 * getArguments.
	 */
	public static PerformanceProdFragment newInstance(String id, String name) {
		PerformanceProdFragment fragment = new PerformanceProdFragment();
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		bundle.putString("name", name);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every return to the screen reloads from page 1, so the reply replaces the rows.
		pageIndex = 1;
		loadGoods(getArguments().getString("id"));
	}

	@Override
	protected void init() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_view_im:

			startActivity(new Intent(getActivity(), AddProductActivity.class).putExtra("brandid", getArguments().getString("id")).putExtra("brandname", getArguments().getString("name")));
			break;

		default:
			break;
		}
	}

	// pull to refresh: reload from the first page
	@Override
	public void e() {
		pageIndex = 1;
		loadGoods(getArguments().getString("id"));
		// Stops the header and footer as soon as the request is queued, before any reply arrives.
		stopRefreshing();
	}

	private void stopRefreshing() {
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}

	// load the next page
	@Override
	public void f() {
		loadGoods(getArguments().getString("id"));
		stopRefreshing();
	}

	public void addGoods(List<ShopGood> goods) {
		if (pageIndex == 1) {
			adapter.replaceGoods(goods);
		} else {
			adapter.addGoods(goods);
		}
		// Example: page 1 returns no goods, so the count is 0; the placeholder shows the product
		// image and the list hides.
		if (adapter.getCount() == 0) {
			rootView.findViewById(R.id.add_view).setVisibility(View.VISIBLE);
			((ImageView) rootView.findViewById(R.id.add_view_im)).setImageResource(R.drawable.add_prod);
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
		}
		loading = false;
	}

	public void loadGoods(String id) {
		if (loading)
			return;
		loading = true;

		Map<String, String> params = new HashMap<String, String>();
		// A shopId absent from prefs puts null into the map.
		params.put("shopSerial", prefs.getString("shopId", null));
		params.put("page", pageIndex + "");
		params.put("shopGoodCode", id);

		Log.i("TAG", "请求参数" + params);
		RequestHelper.addAuthenticatedGet(
				BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon-service.example/get/orderGoodList/mt",
				new PerformanceProdResponseListener(this),
				new PerformanceProdErrorListener(this),
				params);
	}
}
