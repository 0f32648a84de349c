package app.newui;

import android.support.v4.view.ViewPager;

class AnalyzePageChangeListener implements ViewPager.OnPageChangeListener {

    final ClientAnalyzeActivity activity;

    AnalyzePageChangeListener(ClientAnalyzeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Page 0 calls switchTab with tabA as the second argument. Every other page passes tabB
        // second.
        if (arg0 == 0) {
            activity.switchTab(activity.tabB, activity.tabA);
        } else {
            activity.switchTab(activity.tabA, activity.tabB);
        }
    }

}
