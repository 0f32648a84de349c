/*
 * Stand-in for the small histogram bar view the app uses (com.style.histogram), written from its callers:
 * draws one bar filling the given share (0..1) of the view, left to right (orientation 0) or bottom to top
 * (orientation 1), square or round ended, optionally growing to its length at animRate percent a frame.
 */
package com.style.histogram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class HistogramView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bar = new RectF();
	private double progress;
	private double shown;
	private int orientation;
	private boolean round;
	private boolean anim;
	private int animRate = 5;

	public HistogramView(Context context) {
		this(context, null);
	}

	public HistogramView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
	}

	/** The bar's share of the view, 0..1. */
	public void setProgress(double progress) {
		this.progress = Double.isNaN(progress) ? 0 : Math.max(0, Math.min(1, progress));
		shown = anim ? 0 : this.progress;
		invalidate();
	}

	public void setRateBackgroundColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	/** Percent of the full length the bar grows by each frame while animating. */
	public void setAnimRate(int animRate) {
		this.animRate = animRate;
	}

	/** 0 horizontal, 1 vertical. */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
		invalidate();
	}

	public void setRound(boolean round) {
		this.round = round;
		invalidate();
	}

	/** true starts the bar growing from nothing; false shows it at full length. */
	public void setAnim(boolean anim) {
		this.anim = anim;
		shown = anim ? 0 : progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (anim && shown < progress) {
			shown = animRate > 0 ? Math.min(progress, shown + animRate / 100.0) : progress;
			postInvalidateDelayed(16);
		}
		float left = getPaddingLeft();
		float top = getPaddingTop();
		float right = getWidth() - getPaddingRight();
		float bottom = getHeight() - getPaddingBottom();
		if (orientation == 1) {
			bar.set(left, (float) (bottom - (bottom - top) * shown), right, bottom);
		} else {
			bar.set(left, top, (float) (left + (right - left) * shown), bottom);
		}
		if (bar.width() <= 0 || bar.height() <= 0) {
			return;
		}
		if (round) {
			float radius = Math.min(bar.width(), bar.height()) / 2;
			canvas.drawRoundRect(bar, radius, radius, paint);
		} else {
			canvas.drawRect(bar, paint);
		}
	}
}
