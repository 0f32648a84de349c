/*
 * Click handler in AddSaler that opens SelectSalerActivity for a result under request code 200.
 * SelectSalerActivity sends the picked staff member back with result code 1002.
 */
package app.ui.work;

import android.content.Intent;
import android.view.View;

class AddSalerClickListener implements View.OnClickListener {

    final AddSaler activity;

    AddSalerClickListener(AddSaler activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectSalerActivity.class);
        activity.startActivityForResult(intent, 200);
    }
}
