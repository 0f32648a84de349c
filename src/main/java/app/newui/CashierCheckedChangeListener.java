/*
 * Reacts to the cashier switch in SystemActivity. It stores the checked state under the "collect"
 * preference, builds a Shop carrying the saved shop id and an isCashier flag of 1 or 0, and asks
 * the activity to send that state.
 */
package app.newui;

import android.widget.CompoundButton;

import app.bean.Shop;

class CashierCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SystemActivity activity;

    CashierCheckedChangeListener(SystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Shop shop = new Shop();
        // An absent shopId preference gives the Shop an empty id.
        shop.setId(activity.prefs.getString("shopId", ""));
        if (isChecked) {
            activity.prefs.edit().putBoolean("collect", true).commit();
            shop.setIsCashier(1);
        } else {
            shop.setIsCashier(0);
            activity.prefs.edit().putBoolean("collect", false).commit();
        }
        activity.updateShopCashierState(shop);
    }
}
