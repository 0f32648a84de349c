/*
 * Confirm button of the top-up screen's delete dialog. It removes the long-pressed row from the
 * layout and from salerViews, and its entry from salers. This relies on both lists keeping the
 * same order, with each row's tag equal to its index.
 */
package app.ui.work;

import android.content.DialogInterface;

class TopUpDeleteConfirmListener implements DialogInterface.OnClickListener {
    final TopUpDeleteSalerLongClickListener longClickListener;

    TopUpDeleteConfirmListener(TopUpDeleteSalerLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.longClickListener.activity.salerListLayout.removeView(this.longClickListener.view);
        this.longClickListener.activity.salerViews.remove(this.longClickListener.view);
        // The removed view still carries its tag. For example, deleting tag "1" out of four rows
        // leaves tags "0", "1" and "2".
        int i = Integer.parseInt(this.longClickListener.view.getTag().toString());
        this.longClickListener.activity.salers.remove(i);
        // The rows below move up one place, so their tags follow.
        for (int j = i; j < this.longClickListener.activity.salerViews.size(); j++)
            this.longClickListener.activity.salerViews.get(j).setTag(j + "");
        dialog.dismiss();
    }
}
