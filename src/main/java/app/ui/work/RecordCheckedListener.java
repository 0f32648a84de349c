/*
 * Keeps TheCardRecording's tab strip and ViewPager in step when a tab radio button is checked. The
 * cursor image animates horizontally from the previous tab's left edge to the new one, then the
 * pager switches to the page with the same index.
 */
package app.ui.work;

import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class RecordCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final TheCardRecording activity;

    RecordCheckedListener(TheCardRecording activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId serves as the child index, so radio button ids must match their positions 0 to
        // n-1.
        TranslateAnimation animation = new TranslateAnimation(
                activity.selectedTab,
                ((RadioButton) activity.tabGroup.getChildAt(checkedId)).getLeft(),
                0,
                0f
        );
        animation.setDuration(200);
        // Without fill-after, the cursor would jump back to its start once the 200 ms animation
        // ended.
        animation.setFillAfter(true);
        activity.cursorImage.startAnimation(animation);
        // Remembered as the start point of the next slide.
        activity.selectedTab = ((RadioButton) activity.tabGroup.getChildAt(checkedId)).getLeft();
        activity.viewPager.setCurrentItem(checkedId);
        activity.pendingTab = checkedId;
    }
}
