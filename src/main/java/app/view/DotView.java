/*
 * View that draws a horizontal dashed line along its top edge in the grey_divide colour. Dashes
 * and gaps are each about 6 dp long. onSizeChanged records the width as the line length and uses
 * the height as the stroke width, then asks for a redraw.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rentelor.beautyorder.R;

/**
 * 虚线View
 */
public class DotView extends View {

	private Paint paint;

	private int count;

	private int strokeWidth;

	private int dotSpacing;

	public DotView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public DotView(Context context) {

		super(context);

		init(context);

	}

	private void init(Context context) {

		// Flag 1 is Paint.ANTI_ALIAS_FLAG.
		paint = new Paint(1);

		paint.setStyle(Paint.Style.FILL);

		paint.setColor(context.getResources().getColor(R.color.grey_divide));

		// Converts 6 dp to whole pixels with rounding, e.g. density 2.0 gives 12.5, truncated to
		// 12.
		dotSpacing = (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Widths of 10 px or less draw nothing.
		if (count > 10) {

			// 画一段，空一段
			for(int fromX = 0; fromX < count; fromX+=dotSpacing*2){

				canvas.drawLine(fromX, 0f,fromX+dotSpacing, 0f, paint);
			
			}

		}

		super.onDraw(canvas);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);

		// Width in pixels, used as the line length in onDraw.
		count = w;

		strokeWidth = h;

		paint.setStrokeWidth(strokeWidth);

		// Requests a redraw so the dashes match the new size.
		postInvalidate();
	}
}
