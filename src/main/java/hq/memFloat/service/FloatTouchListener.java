package hq.memFloat.service;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the floating icon with the finger, then snaps it to the nearer edge. A drag is not a click.
 */
class FloatTouchListener implements View.OnTouchListener {
	private final DemonsService service;
	private boolean moved;

	FloatTouchListener(DemonsService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		service.rawX = event.getRawX();
		service.rawY = event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			service.downX = event.getX();
			service.downY = event.getY();
			moved = false;
			return false;
		case MotionEvent.ACTION_MOVE:
			moved = true;
			service.updateTouchPosition();
			return true;
		case MotionEvent.ACTION_UP:
			service.side = service.rawX < service.screenWidth / 2 ? Direction.laft : Direction.right;
			service.snapToSide(service.side);
			return moved;
		default:
			return false;
		}
	}
}
