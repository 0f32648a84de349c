package app.ui.subpage;

import android.view.View;

import com.rentelor.beautyorder.R;

/**
 * Removes the staff row whose delete text was tapped from the list and from viewList.
 */
class DeleteStaffClickListener implements View.OnClickListener {
    final NewAddStaffActivity activity;

    DeleteStaffClickListener(NewAddStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (View row : activity.viewList) {
            if (row.findViewById(R.id.tv_delete_staff) == v) {
                activity.use.removeView(row);
                activity.viewList.remove(row);
                break;
            }
        }
    }
}
