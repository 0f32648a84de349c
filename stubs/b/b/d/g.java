/*
 * Stand-in for the chart renderer's chart base class (b.b.d.g), a plain stand-in and not the library
 * rebuilt: it holds the size, padding, focus paint and click switch that the bar, pie, donut and spline
 * charts share; b(Canvas) draws the chart.
 */
package b.b.d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class g {
	protected float width, height, padLeft, padTop, padRight, padBottom;
	private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Legend legend = new Legend();
	private boolean listensToClicks;
	/** Switches the app turns on with no argument; stored only. */
	protected boolean switchAC, switchAY;

	/** The key box; b() hides it. */
	public static class Legend {
		public boolean hidden;

		public void b() {
			hidden = true;
		}
	}

	/** Chart size in px. */
	public void h(int w, int h) {
		width = w;
		height = h;
	}

	/** Padding in px: left, top, right, bottom. */
	public void b(float left, float top, float right, float bottom) {
		padLeft = left;
		padTop = top;
		padRight = right;
		padBottom = bottom;
	}

	/** Draws the chart. */
	public abstract void b(Canvas canvas);

	/** The paint of the focused (tapped) item. */
	public Paint X() {
		return focusPaint;
	}

	public Legend Z() {
		return legend;
	}

	/** Turns on click listening. */
	public void U() {
		listensToClicks = true;
	}

	/** Whether clicks are listened to. */
	public boolean S() {
		return listensToClicks;
	}

	public void aC() {
		switchAC = true;
	}

	public void ay() {
		switchAY = true;
	}

	/** The area inside the padding. */
	protected RectF plot() {
		return new RectF(padLeft, padTop, Math.max(padLeft, width - padRight), Math.max(padTop, height - padBottom));
	}
}
