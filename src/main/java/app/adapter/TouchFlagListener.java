package app.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Marks the staff adapter as touched when a press starts on a row; other events are only logged or
 * ignored.
 */
class TouchFlagListener implements View.OnTouchListener {
    final StaffListAdapter adapter;

    TouchFlagListener(StaffListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("main", "ACTION_DOWN");
                float newX1 = event.getX();
                adapter.touched = true;
                break;
            case MotionEvent.ACTION_UP:
                // Falls through to default, so a release changes nothing.
                Log.i("main", "ACTION_UP" + (event.getX() - 0));

            default:

                break;
        }
        // 让下一个TouchListener继续处理该事件
        return false;
    }
}
