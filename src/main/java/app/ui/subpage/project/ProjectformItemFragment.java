/*
 * Shows one page of shop projects for a category in a pull-to-refresh list, fetched page by page
 * from the server. The category id comes from the arguments set by newInstance, and "-1" sends no
 * category filter. loadList reads the search text from the hosting activity's search box, and the
 * response listener hands results to onDataLoaded, which replaces the list on page 1 and appends
 * otherwise.
 */
package app.ui.subpage.project;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.EditText;

import app.adapter.ShopProjectAdapter;
import app.bean.ShopProjectBean;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class ProjectformItemFragment extends BaseFragment implements XListView.IXListViewListener {
	List<ShopProjectBean> items;
	private boolean loading = false;
	ShopProjectAdapter adapter;
	public int page = 1;
	XListView listView;
	private String searchText = "";
	/**
	 * Blocks overlapping loads: loadList returns without a request while this is true, and
	 * onDataLoaded clears it.
	 */
	boolean requesting = false;

	public static ProjectformItemFragment newInstance(String type) {
		ProjectformItemFragment fragment = new ProjectformItemFragment();
		Bundle args = new Bundle();
		args.putString("id", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.order_from_fragment_obligation,
				null);
		listView = (XListView) rootView.findViewById(R.id.obligation_xlist);
		DisplayMetrics outMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		items = new ArrayList<ShopProjectBean>();
		adapter = new ShopProjectAdapter(getActivity(),
				R.layout.project_fragment_obligation_item, items,
				outMetrics.widthPixels);
		listView.setDividerHeight(0);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setBackgroundColor(Color.WHITE);
		setupListView(listView, new ProjectItemSearchClickListener(this), "未找到符合条件的项目信息");
		// onResume also calls loadList; while this first request is pending, the requesting flag
		// drops that second call.
		loadList(getArguments().getString("id"));
	}

	public void reload() {
		page = 1;
		loadList(getArguments().getString("id"));
	}

	public void loadList(String id) {
		if (!requesting) {
			requesting = true;
			listHelper.showLoading();
			// Requires the hosting activity to contain the project_search_tex box; an empty box
			// sends an empty search text.
			EditText searComEditText = (EditText) getActivity().findViewById(
					R.id.project_search_tex);
			searchText = "";
			if (!DataUtils.isEmpty(searComEditText.getText().toString())) {
				searchText = searComEditText.getText().toString();
			}
			Map<String, String> args = new HashMap<String, String>();
			args.put("shopSerial", prefs.getString("shopId", null));
			args.put("page", "" + page);
			args.put("flg", "1");
			args.put("searchText", searchText);
			// Only a real category id adds the shopProjCode filter.
			if (!id.equals("-1")) {
				args.put("shopProjCode", id);
			}

			RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance()
					.getRequestQueue(), "http://api.salon.example/get/shopProjList/mt", new ProjectItemSearchResponseListener(
					this), new ProjectItemErrorListener(this), args);
		}
	}

	public void onDataLoaded(List<ShopProjectBean> datas) {
		requesting = false;
		// Page 1 replaces the adapter's items, so a reset page never shows old rows.
		if (page == 1) {
			adapter.replaceProjects(datas);
		} else {
			adapter.addProjects(datas);
		}

	}

	
	private void stopRefreshing() {
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
		loading = false;
	}

	/**
	 * Resets to page 1 and reloads this fragment's category, then stops the list's refresh state
	 * at once rather than on response.
	 */
	@Override
	public void e() {
		page = 1;
		loadList(getArguments().getString("id"));
		stopRefreshing();
	}

	@Override
	public void f() {
		loadList(getArguments().getString("id"));
		stopRefreshing();
	}


	@Override
	public void onResume() {
		super.onResume();
		BeautyApplication.getInstance().trackEvent(PageType.Manage_Project_Tag, "");
		// Every return to this fragment reloads from page 1.
		page = 1;
		loadList( getArguments().getString("id"));
	}


	@Override
	protected void init() {

	}
}
