package app.ui;

import android.widget.RadioGroup;

import app.adapter.FragmentSwitcher;

import com.rentelor.beautyorder.R;

/**
 * Selecting the tab that carries the alert badge hides the badge.
 */
class TabSelectedListener extends FragmentSwitcher.OnTabSelectListener {
    final ShowActivity activity;

    TabSelectedListener(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(RadioGroup group, int checkId, int index) {
        if (checkId == R.id.center) {
            activity.badge.b();
        }
    }
}
