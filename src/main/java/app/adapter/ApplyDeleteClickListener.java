/*
 * Click handler for one ApplyAdapter row's delete control. It keeps the adapter and the row
 * position and opens a confirmation dialog, passing itself to DeleteConfirmListener.
 */
package app.adapter;

import android.view.View;

import app.util.DialogHelper;

	class ApplyDeleteClickListener implements View.OnClickListener{
		final ApplyAdapter adapter;
		final int position;
		ApplyDeleteClickListener(ApplyAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Asks for confirmation before anything is sent.
			DialogHelper.showConfirmDialog(adapter.context, "提示", "是否删除此员工申请？",
					new DeleteConfirmListener(this), null);
		
			
		}
	}
