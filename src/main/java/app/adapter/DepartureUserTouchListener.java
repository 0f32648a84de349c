package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.bean.DepartureUserTO;
import app.ui.subpage.staff.StaffDetailsActivity;

/**
 * OnTouchListener of Departure item in the list
 */
class DepartureUserTouchListener implements View.OnTouchListener {
    /**
     * The listener belongs to one row; position is fixed when the listener is built and is not
     * updated if the list changes.
     */
    final DepartureListAdapter adapter;
    final int position;
    /** Where the press began; a move within the touch slop still counts as a tap. */
    private float downX, downY;

    DepartureUserTouchListener(DepartureListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 用户按下时
                Log.i("main", "ACTION_DOWN");
                // touched stays true from the press until the finger moves past the touch slop.
                downX = event.getX();
                downY = event.getY();
                adapter.touched = true;
                break;
            case MotionEvent.ACTION_UP:
                // 用户抬起时
                Log.i("main", "ACTION_UP");
                if (!adapter.touched) {
                    break;
                }
                // ACTION_UP opens the details page in leave mode only while touched holds. The cast
                // assumes the entry at position is a DepartureUserTO.
                Intent intent = new Intent(adapter.context, StaffDetailsActivity.class);
                intent.putExtra("leave", true);
                intent.putExtra("userId", adapter.departures.get(position).getEmp().getId());
                intent.putExtra("empSerial",
                        adapter.departures.get(position).getEmp().getEmpSerial());
                intent.putExtra("userTO", adapter.departures.get(position).getEmp());
                adapter.context.startActivity(intent);
                break;
            case MotionEvent.ACTION_MOVE:
                // 用户滑动时
                Log.i("main", "ACTION_MOVE");
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    adapter.touched = false;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view and its parents still handle
        // it.
        return false;
    }
}
