package app.ui.work;

import android.view.View;

class CardListBackClickListener implements View.OnClickListener {
    final CardListSelect activity;

    CardListBackClickListener(CardListSelect paramCardListSelect) {
        this.activity = paramCardListSelect;
    }

    /**
     * Behaves exactly like the system back action.
     */
    public void onClick(View paramView) {
        this.activity.onBackPressed();
    }
}
