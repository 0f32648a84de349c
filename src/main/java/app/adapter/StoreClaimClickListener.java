/*
 * Opens StoreAppealClaimActivity for a shop from the editable store list, choosing the "flag"
 * extra from the claim button's tag that StoreAdapter set at bind time: tag "1", set for a locked
 * shop, sends flag 2 for an appeal, and any other tag sends flag 1 for a claim.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.bean.ShopInfo;
import app.ui.login.StoreAppealClaimActivity;

/**
 * Claim button click listener in Edit mode
 */
class StoreClaimClickListener implements View.OnClickListener {
    final StoreAdapter.ViewHolder holder;
    final ShopInfo shop;
    final StoreAdapter adapter;

    StoreClaimClickListener(StoreAdapter adapter, StoreAdapter.ViewHolder holder, ShopInfo shop) {
        this.adapter = adapter;
        this.holder = holder;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        if (holder.claimButton.getTag().equals("1")) {
            adapter.context.startActivity(new Intent(adapter.context,
                    StoreAppealClaimActivity.class).putExtra("shopInfo", shop).putExtra("flag", 2));
            // 跳转至申诉认领页面，标志code为2
        } else {
            // 跳转至认领页面，标志code为1
            adapter.context.startActivity(new Intent(adapter.context,
                    StoreAppealClaimActivity.class).putExtra("shopInfo", shop).putExtra("flag", 1));
        }

    }

}
