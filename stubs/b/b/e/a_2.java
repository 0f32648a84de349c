/*
 * Stand-in for the chart renderer's chart view (b.b.e.a_2), a plain stand-in: onDraw calls drawChart, which by
 * default asks the subclass for its charts with a() and draws each one; refreshChart() redraws.
 */
package b.b.e;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public abstract class a_2 extends View {

	public a_2(Context context) {
		super(context);
	}

	public a_2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public a_2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** The charts this view shows. */
	public abstract List<b.b.d.g> a();

	/** Draws the charts; subclasses that draw their own chart override it. */
	public void drawChart(Canvas canvas) {
		List<b.b.d.g> charts = a();
		if (charts != null) {
			for (b.b.d.g chart : charts) {
				chart.b(canvas);
			}
		}
	}

	/** Redraws the charts. */
	public void refreshChart() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawChart(canvas);
	}
}
