/*
 * Click handler for a whole reservation row. It opens SubscribeDetailsActivity for the reservation
 * at the captured position, passing its id and its status as text, and asks for a result under
 * request code 1.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.subpage.SubscribeDetailsActivity;

//点击进入详情
class DetailClickListener implements View.OnClickListener {
    final ReserveAdapter adapter;
    final int position;

    DetailClickListener(ReserveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivityForResult(new Intent(adapter.context, SubscribeDetailsActivity.class).putExtra("id", adapter.reserves.get(position).getId()).putExtra("state", "" + adapter.reserves.get(position).getStatus()), 1);
    }
}
