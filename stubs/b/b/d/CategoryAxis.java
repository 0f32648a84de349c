/* Part of the chart renderer stand-in (b.b.d.g): the category (x) axis returned by z() on the bar and spline charts. */
package b.b.d;

import android.graphics.Paint;

public class CategoryAxis {
	private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ticks = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint labels = new Paint(Paint.ANTI_ALIAS_FLAG);
	public boolean ticksHidden;
	public int labelOffset;

	public CategoryAxis() {
		labels.setTextAlign(Paint.Align.CENTER);
	}

	/** Axis line paint. */
	public Paint g() {
		return line;
	}

	/** Tick paint. */
	public Paint h() {
		return ticks;
	}

	/** Label paint. */
	public Paint i() {
		return labels;
	}

	/** Hides the ticks. */
	public void k() {
		ticksHidden = true;
	}

	/** Space in px between the axis and its labels. */
	public void c(int offset) {
		labelOffset = offset;
	}
}
