/*
 * Click handler that opens ClientConsumeDetailActivity for the reserve at a fixed position,
 * passing both its reserve id and its own id.
 */
package app.newadapter;

import android.content.Intent;
import android.view.View;

import app.newui.ClientConsumeDetailActivity;

class ReserveDetailClickListener implements View.OnClickListener {

    final ReserveListAdapter adapter;
    final int position;

    ReserveDetailClickListener(ReserveListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both values are read at click time from the adapter's current reserves list.
        adapter.context.startActivity(new Intent(adapter.context, ClientConsumeDetailActivity.class).putExtra("reserveId", adapter.reserves.get(position).getReserveId()).putExtra("id", adapter.reserves.get(position).getId()));
    }
}
