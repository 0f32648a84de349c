/*
 * Lets touches on the subscribe list drive the host analyze screen's add button: a move hides it,
 * and a lift schedules a refresh. Returning false keeps the list scrolling.
 */
package app.newui;

import android.view.MotionEvent;
import android.view.View;

class SubscribeTouchListener implements View.OnTouchListener {

    final ClientSubscribeFragment activity;

    SubscribeTouchListener(ClientSubscribeFragment activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            activity.analyzeActivity.hideAddButton();
        }
        if (action == MotionEvent.ACTION_UP) {
            activity.analyzeActivity.scheduleRefresh();
        }
        return false;
    }
}
