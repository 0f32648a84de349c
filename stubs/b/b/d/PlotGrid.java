/* Part of the chart renderer stand-in (b.b.d.g): the plot grid returned by f() on the bar chart and ab() on the spline chart. */
package b.b.d;

import android.graphics.Paint;

public class PlotGrid {
	private final Paint horizontal = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint vertical = new Paint(Paint.ANTI_ALIAS_FLAG);
	public boolean horizontalShown, verticalShown, filled;
	public h.f fill;

	public PlotGrid() {
		horizontal.setColor(0xFFDDDDDD);
		vertical.setColor(0xFFDDDDDD);
	}

	public void a(boolean fill) {
		filled = fill;
	}

	public void a(h.f fill) {
		this.fill = fill;
	}

	/** Shows the horizontal lines. */
	public void a() {
		horizontalShown = true;
	}

	/** Shows the horizontal and vertical lines. */
	public void d() {
		horizontalShown = true;
		verticalShown = true;
	}

	public Paint m() {
		return horizontal;
	}

	public Paint n() {
		return vertical;
	}
}
