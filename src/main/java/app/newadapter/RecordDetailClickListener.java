/*
 * Row click handler that opens SubscribeDetailsActivity for the record at a fixed position,
 * passing its reserve id as "id" and its status as "state".
 */
package app.newadapter;

import android.content.Intent;
import android.view.View;

import app.ui.subpage.SubscribeDetailsActivity;

class RecordDetailClickListener implements View.OnClickListener {

    final RecordListAdapter adapter;
    final int position;

    RecordDetailClickListener(RecordListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The status is sent as a string built by concatenation, so status 99 arrives as "99".
        adapter.context.startActivity(new Intent(adapter.context, SubscribeDetailsActivity.class).putExtra("id", adapter.records.get(position).getReserveId()).putExtra("state" ,adapter.records.get(position).getStatus() +""));
    }
}
