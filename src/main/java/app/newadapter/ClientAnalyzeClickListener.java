/*
 * Row click handler that opens ClientAnalyzeActivity for the customer at a fixed position, passing
 * only the customer id and no page extra.
 */
package app.newadapter;

import android.content.Intent;
import android.view.View;

import app.newui.ClientAnalyzeActivity;

class ClientAnalyzeClickListener implements View.OnClickListener {

    final ClientListAdapter adapter;
    final int position;

    ClientAnalyzeClickListener(ClientListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The id is read at click time from the adapter's current customer list.
        adapter.context.startActivity(new Intent(adapter.context, ClientAnalyzeActivity.class)
                .putExtra("customerId", adapter.customers.get(position).getId()));
    }

}
