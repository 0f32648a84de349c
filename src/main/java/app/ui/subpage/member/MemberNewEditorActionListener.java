/*
 * Starts a fresh member search from the first page when the keyboard's send action or an Enter
 * key-down arrives.
 */
package app.ui.subpage.member;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class MemberNewEditorActionListener implements TextView.OnEditorActionListener {
	final MemberNewActivity activity ; 
	MemberNewEditorActionListener(MemberNewActivity memberNewActivity) {
		this.activity = memberNewActivity; 
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		Log.i("onEditorAction", "" + actionId);
		if (actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
			activity.page = 1;
			activity.loadLeaguers();
		}
		// Returning false leaves the event unconsumed, so the editor's default handling still
		// runs.
		return false;
	}
}
