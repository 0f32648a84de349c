/*
 * Applies a style picked from the activity's styleOptions popup list to the customer being edited,
 * shows its name and closes the popup.
 */
package app.newui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

class MaleStyleItemClickListener implements AdapterView.OnItemClickListener {

    final ClientDatumActivity activity;

    MaleStyleItemClickListener(ClientDatumActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the form as changed before the new style is written.
        activity.dirty = true;
        List<String> styles = new ArrayList<String>();
        // Row n maps to element n - 1, so row 1 takes element 0. The index becomes text, for
        // example 3 becomes "3", and the one-item list replaces any earlier styles.
        styles.add("" + activity.styleOptions.get(position - 1).getIndex());
        activity.customer.setStyles(styles);
        activity.styleText.setText(activity.styleOptions.get(position - 1)
                .getValue());
        activity.popupDialog.dismiss();
    }
}
