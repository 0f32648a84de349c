/* Stand-in for the chart renderer's horizontal marker line (b.b.a.k): a labelled line at one value. */
package b.b.a;

import android.graphics.Paint;

import b.b.d.h;

public class k {
	final String label;
	final double value;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint.Align labelAlign = Paint.Align.RIGHT;
	h.l dotShape;
	h.t dash;
	h.ag labelPlace;
	int labelOffset;
	boolean hideLine;

	public k(String label, Double value, int color, int width) {
		this.label = label;
		this.value = value;
		paint.setColor(color);
		paint.setStrokeWidth(width);
	}

	/** The line's paint (colour and width from the constructor). */
	public Paint m() {
		return paint;
	}

	public void a(h.l shape) {
		dotShape = shape;
	}

	public void a(Paint.Align align) {
		labelAlign = align;
	}

	public void a(h.t dash) {
		this.dash = dash;
	}

	public void a(h.ag place) {
		labelPlace = place;
	}

	public void c(int offset) {
		labelOffset = offset;
	}

	/** Shows only the label, not the line. */
	public void o() {
		hideLine = true;
	}
}
