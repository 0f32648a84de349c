/*
 * Hosts reservation analysis as two ViewPager pages, a date analysis fragment and a time analysis
 * fragment, with two radio buttons kept in step. Checking a radio moves the pager, and selecting a
 * page checks the matching radio. The syncRadio flag stops the second of these from feeding back
 * into the first.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.adapter.ReportAdapter;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约分析
 */
public class SubscribeReportActivity extends FragmentActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    protected SharedPreferences prefs;

    private ReportAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * List order is page order: index 0 is the date analysis and index 1 the time analysis,
     * matching the indexes used by switchPage.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private SubscribeDateAnalysisFragment dateFragment;
    private SubscribeTimeAnalysisFragment timeFragment;
    private LinearLayout indicatorLayout;
    /**
     * True while radio changes come from the user; onPageSelected clears it so the check it causes
     * does not move the pager again.
     */
    private boolean syncRadio = true;
    private RadioButton dateRadio;
    private RadioButton timeRadio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_report);
        viewPager=(ViewPager)findViewById(R.id.viewpager);
        indicatorLayout=(LinearLayout)findViewById(R.id.home_select_indicator);
        dateFragment=new SubscribeDateAnalysisFragment();
        timeFragment=new SubscribeTimeAnalysisFragment("",1);

        fragments.add(dateFragment);
        fragments.add(timeFragment);

        pagerAdapter = new ReportAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setPageListener(new PageChangeListener(0));


        showTitle("预约分析表");

        dateRadio=(RadioButton)findViewById(R.id.rb_date);
        dateRadio.setOnCheckedChangeListener(this);
        timeRadio=(RadioButton)findViewById(R.id.rb_time);
        timeRadio.setOnCheckedChangeListener(this);
    }

    private void addIndicatorDots(){
        for (int i = 0; i < 2; i++) {
            View point = new View(this);
            point.setBackgroundResource(R.drawable.select_point);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    15, 15);
            params.leftMargin = 10;
            point.setLayoutParams(params);
            point.setEnabled(false);
            indicatorLayout.addView(point);
        }
    }
    public void showTitle(String name) {
        ((TextView)findViewById(R.id.tv_title)).setText(""+name);
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        findViewById(R.id.ll_return).setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the return button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button acts; the button being unchecked also fires this callback,
        // with isChecked false.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_date:
                    switchPage(0);
                    break;
                case R.id.rb_time:
                    switchPage(1);
                    break;
            }
        }
    }

    /**
     * E.g. a swipe to page 1 clears syncRadio and checks timeRadio, so this skips setCurrentItem
     * and sets the flag back. A tap on dateRadio finds the flag true and jumps to page 0 without
     * animation.
     */
    private void switchPage(int page){
        if (syncRadio) {
            viewPager.setCurrentItem(page, false);
        }
        syncRadio = true;
    }

    /**
     * Passes page selections from the adapter back to the radio buttons; scroll callbacks do
     * nothing.
     */
    private final class PageChangeListener implements ReportAdapter.PageChangeCallback {
        int position=0;

        public PageChangeListener(int initialPosition) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            this.position=position;
            // syncRadio must be false before setChecked, since setChecked calls onCheckedChanged
            // synchronously.
            syncRadio = false;
            if (position==0){
                dateRadio.setChecked(true);
            }else{
                timeRadio.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


}
