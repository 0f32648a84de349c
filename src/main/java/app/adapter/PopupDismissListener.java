package app.adapter;

import android.view.View;

import app.util.UiHelper;

class PopupDismissListener implements View.OnClickListener {
    private final ServiceOrderAdapter adapter;

    PopupDismissListener(final ServiceOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Closes the editor and hides the keyboard, but keeps the window for the next
        // showPriceEditor call.
        adapter.popupWindow.dismiss();
        UiHelper.hideKeyboard(adapter.goodsEditText, adapter.context);
    }
}
