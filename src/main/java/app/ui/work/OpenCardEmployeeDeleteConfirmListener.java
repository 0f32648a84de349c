/*
 * Confirm button of the delete dialog. It removes the long-pressed row from the layout and its
 * entry from the static employees list, then renumbers the tags of the later rows so each tag
 * still equals its index in that list.
 */
package app.ui.work;

import android.content.DialogInterface;

class OpenCardEmployeeDeleteConfirmListener implements DialogInterface.OnClickListener {
    final OpenCardEmployeeLongClickListener longClickListener;

    OpenCardEmployeeDeleteConfirmListener(OpenCardEmployeeLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.longClickListener.activity.saleListLayout.removeView(this.longClickListener.view);
        // The deleted row's tag gives the list index to remove.
        int i = Integer.parseInt(this.longClickListener.view.getTag().toString());
        OpenTheCardActivity.employees.remove(i);
        for (int j = 0; j < this.longClickListener.activity.saleListLayout.getChildCount(); j++) {
            Object tag = this.longClickListener.activity.saleListLayout.getChildAt(j).getTag();
            if (tag == null) {
                continue;
            }
            int n;
            try {
                n = Integer.parseInt(tag.toString());
            } catch (NumberFormatException e) {
                continue;
            }
            // Later rows shift down by one: deleting index 1 turns tags 2 and 3 into 1 and 2. Each
            // tag keeps its Integer or String form, and null or non-numeric tags are skipped.
            if (n > i) {
                this.longClickListener.activity.saleListLayout.getChildAt(j).setTag(tag instanceof Integer ? Integer.valueOf(n - 1) : String.valueOf(n - 1));
            }
        }
        dialog.dismiss();
    }
}
