package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.work.TopUpActivity;

import java.io.Serializable;

/**
 * 启动充值界面的监听器
 */
class TopUpClickListener implements View.OnClickListener {

	final int position;
	final PrepaidCardAdapter adapter;
	
	TopUpClickListener( PrepaidCardAdapter adapter ,int  position) {
		this.position = position;
		this.adapter=adapter;
	}

	@Override
	public void onClick(View v) {
		// Reads the card at click time, so the card must be Serializable; the context is the
		// adapter's own.
		adapter.context
		.startActivity(
				new Intent(adapter.context ,TopUpActivity.class
				).putExtra("orderForm", (Serializable) adapter.cards.get(position))
				.putExtra("phone",adapter.phone)
				.putExtra("position", position)
				);
	
	}

}
