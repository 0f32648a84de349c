/*
 * Static helpers for Android views: styling a tab strip, choosing a checkbox icon or a background
 * colour from one of eight category names, sizing a ListView to its full content, showing and
 * hiding the soft keyboard, converting dp to pixels, and a short slide-in animation. setTagIcons
 * and setProjectTypeIcons both pass each name to setCheckBoxIcon, which picks from the
 * subscribeIconIds table. setCategoryColor matches the same eight names, in the same order, to
 * colours.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.bean.ProjectType;
import app.bean.Tag;
import app.view.PagerSlidingTabStrip;

import com.rentelor.beautyorder.R;

import java.util.List;

public class UiHelper {

    /**
     * setCheckBoxIcon picks entries by fixed index, one per category name, so inserting or
     * reordering drawables here changes which name gets which icon.
     */
    private static int[] subscribeIconIds = {
            R.drawable.subscribe_a_sel,
            R.drawable.subscribe_b_sel,
            R.drawable.subscribe_c_sel,
            R.drawable.subscribe_d_sel,
            R.drawable.subscribe_e_sel,
            R.drawable.subscribe_f_sel,
            R.drawable.subscribe_g_sel,
            R.drawable.subscribe_h_sel
    };

    /**
     * Makes tabs fill the width, hides the divider and underline, and sets a white background with
     * a blue indicator. The indicator height is passed as 5 without going through dpToPx.
     */
    public static void styleTabStrip(PagerSlidingTabStrip tabStrip) {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
        tabStrip.setIndicatorColor(Color.parseColor("#1A8CE4"));
        tabStrip.setUnderlineColor(Color.TRANSPARENT);
        tabStrip.setIndicatorHeight(5);
    }

    /**
     * The loop runs to checkBoxs.size(), so tags must have at least as many entries or tags.get(i)
     * throws IndexOutOfBoundsException; extra tags are ignored.
     */
    public static void setTagIcons(List<CheckBox> checkBoxs, List<Tag> tags) {
        for (int i = 0; i < checkBoxs.size(); i++) {
            setCheckBoxIcon(checkBoxs.get(i), tags.get(i).getName());
        }
    }

    /**
     * The bound is the reverse of setTagIcons: the loop runs over projectTypes, so checkBoxs must
     * be at least as long, and any surplus checkboxes keep their old background.
     */
    public static void setProjectTypeIcons(List<CheckBox> checkBoxs, List<ProjectType> projectTypes) {
        for (int i = 0; i < projectTypes.size(); i++) {
            setCheckBoxIcon(checkBoxs.get(i), projectTypes.get(i).getProName());
        }
    }

    /**
     * A name that matches none of the eight leaves the checkbox background as it was instead of
     * clearing it, and a null name throws NullPointerException at the first equals. Example: a
     * name equal to the fourth literal sets subscribeIconIds[3].
     */
    public static void setCheckBoxIcon(CheckBox checkBox, String name) {
        if (name.equals("剪发")) {
            checkBox.setBackgroundResource(subscribeIconIds[0]);
        } else if (name.equals("护理")) {
            checkBox.setBackgroundResource(subscribeIconIds[1]);
        } else if (name.equals("烫染")) {
            checkBox.setBackgroundResource(subscribeIconIds[2]);
        } else if (name.equals("洗头")) {
            checkBox.setBackgroundResource(subscribeIconIds[3]);
        } else if (name.equals("造型")) {
            checkBox.setBackgroundResource(subscribeIconIds[4]);
        } else if (name.equals("美容")) {
            checkBox.setBackgroundResource(subscribeIconIds[5]);
        } else if (name.equals("足浴")) {
            checkBox.setBackgroundResource(subscribeIconIds[6]);
        } else if (name.equals("美甲")) {
            checkBox.setBackgroundResource(subscribeIconIds[7]);
        }
    }

    /**
     * Uses the same eight names as setCheckBoxIcon, each mapped to a fixed colour. An unmatched
     * name leaves the background unchanged, and a null name throws.
     */
    public static void setCategoryColor(View layoutCategory, String name) {

        if (name.equals("剪发")) {
            layoutCategory.setBackgroundColor(Color.parseColor("#dac2fc"));
        } else if (name.equals("护理")) {
            layoutCategory.setBackgroundColor(Color.parseColor("#fbc0c4"));
        } else if (name.equals("烫染")) {
            layoutCategory.setBackgroundColor(Color.parseColor("#fecba1"));
        } else if (name.equals("洗头")) {
            layoutCategory.setBackgroundColor(Color.parseColor("#ceddb5"));
        } else if (name.equals("造型")) {
            layoutCategory.setBackgroundColor(Color.parseColor("#feb3e6"));
        } else if (name.equals("美容")) {
            layoutCategory.setBackgroundColor(Color.parseColor("#afe1f2"));
        } else if (name.equals("足浴")) {
            layoutCategory.setBackgroundColor(Color.parseColor("#a3eee2"));
        } else if (name.equals("美甲")) {
            layoutCategory.setBackgroundColor(Color.parseColor("#bed2fe"));
        }
    }


    /**
     * Adds up each row's measured height plus one divider between each pair of rows. Example: 3
     * rows of 40 px with a 2 px divider give 120 + 2 × 2 = 124.
     */
    public static void fitListViewHeight(ListView lv) {
        ListAdapter listAdapter = lv.getAdapter();
        // Without an adapter there are no rows to measure, so the current height is kept.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing null as convertView inflates every row afresh just to measure it.
            View listItem = listAdapter.getView(i, null, lv);
            // measure(0, 0) is an UNSPECIFIED spec in both directions, so each row reports its
            // natural height without regard to the list's width.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = lv.getLayoutParams();
        params.height = totalHeight + (lv.getDividerHeight() * (listAdapter.getCount() - 1));
        // Setting the layout params requests a new layout with the fixed height.
        lv.setLayoutParams(params);
    }

    public static void forceShowKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Makes the field focusable and gives it focus first, because the input method only shows for
     * the view that holds focus. Flag 0 makes an ordinary, non-forced request.
     */
    public static void focusAndShowKeyboard(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the field must be attached to a window; a detached
        // view has no token and nothing is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(),
                0); // 强制隐藏键盘
    }

    public static void hideActivityKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            // nothing is focused, so there is no window token to hide the keyboard from
            return;
        }
        // HIDE_NOT_ALWAYS does not hide a keyboard that was opened with SHOW_FORCED, as
        // forceShowKeyboard does.
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example:
        // 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, which casts to 21.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void animateSlideIn(View view, int fromX, int fromY) {

        // The deltas are absolute pixels from the view's own position: the view starts offset by
        // (fromX, fromY) and ends at 0, 0, its laid-out spot.
        TranslateAnimation anim = new TranslateAnimation(
                fromX, 0,
                fromY, 0);


        // The overshoot interpolator runs slightly past the end point and settles back within 200
        // ms. The animation only moves what is drawn, not the view's layout position or touch
        // area.
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(200);

        view.startAnimation(anim);
    }

}
