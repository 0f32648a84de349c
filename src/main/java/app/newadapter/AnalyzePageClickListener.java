/*
 * Opens ClientAnalyzeActivity for the customer at a fixed list position, passing page 1 and the
 * customer's id as intent extras.
 */
package app.newadapter;

import android.content.Intent;
import android.view.View;

import app.newui.ClientAnalyzeActivity;

class AnalyzePageClickListener implements View.OnClickListener {

    final ClientListAdapter adapter;
    final int position;

    AnalyzePageClickListener(ClientListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The customer is looked up when the click happens, so it is whatever the adapter's list
        // holds at that index at that moment.
        adapter.context.startActivity(new Intent(adapter.context, ClientAnalyzeActivity.class).putExtra("page", 1).putExtra("customerId", adapter.customers.get(position).getId()));
    }
}
