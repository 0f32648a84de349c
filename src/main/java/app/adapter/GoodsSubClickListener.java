/*
 * Counterpart of GoodsAddClickListener for lowering a count: it makes the same call to
 * updateServiceCount with the row's count view, goods item and id, but passes false as the last
 * argument.
 */
package app.adapter;

import android.view.View;

class GoodsSubClickListener implements View.OnClickListener {
    private final ShopGoodAdapter adapter;
    final ShopGoodAdapter.GoodsViewHolder holder;
    final int position;

    GoodsSubClickListener(final ShopGoodAdapter adapter,
            ShopGoodAdapter.GoodsViewHolder holder, int position) {
        this.adapter = adapter;

        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position was captured when ShopGoodAdapter bound the row, and each bind installs a new
        // listener, so it matches the item the row shows.
        adapter.activity.updateServiceCount(holder.numView,
                adapter.goods.get(position),
                adapter.goods.get(position).getId(), false, false);

    }
}
