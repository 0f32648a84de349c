/*
 * Handles a tap on a prepaid card template in one of two modes. In list mode it opens
 * UpdatePayCardActivity to edit the template and waits for request 1. Otherwise it returns the
 * template's fields to the caller with result code 1002 and closes.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.ui.work.OpenTheCardActivity;

	class PrepaidCardItemClickListener implements AdapterView.OnItemClickListener {

	final PrepaidPhoneCardsActivity activity;

	PrepaidCardItemClickListener(PrepaidPhoneCardsActivity activity) {
		this.activity = activity;
	}
	
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
					// Row 0 is skipped, and the card is adapter.getCard(position-1).
					if (position < 1) {
						return;
					}
					if(activity.isList){//修改状态
						activity.startActivityForResult(new Intent(activity, UpdatePayCardActivity.class).putExtra("temp", activity.adapter.getCard(position-1)), 1);
					} else {
						Intent intent = new Intent(activity,OpenTheCardActivity.class);
						intent.putExtra("templetId", activity.adapter.getCard(position-1).getId());
						intent.putExtra("name", activity.adapter.getCard(position-1).getName());
						// Concatenation with "" sends rechargeLimit as a String extra, while the
						// other values keep their getter types.
						intent.putExtra("rechargeLimit", ""+activity.adapter.getCard(position-1).getRechargeLimit());
						intent.putExtra("period", activity.adapter.getCard(position-1).getPeriod());
						intent.putExtra("type", activity.adapter.getCard(position-1).getType());
						intent.putExtra("openLimit", activity.adapter.getCard(position-1).getOpenLimit());
						activity.setResult(1002, intent);
						activity.finish();
					}
		
				}

	}
