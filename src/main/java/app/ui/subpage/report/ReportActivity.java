/*
 * Hosts four summary fragments (sales, service, product, employee) in a ViewPager, with a row of
 * four indicator dots and one shared date chooser. onCreate builds the dots before the
 * PageChangeListener, whose constructor enables the first dot and needs it to exist. Fragments are
 * added in a fixed order, and onChose maps page index 0 to 3 to that same order. A chosen date is
 * passed to every fragment, but only the page on screen reloads at once.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ReportAdapter;
import app.view.DateChooserView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends FragmentActivity implements View.OnClickListener, DateChooserView.OnChoseListener {

    protected SharedPreferences prefs;
    private LinearLayout indicatorLayout;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPager viewPager;// 页卡内容
    private ReportAdapter pagerAdapter;
    private SalesSumFragment salesFragment;
    private SalesSumServiceFragment serviceFragment;
    private SalesSumProductFragment productFragment;
    private SalesSumEmpFragment empFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorLayout = (LinearLayout) findViewById(R.id.home_select_indicator);

        // 初始化轮播控制器显示控件
        initIndicators();

        salesFragment = new SalesSumFragment();
        serviceFragment = new SalesSumServiceFragment();
        productFragment = new SalesSumProductFragment();
        empFragment = new SalesSumEmpFragment();
        // Order matters: onChose treats page index 0 to 3 as sales, service, product and employee.
        fragments.add(salesFragment);
        fragments.add(serviceFragment);
        fragments.add(productFragment);
        fragments.add(empFragment);

        pagerAdapter = new ReportAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The listener's constructor enables dot 0 at once, and its currentPosition also starts at
        // 0 to match.
        pagerAdapter.setPageListener(new PageChangeListener(0));

        setTitleText("数据统计");

        DateChooserView chooser = (DateChooserView) findViewById(R.id.date_chooser_view);
        chooser.setOnChoseListener(this);
    }

    /**
     * 设置轮播控制器的点
     */
    private void initIndicators() {
        // Must match the number of fragments added in onCreate, because getChildAt in
        // PageChangeListener returns null for a page without a dot.
        int count = 4;// 圆点的个数
        // 初始化每一个点，并且添加一个点到指示器中
        for (int i = 0; i < count; i++) {
            View child = new View(this);
            child.setBackgroundResource(R.drawable.select_point);
            int height = 15;
            int margin = 10;
            // Each dot is 15 by 15 pixels with a 10-pixel left margin, given in raw pixels rather
            // than dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
            params.leftMargin = margin;
            child.setLayoutParams(params);
            // All dots start disabled; the enabled state marks the current page.
            child.setEnabled(false);
            indicatorLayout.addView(child);
        }

    }

    /**
     * 设置标题
     */
    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        // The save button is hidden, and the return area finishes the activity through onClick.
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        findViewById(R.id.ll_return).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    /**
     * 页卡切换监听器，更新指示点
     */
    private final class PageChangeListener implements ReportAdapter.PageChangeCallback {

        /**
         * Index of the dot that is currently enabled, so the next selection can switch it off.
         */
        int currentPosition = 0;

        public PageChangeListener(int position) {
            indicatorLayout.getChildAt(position).setEnabled(true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Enables the new dot, disables the previous one and then records the new position.
            indicatorLayout.getChildAt(position).setEnabled(true);
            indicatorLayout.getChildAt(currentPosition).setEnabled(false);// 设置前一个点未选中
            currentPosition = position;
        }

    }


    @Override
    public void onChose(String date, int dateType) {
        // Read before the fragments are updated; it picks which one reloads below.
        int currentIndex = pagerAdapter.getCurrentPage();
        // Every fragment receives the new date, but only the page on screen calls loadData here.
        salesFragment.setDate(date, dateType, false);
        serviceFragment.setDate(date, dateType, false);
        productFragment.setDate(date, dateType, false);
        empFragment.setDate(date, dateType, false);

        if (currentIndex == 0) {
            salesFragment.loadData();
        } else if (currentIndex == 1) {
            serviceFragment.loadData();
        } else if (currentIndex == 2) {
            productFragment.loadData();
        } else if (currentIndex == 3) {
            empFragment.loadData();
        }

    }
}
