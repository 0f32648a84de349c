package app.view;

/**
 * Runs after a touch ends: while the wheel still moves it checks again later; once it stops, it
 * snaps the wheel to the nearest row and selects it.
 */
class WheelHolder implements Runnable {

	final WheelView wheelView;

	WheelHolder(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public void run() {
		int newY = wheelView.getScrollY();
		if (wheelView.initialY != newY) {
			wheelView.startScrollerTask();
			return;
		}
		int remainder = wheelView.initialY % wheelView.itemHeight;
		int divided = wheelView.initialY / wheelView.itemHeight;
		if (remainder == 0) {
			wheelView.selectedIndex = divided + wheelView.offset;
			wheelView.onSelectedCallBack();
		} else if (remainder > wheelView.itemHeight / 2) {
			wheelView.post(new ScrollToPosition(this, remainder, divided));
		} else {
			wheelView.post(new ScrollToIndex(this, remainder, divided));
		}
	}
}
