/* Part of the chart renderer stand-in: what the bar chart (e) and the line chart (ae) share, the two axes and value-to-pixel mapping. */
package b.b.a;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

import b.b.d.CategoryAxis;
import b.b.d.DataAxis;

public abstract class AxisChart extends b.b.d.g {
	protected final CategoryAxis categoryAxis = new CategoryAxis();
	protected final DataAxis dataAxis = new DataAxis();
	protected boolean switchQ;

	public CategoryAxis z() {
		return categoryAxis;
	}

	public DataAxis y() {
		return dataAxis;
	}

	public void Q() {
		switchQ = true;
	}

	/** The pixel row of a value on the data axis, kept inside the plot. */
	protected float yOf(RectF plot, double value) {
		double range = dataAxis.max - dataAxis.min;
		double share = range > 0 ? (value - dataAxis.min) / range : 0;
		return plot.bottom - (float) Math.max(0, Math.min(1, share)) * plot.height();
	}

	/** Axis line, value labels and category labels (centred on xs). */
	protected void drawAxes(Canvas canvas, RectF plot, List<String> labels, float[] xs) {
		if (!dataAxis.lineHidden) {
			canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, categoryAxis.g());
		}
		canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, categoryAxis.g());
		if (!dataAxis.labelsHidden && dataAxis.step > 0 && (dataAxis.max - dataAxis.min) / dataAxis.step <= 100) {
			for (double v = dataAxis.min; v <= dataAxis.max; v += dataAxis.step) {
				String text = String.valueOf(v);
				canvas.drawText(dataAxis.formatter != null ? dataAxis.formatter.a(text) : text, plot.left - 4, yOf(plot, v),
						dataAxis.labelPaint());
			}
		}
		for (int i = 0; i < labels.size() && i < xs.length; i++) {
			canvas.drawText(String.valueOf(labels.get(i)), xs[i],
					plot.bottom + categoryAxis.labelOffset + categoryAxis.i().getTextSize(), categoryAxis.i());
		}
	}
}
