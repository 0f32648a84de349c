/*
 * Forwards a tap on the dialog's negative button to the builder's negativeListener with
 * BUTTON_NEGATIVE. The dialog stays open unless that listener dismisses it.
 */
package app.view;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
		
		final CustomDialog.Builder builder;
		final CustomDialog dialog;
		
		NegativeClickListener(CustomDialog.Builder builder, CustomDialog dialog){
			this.builder = builder;
			this.dialog = dialog;
		}
		
		@Override
		public void onClick(View v) {
			// The listener is read from the builder at click time, not captured when the button
			// was set up.
			builder.negativeListener.onClick(dialog,
					DialogInterface.BUTTON_NEGATIVE);
		}
	}
