/*
 * Returns the tapped card's list position to the caller and closes the card list.
 */
package app.ui.work;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CardListItemClickListener implements AdapterView.OnItemClickListener {
    final CardListSelect activity;

    CardListItemClickListener(CardListSelect activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, TopUpActivity.class);
        // Position 3 is sent as the string "3" with result code 1002. setResult sends the intent
        // to the starting activity whatever class it names.
        intent.putExtra("position", position + "");
        this.activity.setResult(1002, intent);
        this.activity.finish();
    }
}
