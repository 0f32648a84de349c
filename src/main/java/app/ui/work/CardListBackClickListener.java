/*
 * Sends a tap on the card list's back control to the activity's onBackPressed, so it acts like the
 * system back key.
 */
package app.ui.work;

import android.view.View;

class CardListBackClickListener implements View.OnClickListener {
    final CardListSelect activity;

    CardListBackClickListener(CardListSelect activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
