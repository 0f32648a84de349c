/*
 * Forwards a tap on the dialog's positive button to the builder's positiveListener with
 * BUTTON_POSITIVE. The dialog stays open unless that listener dismisses it.
 */
package app.view;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
		
		final CustomDialog.Builder builder;
		final CustomDialog dialog;
		
		PositiveClickListener(CustomDialog.Builder builder, CustomDialog dialog){
			this.builder = builder;
			this.dialog = dialog;
		}
		
		@Override
		public void onClick(View v) {
			// The listener is read from the builder at click time, not captured when the button
			// was set up.
			builder.positiveListener.onClick(dialog,
					DialogInterface.BUTTON_POSITIVE);
		}
	}
