/*
 * Opens the prepaid card picker from the card-opening screen, but only once a phone number has
 * been entered. The phone text watcher sets that number on every edit.
 */
package app.ui.work;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.subpage.member.PrepaidPhoneCardsActivity;
import app.util.DataUtils;

class PhoneCardButtonClickListener implements View.OnClickListener {
    final OpenTheCardActivity activity;

    PhoneCardButtonClickListener(OpenTheCardActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (DataUtils.isEmpty(this.activity.phoneNumber)) {
            Toast.makeText(this.activity, "请先输入手机号!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this.activity, PrepaidPhoneCardsActivity.class);
            intent.putExtra("isList", false);
            // isList false and request code 200 go to the picker; its answer returns through the
            // activity's result handling.
            this.activity.startActivityForResult(intent, 200);
        }
    }
}
