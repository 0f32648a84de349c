/*
 * Opens a screen for a tapped open-card record. Records with zero crediting times go to
 * OpenTheCardSuccessfulActivity with their id, and all others go to TopUpActivity as a refund.
 */
package app.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.ui.work.OpenTheCardSuccessfulActivity;
import app.ui.work.TopUpActivity;

class OpenCardItemClickListener implements AdapterView.OnItemClickListener {
	final OpenCardFragment fragment;

	OpenCardItemClickListener(OpenCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 点击开卡记录的ItemClick事件
				if (position != 0) {
					// Position 0 is ignored and position n reads adapter record n-1, so tapping
					// position 3 reads record 2.
					if(fragment.adapter.getRecord(position-1).getCreditingTimes()==0){
						Intent intent = new Intent(fragment.getActivity(),
								OpenTheCardSuccessfulActivity.class);
						intent.putExtra("cardId", fragment.adapter.getRecord(position-1).getId());
						fragment.startActivity(intent);
					}else{
						// The whole record travels as the "data" extra with isRefund true and
						// isRecharge false, and the result comes back to this fragment under
						// request code 1.
						Intent intent = new Intent(fragment.getActivity(), TopUpActivity.class);
						intent.putExtra("isRefund", true);
						intent.putExtra("isRecharge", false);
						intent.putExtra("data", fragment.adapter.getRecord(position-1));
						fragment.startActivityForResult(intent, 1);
					}
					
				}
	}

}
