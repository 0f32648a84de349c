package app.ui.subpage.order;

import android.view.KeyEvent;
import android.view.View;

/**
 * The back key closes AffirmAccountActivity's payment popup.
 */
class PaymentPopupKeyListener implements View.OnKeyListener {
    final AffirmAccountActivity activity;

    PaymentPopupKeyListener(AffirmAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && activity.paymentPopup != null && activity.paymentPopup.isShowing()) {
            activity.paymentPopup.dismiss();
        }
        // Returns false, so the key keeps propagating.
        return false;
    }
}
