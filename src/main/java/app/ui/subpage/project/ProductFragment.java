/*
 * Hosts the product screen: a tab strip with one product-list fragment per product type, plus a
 * leading "all" tab whose type id is "-1". loadShopCodes requests the type list when the view is
 * built, and createTabs turns a list of ShopCode into the fragments and titles. The search field
 * lives here; the child fragments read it by view id when they load, so the search and cancel
 * buttons only toggle the buttons and reload the fragment at the current pager position. The type
 * popup shows cached types or requests them, and adding a product sends the view back to the first
 * tab.
 */
package app.ui.subpage.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.rentelor.beautyorder.R;

import app.adapter.GridItemAdapter;
import app.adapter.OrderformAdapter;
import app.bean.Jurisdiction;
import app.bean.ShopCode;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.RequestHelper;
import app.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragment extends BaseFragment implements View.OnClickListener {
    PagerSlidingTabStrip tabStrip;
    List<Fragment> fragments;
    ArrayList<String> tabTitles;
    ViewPager viewPager;

    /**
     * 品牌类型
     */
    private LayoutInflater popupInflater;
    private View popupView;
    private GridView popupGrid;
    protected PopupWindow popupWindow;
    /**
     * showTypePopup requests the types again while this list is empty; once it has entries, the
     * popup is shown from it without a request.
     */
    List<ShopCode> cachedShopCodes;
    List<ShopCode> pendingShopCodes;
    /**
     * 当前界面
     */
    ProductfromItemFargment currentFragment;
    /**
     * 添加产品
     */
    private ImageView addProductIcon;
    private ImageView titleLeftIcon;
    /**
     * 选择产品
     */
    private ImageView selectDateIcon;
    /**
     * Gets no value in this file.
     */
    OrderformAdapter orderformAdapter;
    /**
     * 搜索
     */
    private ImageView searchIcon;
    private EditText searchEdit;

    @SuppressLint("InflateParams")
    @Override
    protected void initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.product_new, null);
        cachedShopCodes = new ArrayList<>();
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        titleLeftIcon = (ImageView) rootView
                .findViewById(R.id.product_title_laft);
        titleLeftIcon.setOnClickListener(this);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        addProductIcon = (ImageView) rootView.findViewById(R.id.add_product_iv);
        addProductIcon.setOnClickListener(this);
        selectDateIcon = (ImageView) rootView
                .findViewById(R.id.product_subscribe_select_date);
        selectDateIcon.setOnClickListener(this);
        searchIcon = (ImageView) rootView.findViewById(R.id.product_search);
        searchIcon.setOnClickListener(this);
        searchEdit = (EditText) rootView
                .findViewById(R.id.product_search_tex);
        // 搜索栏事件
        searchEdit.setOnEditorActionListener(new ProductFragmentSearchActionListener(this));
        tabStrip.setOnPageChangeListener(new ProductFragmentPageChangeListener(
                this));
        loadShopCodes();
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);

    }

    /**
     * Index 0 is always the "all" fragment; type i of shopCodes lands at index i + 1 in both
     * lists. This must run before onClick or onActivityResult look up fragments by pager position.
     */
    void createTabs(List<ShopCode> shopCodes) {
        fragments = new ArrayList<Fragment>();
        // 全部
        fragments.add(ProductfromItemFargment.newInstance("-1"));
        tabTitles = new ArrayList<String>();
        // 全部
        tabTitles.add("全部");
        for (ShopCode shopCode : shopCodes) {
            fragments.add(ProductfromItemFargment.newInstance(shopCode.getId()));
            tabTitles.add(shopCode.getName());
        }
    }

    @Override
    protected void init() {
        jurisdiction = new Jurisdiction("产品设置", "00040302");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_subscribe_select_date:
                showTypePopup();
                break;
            case R.id.product_title_laft:
                getActivity().finish();
                break;
            case R.id.btn_cancel:
                searchEdit.setText("");
                // Looks up the fragment by pager position, which assumes the pager shows the
                // fragments in the order createTabs built them. searchEdit is cleared first so the
                // reload runs without a search filter.
                currentFragment = (ProductfromItemFargment) fragments.get(viewPager
                        .getCurrentItem());
                currentFragment.reload();
                rootView.findViewById(R.id.btn_cancel).setVisibility(
                        View.GONE);
                rootView.findViewById(R.id.product_title_laft)
                        .setVisibility(View.VISIBLE);

                break;
            case R.id.product_search:
                // An empty search only shows a toast. Otherwise the current tab reloads with the
                // text, and the cancel button replaces the back icon until cancel is pressed.
                if (DataUtils.isEmpty(searchEdit.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    BeautyApplication.getInstance().trackEvent(PageType.Manage_Product_Search, "");
                    currentFragment = (ProductfromItemFargment) fragments.get(viewPager
                            .getCurrentItem());
                    currentFragment.reload();
                    rootView.findViewById(R.id.btn_cancel).setVisibility(
                            View.VISIBLE);
                    rootView.findViewById(R.id.product_title_laft)
                            .setVisibility(View.GONE);

                }
                break;
            case R.id.add_product_iv:
                BeautyApplication.getInstance().trackEvent(PageType.Manage_Product_Add, "");
                // Request code 1 comes back to onActivityResult below; a resultCode of 1 triggers
                // the refresh.
                startActivityForResult(new Intent(getActivity(),
                        ChooseTheBrandActivity.class), 1);
                break;
        }
    }

    public void showTypePopup() {
        if (cachedShopCodes == null || cachedShopCodes.size() == 0) {
            Map<String, String> params = new HashMap<String, String>();
            // This request is the same one loadShopCodes sends, but its result goes to a different
            // success callback.
            params.put("shopSerial", "" + prefs.getString("shopId", ""));
            Log.i("main", "" + params.toString());
            RequestHelper.addAuthenticatedGet(
                    BeautyApplication.getInstance().getRequestQueue(), "http://desktop.example/get/ShopGoodTypeList/mt",
                    new ProductFragmentTypeLoadCallback(this),
                    new ProductFragmentNetworkErrorCallback(this), params);
        } else {
            showPopup(cachedShopCodes);
        }
    }

    // 显示品牌类别
    void showPopup(List<ShopCode> shopCodes) {
        // The view and grid are built on the first call only. The adapter is bound to the list
        // passed at that first call, so later calls with another list do not change the grid.
        if (popupView == null) {
            popupInflater = getActivity().getLayoutInflater();
            popupView = popupInflater.inflate(R.layout.window, null);

            popupGrid = (GridView) popupView.findViewById(R.id.gridview);
            popupGrid.setAdapter(new GridItemAdapter(getActivity(),
                    R.layout.gv_item, shopCodes));
            popupGrid
                    .setOnItemClickListener(new ProductFragmentPopupItemClickListener(this));
            popupView.setOnKeyListener(new ProductFragmentKeyListener(this));
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView,
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }
        popupWindow.update();
        if (popupView != null) {
            // The popup drops down below the type-select icon, which is looked up in the activity
            // layout.
            popupWindow.showAsDropDown(getActivity().findViewById(
                    R.id.product_subscribe_select_date));
        }

    }

    // 添加品牌后刷新数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            if (requestCode == 1) {
                viewPager.setCurrentItem(0);
                ProductfromItemFargment fragmentEx = (ProductfromItemFargment) fragments
                        .get(viewPager.getCurrentItem());
                // Setting page to 1 makes onDataLoaded replace the list rather than append to it,
                // and "-1" loads every type.
                fragmentEx.page = 1;
                fragmentEx.loadProducts("-1");
            }
        }
    }

    /**
     * 加载品牌
     */
    public void loadShopCodes() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("shopSerial", "" + prefs.getString("shopId", ""));
        Log.i("main", "" + params.toString());
        RequestHelper.addAuthenticatedGet(
                BeautyApplication.getInstance().getRequestQueue(), "http://desktop.example/get/ShopGoodTypeList/mt",
                new ProductFragmentTypeLoadSuccessCallback(this),
                new ProductFragmentLoadErrorCallback(this), params);
    }
}
