/*
 * Click handler that closes the ServiceOrderAdapter's popup window and then hides the soft
 * keyboard for its goodsEditText.
 */
package app.adapter;

import android.view.View;

import app.util.UiHelper;

class ServicePricePopupDismissListener implements View.OnClickListener {
    private final ServiceOrderAdapter adapter;

    ServicePricePopupDismissListener(final ServiceOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.popupWindow.dismiss();
        UiHelper.hideKeyboard(adapter.goodsEditText, adapter.context);
    }
}
