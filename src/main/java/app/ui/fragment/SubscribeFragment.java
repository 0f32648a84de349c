/*
 * Shows the appointment list as five swipeable tabs, each a SubscribeItemFragment created with a
 * status code from -1 to 3 and labelled by the title at the same index. Search and date filters
 * come back through onActivityResult from the search and date screens and live in public static
 * fields that WorkbenchFragment also writes; the clear button empties them and reloads the visible
 * page. The visibility of btn_clear marks whether a filter is set. initView creates pages and
 * viewPager, so refresh and onClick depend on it having run.
 */
package app.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.OrderformAdapter;
import app.bean.ApptInfo;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.ShowActivity;
import app.ui.subpage.SubscribeAddActivity;
import app.ui.subpage.SubscribeDateActivity;
import app.ui.subpage.SubscribeItemFragment;
import app.ui.subpage.PageType;
import app.ui.subpage.order.OrderSearchActivity;
import app.util.UiHelper;
import app.view.PagerSlidingTabStrip;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so the values are shared by every instance and outlive the fragment; null until
     * first set and empty strings after a clear.
     */
    public static String searchText;
    public static String beginTime;
    public static String endTime;
    public static String appointmentTime;
    public ViewPager viewPager;
    private ShowActivity activity;
    private List<Fragment> pages;
    private FragmentManager fragmentManager;
    private OrderformAdapter adapter;
    private PagerSlidingTabStrip tabStrip;
    private ArrayList<String> tabTitles;
    private List<ApptInfo> appointments;

    /**
     * pages and tabTitles must stay the same length and order, since title i labels page i: index
     * 0 is status -1 titled 全部, index 2 is status 1 titled 已确认.
     */
    private void initPages() {
        pages = new ArrayList<Fragment>();
        pages.add(SubscribeItemFragment.newInstance(-1));
        pages.add(SubscribeItemFragment.newInstance(0));
        pages.add(SubscribeItemFragment.newInstance(1));
        pages.add(SubscribeItemFragment.newInstance(2));
        pages.add(SubscribeItemFragment.newInstance(3));
        tabTitles = new ArrayList<String>();
        tabTitles.add("全部");
        tabTitles.add("新增");
        tabTitles.add("已确认");
        tabTitles.add("已取消");
        tabTitles.add("已开单");
    }

    /**
     * Callers set the static filters first; this shows the clear button and reloads only the
     * visible page, leaving the other pages as they were.
     */
    public void refresh() {
        rootView.findViewById(R.id.btn_clear).setVisibility(View.VISIBLE);
        ((SubscribeItemFragment) pages.get(viewPager.getCurrentItem())).resetAndReload();
    }

    @Override
    protected void init() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the search screen, which answers 1001 with extras searchText,
        // begaintime and overtime; request code 2 is the date screen, which answers 1 with time.
        // Both branches only store filters and show the clear button; neither reloads a page.
        Log.i("main", "requestCode" + requestCode + "resultCode" + resultCode);
        if (requestCode == 100 && resultCode == 1001) {
            BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Search_Out, "");
            rootView.findViewById(R.id.btn_clear).setVisibility(View.VISIBLE);
            searchText = data.getStringExtra("searchText");
            beginTime = data.getStringExtra("begaintime");
            endTime = data.getStringExtra("overtime");
        }
        if (resultCode == 1 && requestCode == 2) {
            rootView.findViewById(R.id.btn_clear).setVisibility(View.VISIBLE);
            appointmentTime = data.getStringExtra("time");
        }
    }

    @Override
    protected void initView(LayoutInflater inflater) {
    	
        appointments = new ArrayList<ApptInfo>();
        initPages();
        // The adapter receives the host activity's fragment manager rather than a child manager.
        fragmentManager = getFragmentManager();
        activity = (ShowActivity) getActivity();
        rootView = inflater.inflate(R.layout.subscribe_fragment, null);
        rootView.findViewById(R.id.date_btn).setOnClickListener(this);
        rootView.findViewById(R.id.title_left).setOnClickListener(this);
        rootView.findViewById(R.id.new_ord).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.title)).setText("预约列表");
        rootView.findViewById(R.id.btn_clear).setOnClickListener(this);
        ((ImageView) rootView.findViewById(R.id.right_image)).setImageResource(R.drawable.ic_cp_search);
        ((ImageView) rootView.findViewById(R.id.right_image)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.right_show)).setText("");
        rootView.findViewById(R.id.right_show).setBackgroundResource(R.drawable.more);

        viewPager = (ViewPager) rootView.findViewById(R.id.main_pager);
        adapter = new OrderformAdapter(fragmentManager, pages, tabTitles);
        viewPager.setAdapter(adapter);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabstrip_main);
        // The strip is styled before setViewPager attaches it to the pager.
        UiHelper.styleTabStrip(tabStrip);

        tabStrip.setViewPager(viewPager);
        showGuideMask(rootView, R.drawable.portrait_defaut, "subscribe_list");
    }

    @Override
    public void onClick(View view) {
        final Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.date_btn:
                BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Date, "");
                // Request code 2 ties this screen to the date branch of onActivityResult.
                startActivityForResult(new Intent(getActivity(), SubscribeDateActivity.class), 2);
                break;
            case R.id.btn_clear:
                // Acts only while a filter is marked active: it empties all four filters, hides
                // the button, sets the visible page back to page 1 and reloads it with the status
                // stored in its arguments under desktopStatus.
                if (rootView.findViewById(R.id.btn_clear).getVisibility() == View.VISIBLE) {
                    rootView.findViewById(R.id.btn_clear).setVisibility(View.GONE);
                    searchText = "";
                    beginTime = "";
                    endTime = "";
                    appointmentTime = "";
                    SubscribeItemFragment fragment = (SubscribeItemFragment) pages.get(viewPager.getCurrentItem());
                    fragment.page = 1;
                    fragment.loadReserves(fragment.getArguments().getInt("desktopStatus"));
                }
                break;
            case R.id.new_ord:
                BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Add, "");
                // Request code 1 has no branch in onActivityResult here, so this fragment ignores
                // the add screen's result.
                startActivityForResult(new Intent(getActivity(), SubscribeAddActivity.class), 1);
                break;
            case R.id.right_image:
                BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Search, "");
                mIntent.setClass(getActivity(), OrderSearchActivity.class).putExtra("title", "预约搜索").putExtra("hint", "请输入工号/手机号快速搜索");
                // Request code 100 matches the search branch of onActivityResult.
                startActivityForResult(mIntent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BeautyApplication.getInstance().trackEvent(PageType.Show_Subscribe, "");
    }
}
