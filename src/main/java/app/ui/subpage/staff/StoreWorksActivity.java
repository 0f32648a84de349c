/*
 * Shows two work lists, latest and all, in a ViewPager with two radio buttons above it and an
 * indicator bar sized to half the screen width. selectTab checks one button and animates the bar,
 * and other package classes can reach it through a static bridge. Swipe and tap handling live in
 * separate listener classes that are given this activity.
 */
package app.ui.subpage.staff;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;

import app.newadapter.ClientPagerAdapter;
import app.ui.BaseFragmentActivity;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class StoreWorksActivity extends BaseFragmentActivity implements View.OnClickListener{
       ViewPager viewPager;
       private List<RadioButton> tabButtons;
       private ClientPagerAdapter pagerAdapter;
       private List<Fragment> fragments;
       private View indicatorView;
       private int screenWidth = 0;
       private int selectedIndex = 0;

    static void access$1500(StoreWorksActivity activity, int i) {
        activity.selectTab(i);
    }

    @Override
    protected void init() {
        setContentView(R.layout.store_works_activity);
        // Read before initViews, which sizes the indicator to half of it: 1080 px gives a 540 px
        // bar.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Fragments must exist before initViews, because the pager adapter is built from this
        // list.
        initFragments();
        initViews();

    }

    @Override
    protected void initJurisdiction() {

    }

    private void initViews() {
        tabButtons = new ArrayList<>();
        indicatorView = findViewById(R.id.fight_glide);
        ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
        params.width = screenWidth / 2;
        indicatorView.setLayoutParams(params);
        viewPager = (ViewPager) findViewById(R.id.strore_viewpage);
        pagerAdapter = new ClientPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new StoreWorksPageChangeListener(this));
        findViewById(R.id.left_btn).setOnClickListener(this);
        tabButtons.add((RadioButton) findViewById(R.id.strore_rag_a));
        tabButtons.add((RadioButton) findViewById(R.id.strore_rag_b));
        for (int i = 0; i < tabButtons.size(); i++) {
            // Each button's tag holds its index, in the same order as the fragments list.
            tabButtons.get(i).setTag(i);
            tabButtons.get(i).setOnClickListener(new StoreWorksTabClickListener(this));
        }
    }
    /**
     * Clears every button, plays the bar animation for index 0 or 1, then checks the chosen
     * button. Any other index skips the animation and throws when fetching the button, since only
     * two exist.
     */
    void selectTab(int i) {
        for (RadioButton rb : tabButtons) {
            rb.setChecked(false);
        }
        //移动指示条
        if(i==0){
            Animation a1 = AnimationUtils.loadAnimation(this,  R.anim.fight_right_previous);
            indicatorView.startAnimation(a1);
        }else if(i==1){
            Animation a1 = AnimationUtils.loadAnimation(this,  R.anim.fight_laft_previous);
            indicatorView.startAnimation(a1);
        }
        tabButtons.get(i).setChecked(true);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(LatestWorksFragment.newInstance());
        fragments.add(AllWorksFragment.newInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_btn://返回键
                finish();
                break;
        }

    }
}
