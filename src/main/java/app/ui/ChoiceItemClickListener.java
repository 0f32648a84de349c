/*
 * Item click in ChoiceActivity's popup list. It hands the clicked row view to setListItem, then
 * dismisses the popup.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
final ChoiceActivity activity;

ChoiceItemClickListener(ChoiceActivity activity) {
    this.activity = activity;
}

@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
        long id) {
    // The position and id arguments are not used; the selection is taken from the row view.
    activity.setListItem(view);
    activity.popupWindow.dismiss();
};
}
