/*
 * Opens UpdatePayCardActivity for the card at the captured position, passing that card as the
 * Serializable extra "temp" with request code 1, so the result comes back to the adapter's
 * activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.subpage.member.UpdatePayCardActivity;

import java.io.Serializable;

class CardUpdateClickListener implements View.OnClickListener {
	final RechargeCardAdapter adapter;
	final int position;

	CardUpdateClickListener(RechargeCardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		adapter.activity.startActivityForResult(
				new Intent(adapter.context, UpdatePayCardActivity.class)
						.putExtra("temp",
								(Serializable) adapter.cards.get(position)), 1);
	}
}
