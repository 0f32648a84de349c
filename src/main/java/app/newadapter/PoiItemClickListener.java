/*
 * Row click handler that passes its position to selectAddress on the adapter's
 * QueryAddressActivity.
 */
package app.newadapter;

import android.view.View;

class PoiItemClickListener implements View.OnClickListener {

    final PoiListAdapter adapter;
    final int position;

    PoiItemClickListener(PoiListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.selectAddress(position);
    }
}
