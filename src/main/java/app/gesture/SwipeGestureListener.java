/*
 * Turns horizontal flings into onSwipeLeft and onSwipeRight calls. Set as a view's touch listener,
 * it feeds every event to its own GestureDetector, whose onFling checks distance and speed.
 * Subclasses override the two swipe hooks, and their return values are ignored.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * @category 左右拽动手势监听类
 *
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements
		View.OnTouchListener {
	private int minDistance = 100;// 手势最小距离，大于此值才能识别手势
	private int minVelocity = 200;// 手势最小灵敏度，大于此值才能识别手势
	private GestureDetector detector;

	public SwipeGestureListener(Context context) {
		detector = new GestureDetector(context, this);
	}

	public boolean onSwipeLeft() {
		
		return false;
	}

	public boolean onSwipeRight() {
		
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A left swipe needs more than minDistance pixels of leftward travel and a horizontal
		// speed above minVelocity: moving from x=400 to x=250 (150 > 100) at -500 px/s (500 > 200)
		// qualifies.
		if ((e1.getX() - e2.getX()) > minDistance
				&& Math.abs(velocityX) > minVelocity) {
			onSwipeLeft();// 向左滑
		}

		if ((e2.getX() - e1.getX()) > minDistance
				&& Math.abs(velocityX) > minVelocity) {
			onSwipeRight();// 向右滑
		}

		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		detector.onTouchEvent(event);
		
		// Returning false does not consume the event, so the view still handles it itself.
		return false;
	}

	public int getMinDistance() {
		return minDistance;
	}

	public void setMinDistance(int minDistance) {
		this.minDistance = minDistance;
	}

	public int getMinVelocity() {
		return minVelocity;
	}

	public void setMinVelocity(int minVelocity) {
		this.minVelocity = minVelocity;
	}

	public GestureDetector getDetector() {
		return detector;
	}

	/**
	 * A replacement detector must be built with this listener, or flings stop reaching onFling.
	 */
	public void setDetector(GestureDetector detector) {
		this.detector = detector;
	}

}
