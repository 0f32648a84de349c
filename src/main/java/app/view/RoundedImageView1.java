/*
 * Draws the normal ImageView content, clipped to an oval inscribed in the view when oval is set,
 * then strokes a border along the same shape when borderWidth is above zero. bounds is inset by
 * half the border width, because the stroke is centred on the path, and so it stays inside the
 * view.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that can clip its picture to an oval and draw a border around it.
 */
public class RoundedImageView1 extends ImageView {

	private boolean oval;
	private float borderWidth;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clipPath = new Path();
	private final RectF bounds = new RectF();

	public RoundedImageView1(Context context) {
		this(context, null);
	}

	public RoundedImageView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
	}

	public void setOval(boolean oval) {
		this.oval = oval;
		invalidate();
	}

	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
		borderPaint.setStrokeWidth(borderWidth);
		invalidate();
	}

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Example: width 100 and border 4 give bounds from 2 to 98, so the 4 px stroke covers 0 to
		// 100.
		bounds.set(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2,
				getHeight() - borderWidth / 2);
		if (!oval) {
			super.onDraw(canvas);
		} else {
			clipPath.reset();
			clipPath.addOval(bounds, Path.Direction.CW);
			// save and restoreToCount limit the clip to the picture; the border drawn afterwards
			// is not clipped.
			int saved = canvas.save();
			canvas.clipPath(clipPath);
			super.onDraw(canvas);
			canvas.restoreToCount(saved);
		}
		if (borderWidth > 0) {
			if (oval) {
				canvas.drawOval(bounds, borderPaint);
			} else {
				canvas.drawRect(bounds, borderPaint);
			}
		}
	}
}
