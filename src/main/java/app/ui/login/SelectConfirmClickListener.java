/*
 * Builds the type text from the items checked in the popup list. It joins the checked names with
 * "|", drops the trailing separator, passes the result to setTypeText and closes the popup.
 */
package app.ui.login;

import android.view.View;

import app.adapter.CheckableAdapter;
import app.util.DataUtils;

import java.util.HashMap;

class SelectConfirmClickListener implements View.OnClickListener {
    private final AddStoreActivity activity;

    SelectConfirmClickListener(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads the shared static checkedPositions map. A position counts as checked whenever it
        // has a non-null entry, whatever its boolean value.
        HashMap<Integer, Boolean> isSelected = CheckableAdapter.checkedPositions;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < activity.popupAdapter.getCount(); i++) {
            if (isSelected.get(i) != null) {
                String item = activity.briefnessList.get(i).getObjectName()
                        .toString();
                if (!DataUtils.isEmpty(item)) {
                    sb.append(item);
                    if (isSelected.get(i) != null) {
                        sb.append("|");
                    }
                }

            } else {
                activity.popupWindow.dismiss();
            }
        }
        if (!DataUtils.isEmpty(sb.toString())) {
            // For example, checked names A and C give "A|C|", which becomes "A|C".
            sb.deleteCharAt(sb.length() - 1);
            activity.setTypeText(sb.toString());
        }

        activity.popupWindow.dismiss();
    }


}
