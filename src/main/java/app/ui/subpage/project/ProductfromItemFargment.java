/*
 * Shows one tab's paged list of shop products, filtered by the type id passed to newInstance ("-1"
 * means every type) and by the text in the parent activity's search field. loadProducts builds the
 * request for the current page and skips the request while one is already running. onDataLoaded
 * clears that flag and replaces the list on page 1 or appends to it otherwise. The fragment loads
 * when its view is built, on every resume, and from the reload and pull callbacks, which reset
 * page to 1 where a fresh list is wanted.
 */
package app.ui.subpage.project;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.rentelor.beautyorder.R;

import app.adapter.ProductListAdapter;
import app.bean.ShopCode;
import app.bean.ShopGood;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class ProductfromItemFargment extends BaseFragment implements
        XListView.IXListViewListener {
    XListView listView;
    ProductListAdapter productAdapter;
    List<ShopGood> products;
    /**
     * Set when a request is sent and cleared in onDataLoaded; while it is true, loadProducts does
     * nothing.
     */
    boolean requestRunning = false;
    private boolean refreshing = false;
    private List<ShopCode> shopCodes;
    private ShopCode shopCode;
    public int page = 1;
    private String searchText = "";
    private LayoutInflater inflater;

    @Override
    protected void initView(LayoutInflater inflater) {
        rootView = inflater
                .inflate(R.layout.order_from_fragment_obligation, null);
        listView = (XListView) rootView.findViewById(R.id.obligation_xlist);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        products = new ArrayList<ShopGood>();
        shopCode = new ShopCode();
        shopCodes = new ArrayList<>();
        productAdapter = new ProductListAdapter(getActivity(),
                R.layout.product_item, products, dm.widthPixels);
        listView.setDividerHeight(0);
        listView.setBackgroundColor(Color.WHITE);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(productAdapter);
        setupListView(listView, new ProductFromItemClickListener(this),
                "未找到符合条件的产品信息");
        // The type id stored by newInstance is read from the arguments, and every later load
        // repeats that read.
        loadProducts(this.getArguments().getString("id"));
    }

    /**
     * 每页的实例
     */
    public static ProductfromItemFargment newInstance(String param1) {
        ProductfromItemFargment fragment = new ProductfromItemFargment();
        Bundle args = new Bundle();
        args.putString("id", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
    }

    /**
     * 加载完成数据
     */
    public void onDataLoaded(final List<ShopGood> data) {
        requestRunning = false;
        // On page 1 the adapter's list is replaced; on any other page the new items are appended.
        if (page == 1) {
            productAdapter.replaceProducts(data);
        } else {
            productAdapter.addProducts(data);
        }

    }

    public void reload() {
        page = 1;
        loadProducts(this.getArguments().getString("id"));
    }

    public void loadProducts(String goodCode) {
        if (!requestRunning) {
        requestRunning = true;
        listHelper.showLoading();
        searchText="";
        // The search field belongs to the parent activity, so this fragment must be hosted by an
        // activity whose layout contains product_search_tex. An empty field sends an empty
        // searchText.
        EditText editText=(EditText) getActivity().findViewById(R.id.product_search_tex);
        if(!DataUtils.isEmpty(editText.getText().toString())){
            searchText=editText.getText().toString();
        }
            Log.i("main", "search" + searchText);
        Map<String, String> params = new HashMap<String, String>();
        params.put("shopSerial", prefs.getString("shopId", null));
        params.put("page", "" + page);
            params.put("flg", "1");
        params.put("searchText", searchText);
        // goodCode must not be null, and the type filter is sent only for a specific type, never
        // for "-1".
        if (!goodCode.equals("-1")) {
            params.put("shopGoodCode", goodCode);
        }
            Log.i("TAG", "请求参数" + params);
        RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), "http://desktop.example/get/shopGoodList/mt",
                new ProductFromItemSearchCallback(this),
                new ProductFromItemErrorCallback(this), params);
        }
    }

    /**
     * Runs right after a request is queued, not when data arrives. It resets refreshing and sets
     * the refresh label to "刚刚".
     */
    private void finishLoading() {
        listView.a();
        listView.b();
        listView.setRefreshTime("刚刚");
        refreshing = false;
    }

    @Override
    public void e() {
        // Restarts from the first page, so the result replaces the current list.
        page = 1;
        loadProducts(this.getArguments().getString("id"));
        finishLoading();
    }

    @Override
    public void f() {
        // Keeps the current page value, so the result is appended when page is above 1.
        loadProducts(this.getArguments().getString("id"));
        finishLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        BeautyApplication.getInstance().trackEvent(PageType.Manage_Product_Tag, "");
        // Each resume restarts from page 1. If the load started in initView is still running,
        // requestRunning makes this call do nothing.
        page = 1;
        loadProducts(this.getArguments().getString("id"));
    }
}
