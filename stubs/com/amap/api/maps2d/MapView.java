/*
 * Stand-in for the map SDK's MapView under the name the app code uses, a plain stand-in for a device/outside
 * service (no tiles): a FrameLayout holding the map object (getMap()), drawing each marker as a dot, panning
 * the camera when dragged, and showing a marker's info window as a child view. Lifecycle members are no-ops.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class MapView extends FrameLayout {
	private final a_2 map = new a_2(this);
	private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private View infoWindow;
	private Object infoWindowOwner;
	private float lastX, lastY;
	private boolean dragged;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
		markerPaint.setColor(Color.RED);
	}

	public a_2 getMap() {
		return map;
	}

	/** onCreate. */
	public void a(Bundle savedState) {
	}

	/** onResume. */
	public void a() {
	}

	/** onPause. */
	public void b() {
	}

	/** onSaveInstanceState. */
	public void b(Bundle outState) {
	}

	/** onDestroy. */
	public void c() {
		removeAllViews();
	}

	void showInfoWindow(View window, Point at, Object owner) {
		hideInfoWindow(infoWindowOwner);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = at.x;
		params.topMargin = at.y;
		infoWindow = window;
		infoWindowOwner = owner;
		addView(window, params);
	}

	void hideInfoWindow(Object owner) {
		if (infoWindow != null && owner == infoWindowOwner) {
			removeView(infoWindow);
			infoWindow = null;
			infoWindowOwner = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (com.amap.api.maps2d.model.d marker : map.markers) {
			if (marker.f() != null) {
				Point p = map.l().a(marker.f());
				canvas.drawCircle(p.x, p.y, 12, markerPaint);
			}
		}
	}

	/** A drag moves the camera the other way; lifting the finger after a drag ends the move. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			LatLng target = map.l().at(getWidth() / 2 - (event.getX() - lastX), getHeight() / 2 - (event.getY() - lastY));
			map.pan(new CameraPosition(target, map.a().zoom));
			dragged = true;
			break;
		case MotionEvent.ACTION_UP:
			if (dragged) {
				map.panEnded();
			}
			break;
		default:
			return true;
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
