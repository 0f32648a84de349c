/*
 * Opens the staff-join screen for the tapped shop, always passing the shop and the adapter's
 * request flag, and adding the adapter's UserShopInfo only when that flag is set.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.bean.ShopInfo;
import app.ui.login.StaffJoinActivity;

/**
 * Join staff click listener in View mode
 */
class StaffJoinClickListener implements View.OnClickListener {
    final ShopInfo shop;
    final StoreAdapter adapter;

    StaffJoinClickListener(StoreAdapter adapter, ShopInfo shop) {
        this.adapter = adapter;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, StaffJoinActivity.class);
        // When isRequest is false the receiving screen gets no UserShopInfo extra at all.
        if (adapter.request) {
            intent.putExtra("UserShopInfo", adapter.userShopInfo);
        }
        intent.putExtra("shopInfo", shop);
        intent.putExtra("isRequest", adapter.request);
        adapter.context.startActivity(intent);
    }
}
