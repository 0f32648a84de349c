package app.ui.work;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CardListItemClickListener implements AdapterView.OnItemClickListener {
    final CardListSelect activity;

    CardListItemClickListener(CardListSelect paramCardListSelect) {
        this.activity = paramCardListSelect;
    }

    /**
     * Returns the tapped position with result code 1002.
     */
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        Intent localIntent = new Intent(this.activity, TopUpActivity.class);
        // The position travels as a string, for example 3 becomes "3", so the receiver must parse
        // it.
        localIntent.putExtra("position", paramInt + "");
        this.activity.setResult(1002, localIntent);
        this.activity.finish();
    }
}
