/*
 * Shows a paged list of recharge-card consumption records for one creditSign value. loadRecords
 * builds a filtered GET request, and RechargeResponseListener parses the reply and calls
 * appendRecords, which replaces or extends the adapter and bumps pageIndex. The loading flag
 * allows only one request in flight at a time. Refresh paths reset pageIndex to 1 first, while f()
 * keeps the counter as it is.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.adapter.RechargeCardRecordAdapter;
import app.bean.RechargeCardConsumeRecordExBean;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.work.RechargeCardList;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class RechargeFragment extends BaseFragment implements
		XListView.IXListViewListener {
	private XListView listView;
	/**
	 * 1-based page number sent as "page"; it names the page the next request will fetch.
	 */
	public int pageIndex = 1;
	public int pageSize = 20;
	List<RechargeCardConsumeRecordExBean> records;
	RechargeCardRecordAdapter adapter;// 适配器
	/**
	 * Set when a request starts and cleared by the response and error listeners; loadRecords does
	 * nothing while it is true.
	 */
	boolean loading = false;

	/**
	 * 第一页替换记录列表，其余页追加
	 * 
	 * @param newRecords
	 */
	public void appendRecords(List<RechargeCardConsumeRecordExBean> newRecords) {
		// With pageIndex 1 the adapter's rows are replaced and pageIndex becomes 2; the next reply
		// is appended and pageIndex becomes 3. The counter moves even when newRecords is empty.
		if (pageIndex == 1) {
			adapter.replaceRecords(newRecords);
		} else {
			adapter.addRecords(newRecords);
		}
		pageIndex++;
	}

	/**
	 * The value is stored under the key "creditSign", which every load, the refresh listener and
	 * onActivityResult read back.
	 */
	public static RechargeFragment newInstance(int creditSign) {
		RechargeFragment f = new RechargeFragment();

		Bundle args = new Bundle();
		args.putInt("creditSign", creditSign);

		f.setArguments(args);

		return f;
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		records = new ArrayList<RechargeCardConsumeRecordExBean>();
		rootView = inflater.inflate(R.layout.information_news, null);
		// initViews looks views up in rootView, so the layout must be inflated first.
		initViews();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the one RechargeItemClickListener uses for TopUpActivity; a
		// result code of 1 reloads from the first page.
		if (resultCode == 1
				&& requestCode == 1) {
			pageIndex = 1;
			loadRecords(getArguments().getInt("creditSign"));
		}
	}

	private void initViews() {
		adapter = new RechargeCardRecordAdapter(getActivity());
		listView = (XListView) rootView
				.findViewById(R.id.infomation_news_exlv);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(new RechargeItemClickListener(this));
		setupListView(listView, new RechargeRefreshClickListener(this),
				"暂无充值记录");
		// The first page is requested as soon as the views are wired, so the adapter and listeners
		// must already be set.
		loadFirstPage();
	}

	private void loadFirstPage() {
		loadRecords(getArguments().getInt("creditSign"));
	}

	/**
	 * Calls listView.a() and b() and stamps the refresh time; RechargeResponseListener calls this
	 * after every reply.
	 */
	final void finishLoading() {
		listView.a();
		listView.b();
		listView
				.setRefreshTime("刚刚");
	}

	public void loadRecords(int creditSign) {
		// A call made while a request is in flight does nothing, so any pageIndex change made
		// before it stays for the next call.
		if (!loading) {
			loading = true;
			listHelper.showLoading();
			String url = "http://server.example/leaguer/cardrechargelist/get";
			Map<String, String> params = new HashMap<String, String>();
			// All four shop filters carry the same stored shopId, which defaults to an empty
			// string when none is saved.
			params.put("createCardShopId", prefs.getString("shopId", ""));
			params.put("buyCardShopId", prefs.getString("shopId", ""));
			params.put("cardConsumeShopId", prefs.getString("shopId", ""));
			params.put("shopSerial", prefs.getString("shopId", ""));
			// creditSign 2 sends "2", while -1 sends an empty value.
			if (creditSign != -1) {
				params.put("creditSign", creditSign + "");
			} else {
				params.put("creditSign", "");
			}
			params.put("isFirstRecharge", "");
			params.put("page", pageIndex + "");
			params.put("size", pageSize + "");
			// The date range and keyword come from RechargeCardList's static fields and are sent
			// only once beginTime is set; overTime and searchKeyword are passed as they are.
			if (RechargeCardList.beginTime != null) {
				params.put("buyStartDate", RechargeCardList.beginTime);
				params.put("buyEndDate", RechargeCardList.overTime);
				params.put("keyWord", RechargeCardList.searchKeyword);
			}
			com.android.volley.Response.Listener<String> listener = new RechargeResponseListener(
					this);
			com.android.volley.Response.ErrorListener errorListener = new RechargeErrorListener(this);
			RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance()
					.getRequestQueue(), url, listener,
					errorListener, params);
		}
	}

	public void reload() {
		pageIndex = 1;
		loadRecords(getArguments().getInt("creditSign"));
	}

	@Override
	public void e() {
		// pageIndex is reset only when no request is running; in that case loadRecords returns
		// early anyway.
		if (!loading) pageIndex = 1;
		loadRecords(getArguments().getInt("creditSign"));
	}

	@Override
	public void f() {
		// Keeps pageIndex as appendRecords left it, so this requests the page after the last one
		// loaded.
		loadRecords(getArguments().getInt("creditSign"));
	}

	@Override
	protected void init() {
	}

}
