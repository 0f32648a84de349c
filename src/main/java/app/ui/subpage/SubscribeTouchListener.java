/*
 * While the finger moves, hides the host activity's add button; on release, asks the activity to
 * schedule a refresh.
 */
package app.ui.subpage;

import android.view.MotionEvent;
import android.view.View;

import app.newui.SubscribeFragmentActivity;

class SubscribeTouchListener implements View.OnTouchListener{
	final SubscribeItemFragment fragment;

    SubscribeTouchListener(SubscribeItemFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_MOVE) {
			((SubscribeFragmentActivity) fragment.getActivity()).hideAddButton();
		}
		if (action == MotionEvent.ACTION_UP) {
			((SubscribeFragmentActivity) fragment.getActivity()).scheduleRefresh();
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
