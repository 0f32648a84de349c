/*
 * Opens a screen for a tapped recharge record. Records with zero crediting times show
 * TopUpSuccessfulActivity with their consume id, and all others open TopUpActivity as a refund
 * with isRecharge true.
 */
package app.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.ui.work.TopUpActivity;
import app.ui.work.TopUpSuccessfulActivity;

class RechargeItemClickListener implements AdapterView.OnItemClickListener {
	final RechargeFragment fragment;

	RechargeItemClickListener(RechargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 点击充值记录的ItemClick事件
		if (position != 0) {
			// Position 0 is skipped, and position n reads adapter record n-1.
			if(fragment.adapter.getRecord(position-1).getCreditingTimes()==0){
				Intent intent = new Intent(fragment.getActivity(),
						TopUpSuccessfulActivity.class);
				intent.putExtra("consumeId", fragment.adapter.getRecord(position-1).getId());
				fragment.startActivity(intent);
			}else{
				Intent intent = new Intent(fragment.getActivity(), TopUpActivity.class);
				intent.putExtra("isRefund", true);
				intent.putExtra("isRecharge", true);
				intent.putExtra("data", fragment.adapter.getRecord(position-1));
				// Request code 1 is what RechargeFragment.onActivityResult checks before reloading
				// from page 1.
				fragment.startActivityForResult(intent, 1);
			}
			
		}
	}

}
