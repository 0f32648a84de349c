/*
 * Shows the order list as six status tabs, each an OrderformItemFragment in a ViewPager driven by
 * a tab strip. initView must call initTabs first, because the pager adapter is built from its
 * fragments and titles lists, whose positions must line up. Search results come back through
 * onActivityResult and are kept in public static fields. The clear label in the title bar wipes
 * them and reloads the current tab from page 1. Tapping an order opens its details unless locked
 * is set.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.OrderformAdapter;
import app.bean.DT_Order;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.ui.subpage.order.NewOrderDetailsActivity;
import app.ui.subpage.order.OrderAddActivity;
import app.ui.subpage.order.OrderSearchActivity;
import app.ui.subpage.order.OrderformItemFragment;
import app.util.UiHelper;
import app.view.PagerSlidingTabStrip;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class OrderformFragment extends BaseFragment implements View.OnClickListener {

    private ArrayList<String> titles;
    /**
     * Static, so the current search filter outlives this instance and is reachable from other
     * classes; the fields start null and become empty strings when the filter is cleared.
     */
    public static String searchText;
    public static String beginTime;
    public static String endTime;

    com.l.a.e popupMenu;

    private FragmentManager fragmentManager;
    private OrderformAdapter pagerAdapter;
    public ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    List<Fragment> fragments;

    @SuppressLint("CommitTransaction")
    public void initTabs() {
        // Tab order is not status order: positions 0 to 5 carry statuses -1, 0, 2, 3, 1, 4, so the
        // fifth tab, titled completed, loads status 1.
        fragments = new ArrayList<>();
        fragments.add(OrderformItemFragment.newInstance(-1));
        fragments.add(OrderformItemFragment.newInstance(0));
        fragments.add(OrderformItemFragment.newInstance(2));
        fragments.add(OrderformItemFragment.newInstance(3));
        fragments.add(OrderformItemFragment.newInstance(1));
        fragments.add(OrderformItemFragment.newInstance(4));

        // Titles must stay in the same order as the fragments above: all, pending payment, signed
        // on credit, cancelled, completed, voided.
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("签单挂账");
        titles.add("已取消");
        titles.add("已完成");
        titles.add("已作废");
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_return://搜索订单
                BeautyApplication.getInstance().trackEvent(PageType.Order_Search, "");
                intent.setClass(getActivity(), OrderSearchActivity.class).putExtra("title", "订单搜索");
                intent.putExtra("hint", "请输入订单号快速查询");
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_title:
                popupMenu.a(view);
                break;
            case R.id.ll_save://添加订单
                BeautyApplication.getInstance().trackEvent(PageType.Order_Add, "");
                startActivityForResult(new Intent(getActivity(), OrderAddActivity.class), 1);
                break;
            case R.id.title_laft_text:
                // The click acts only while the label is visible; it hides the label, clears the
                // three filters and reloads just the current tab from page 1 with that tab's own
                // status argument.
                if (rootView.findViewById(R.id.title_laft_text).getVisibility() == View.VISIBLE) {
                    rootView.findViewById(R.id.title_laft_text).setVisibility(View.GONE);
                    OrderformFragment.searchText = "";
                    OrderformFragment.beginTime = "";
                    OrderformFragment.endTime = "";
                    // The cast holds because every entry added in initTabs is an
                    // OrderformItemFragment.
                    OrderformItemFragment fragment = (OrderformItemFragment) fragments.get(viewPager.getCurrentItem());
                    fragment.page = 1;
                    fragment.loadOrders(fragment.getArguments().getInt("status"));
                }
                break;
        }
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        initTabs();
        initPopupMenu();
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        fragmentManager = getChildFragmentManager();
        rootView = inflater.inflate(R.layout.fragment_order_form, null);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.order_from_tabs);
        rootView.findViewById(R.id.ll_return).setOnClickListener(this);
        rootView.findViewById(R.id.ll_save).setOnClickListener(this);
        rootView.findViewById(R.id.title_laft_text).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("水单列表");
        rootView.findViewById(R.id.tv_title).setOnClickListener(this);
        ((ImageView) rootView.findViewById(R.id.title_laft)).setImageResource(R.drawable.icon_query80);
        ((TextView) rootView.findViewById(R.id.tv_save)).setText("");
        // The save button loses its text and shows only the add icon.
        rootView.findViewById(R.id.tv_save).setBackgroundResource(R.drawable.icon_add);
        UiHelper.styleTabStrip(tabStrip);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        pagerAdapter = new OrderformAdapter(fragmentManager, fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new OrderformPageChangeListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //搜索订单返回
        if (resultCode == 1001 && requestCode == 200) {
            BeautyApplication.getInstance().trackEvent(PageType.Order_Search_Out, "");
            rootView.findViewById(R.id.title_laft_text).setVisibility(View.VISIBLE);
            searchText = data.getStringExtra("searchText");
            beginTime = data.getStringExtra("begaintime");
            endTime = data.getStringExtra("overtime");
        }
    }

    public boolean locked = false;

    public void openOrderDetails(DT_Order order) {
        // While locked is true, taps on orders are ignored; the detail screen gets the order id
        // and status and uses request code 1, the same code as the add screen.
        if (locked) return;
        startActivityForResult(new Intent(getActivity(), NewOrderDetailsActivity.class).putExtra("id", order.getId()).putExtra("state", order.getStatus()), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        BeautyApplication.getInstance().trackEvent(PageType.Show_Order, "");
    }

    @Override
    protected void init() {
    }

    private void initPopupMenu() {
        popupMenu = new com.l.a.e(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.a(new OrderformTabListener(this));
        popupMenu.a(new com.l.a.a_2("旧版水单列表"));
    }
}
