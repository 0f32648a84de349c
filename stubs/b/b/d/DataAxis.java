/* Part of the chart renderer stand-in (b.b.d.g): the value (y) axis returned by y() on the bar and spline charts. */
package b.b.d;

import android.graphics.Paint;

public class DataAxis {
	private final Paint labels = new Paint(Paint.ANTI_ALIAS_FLAG);
	public double max = 100, min, step = 10, detail;
	public boolean lineHidden, ticksHidden, labelsHidden;
	public b.b.b.e formatter;

	public DataAxis() {
		labels.setTextAlign(Paint.Align.RIGHT);
	}

	public void b(double max) {
		this.max = max;
	}

	public void a(double min) {
		this.min = min;
	}

	public void c(double step) {
		this.step = step;
	}

	public void d(double detail) {
		this.detail = detail;
	}

	public void b() {
		lineHidden = true;
	}

	public void e() {
		ticksHidden = true;
	}

	public void k() {
		labelsHidden = true;
	}

	public void a(b.b.b.e formatter) {
		this.formatter = formatter;
	}

	public Paint labelPaint() {
		return labels;
	}
}
