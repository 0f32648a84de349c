/*
 * Shows a paged list of orders filtered by a status fixed at creation, with pull-to-refresh and
 * load-more. `page` and `isLoading` are the shared state: refresh paths reset page to 1 so the
 * adapter's list is replaced, and each successful load appends and then advances page. Search
 * filters come from static fields of OrderformFragment when the host is not an
 * OrderFragmentActivity, and otherwise from that activity. Tapping a row opens the details screen
 * with the order's id.
 */
package app.ui.subpage.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import app.adapter.OrderAdapter;
import app.bean.DT_Order;
import app.newui.OrderFragmentActivity;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.fragment.OrderformFragment;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.HttpUtil;
import app.util.JsonUtil;
import app.util.RequestHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.rentelor.beautyorder.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class OrderformItemFragment extends BaseFragment implements XListView.IXListViewListener{

	private XListView listView;

	OrderAdapter orderAdapter;
	List<DT_Order> orders;
	/**
	 * Next page to request; 1 makes showOrders replace the list instead of appending.
	 */
	public int page = 1;
	/**
	 * Guards against overlapping requests; every response and error path resets it.
	 */
	boolean isLoading = false;
	/**
	 * Null when the host is not an OrderFragmentActivity, which decides where search filters are
	 * read from.
	 */
	private OrderFragmentActivity activity;
	/**
	 * 停止刷新
	 */
	private void stopRefreshing() {
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}

	public void showOrders(List<DT_Order> orders) {
		// Runs before page is incremented in the response, so the first page replaces and later
		// pages append.
		if (page == 1) {
			orderAdapter.replaceOrders(orders);
		} else {
			orderAdapter.addOrders(orders);
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		BeautyApplication.getInstance().trackEvent(
				PageType.Order_Tag, "");
		// Reloads from the first page on every resume, so the list reflects changes made in
		// screens opened from it.
		page = 1;
		loadOrders(getArguments().getInt("status"));
	}

	/**
	 * The status is kept in the arguments and read again on each load; -1 means no status filter.
	 */
	public static OrderformItemFragment newInstance(int status) {
		Bundle args = new Bundle();
		args.putInt("status", status);
		OrderformItemFragment itemOrderformFragment = new OrderformItemFragment();
		itemOrderformFragment.setArguments(args);
		return itemOrderformFragment;
	}

	@Override
	public void e() {
		// Resets to the first page and reloads; stopRefreshing runs right after sending and again
		// when the response arrives.
		page = 1;
		loadOrders(getArguments().getInt("status"));
		stopRefreshing();
	}

	@Override
	public void f() {
		// Requests the current value of page without resetting it, so the results are appended.
		Log.i("加载", "page" + page);
		loadOrders(getArguments().getInt("status"));
		stopRefreshing();
	}
	public void reloadOrders() {
		page = 1;
		loadOrders(getArguments().getInt("status"));
	}
	@Override
	protected void init() {
	}
	@SuppressLint("InflateParams")
	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(
				R.layout.order_from_fragment_obligation, null);
		listView = (XListView) rootView
				.findViewById(R.id.obligation_xlist);
		activity = getActivity() instanceof OrderFragmentActivity ? (OrderFragmentActivity) getActivity() : null;
		orderAdapter = new OrderAdapter(
				getActivity(),
				R.layout.order_from_fragment_obligation_item,
				getArguments().getInt("status"), listView);
		listView.setXListViewListener(this);
		listView.setAdapter(orderAdapter);
		// Load-more starts enabled and is switched off once a page returns fewer than 10 orders.
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						NewOrderDetailsActivity.class);
				// Position 0 is the list's refresh header, so row 1 is order 0.
				DT_Order o = (DT_Order) orderAdapter.getItem(position - 1);
				intent.putExtra("id", o.getId());
				getActivity().startActivity(intent);
			}
		});
		setupListView(listView, new OnRefreshVisibleListener() {

			@Override
			public void onFoot() {
			}

			@Override
			public void onHead() {
			}
		}, "未找到符合条件的水单信息");
	}

	/**
	 * 加载订单
	 */
	public void loadOrders(int status) {
		// A call made while a request is in flight is dropped, not queued.
		if (isLoading)
			return;
		isLoading = true;
		listHelper.showLoading();
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		if (status != -1) {
			params.put("orderStatus", "" + status);
		}
		params.put("page", "" + page);
		// Date filters are sent only when a begin time is set, together with the keyword and end
		// date from the same source.
		if (activity == null && !DataUtils.isEmpty(OrderformFragment.beginTime)) {
			params.put("keyword", OrderformFragment.searchText);
			params.put("startDate", OrderformFragment.beginTime);
			params.put("endDate", OrderformFragment.endTime);
		} else if(activity != null && !DataUtils.isEmpty(OrderFragmentActivity.beginTime)){
			params.put("keyword", OrderFragmentActivity.searchText);
			params.put("startDate", OrderFragmentActivity.beginTime);
			params.put("endDate", OrderFragmentActivity.overTime);
		}
		String url = activity != null && activity.isSelectMode?"http://shop.example/get/OldShopOrderList/mt":"http://shop.example/get/shopOrderList/mt";
		Log.i("main", "参数"+params.toString());
		Log.i("main", "请求"+url);
		HttpUtil.sendRequest(BeautyApplication.getInstance()
				.getRequestQueue(), "http://shop.example/get/shopOrderList/mt",
				new Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						stopRefreshing();
						if (RequestHelper.isResponseSuccess(response)) {
							List<DT_Order> orders = JsonUtil
									.parseOrders(response.optJSONObject(
											"data")
										.optJSONArray("list"));
							// A null list ends loading without changing page and returns before
							// the empty-view check.
							if (orders == null) {
								isLoading = false;
								listHelper.showListEndFooter(false);
								return;
							}
							// Fewer than 10 orders is treated as the last page, e.g. 7 orders on
							// page 3 turns off load-more.
							if (orders.size() < 10) {
								listHelper.showListEndFooter(false);
								listView.setPullLoadEnable(false);
							} else {
								listHelper.showListEndFooter(true);
							}
							showOrders(orders);
							// Advanced only after a successful, non-null page, so a failed request
							// retries the same page.
							page++;
							isLoading = false;
						} else {
							RequestHelper.showResponseError(
									getActivity(), response);
							isLoading = false;
							listHelper.setErrorType("data");
							listHelper.showListHeader(false);
						}
						// The empty view shows whenever the adapter has no rows, including after
						// an error on the first page.
						if (orderAdapter == null
								|| orderAdapter.getCount() == 0) {
							listHelper.showEmptyView();
						} else {
							listHelper.t();
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						stopRefreshing();
						Log.i("main", "error" + error.toString());
						RequestHelper.showNetworkError(
								getActivity(), error);
						isLoading = false;
						listHelper.setErrorType("network");
						listHelper.showListHeader(false);
						listHelper.showListEndFooter(false);
						if (orderAdapter.getCount() == 0) {
							listHelper.showEmptyView();
						} else {
							listHelper.t();
						}
					}
				}, params);
	}
}
