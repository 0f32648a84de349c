/*
 * Stand-in for the chart renderer's bar chart (b.b.a.e), a plain stand-in: it stores what it is given, draws
 * each series as bars side by side in one slot per category, and hit-tests those bars.
 */
package b.b.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import b.b.d.PlotGrid;
import b.b.d.h;

public class e extends AxisChart {
	private List<String> categories = new ArrayList<String>();
	private volatile List<g> data = new ArrayList<g>();
	private final PlotGrid grid = new PlotGrid();
	private final BarWidth barWidth = new BarWidth();
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private b.b.b.d itemFormatter;
	private h.e tickStyle;
	private boolean switchAS;
	private int focusRecord = -1;

	/** The widest a bar may be; b(px) sets it. */
	public static class BarWidth {
		float max = Float.MAX_VALUE;

		public void b(float max) {
			this.max = max;
		}
	}

	public void b(List<String> categories) {
		this.categories = categories;
	}

	public PlotGrid f() {
		return grid;
	}

	public BarWidth M() {
		return barWidth;
	}

	public void as() {
		switchAS = true;
	}

	/** Formats the value shown above each bar. */
	public void a(b.b.b.d formatter) {
		itemFormatter = formatter;
	}

	public void a(h.e style) {
		tickStyle = style;
	}

	public List<g> j() {
		return data;
	}

	public void d(List<g> data) {
		this.data = data;
	}

	/** Focuses the bar with this record number (see a(x, y)); it is drawn with X(). */
	public void a(int record) {
		focusRecord = record;
	}

	/** The bar under (x, y), or null when no bar is there. */
	public b.b.c.a.b_2 a(float x, float y) {
		List<g> series = data;
		RectF plot = plot();
		int slots = slots(series);
		int record = 0;
		for (int s = 0; s < series.size(); s++) {
			List<Double> values = series.get(s) == null ? null : series.get(s).b();
			for (int i = 0; values != null && i < values.size(); i++, record++) {
				if (bar(plot, slots, series.size(), s, i, values.get(i)).contains(x, y)) {
					return new b.b.c.a.b_2(s, i, record);
				}
			}
		}
		return null;
	}

	@Override
	public void b(Canvas canvas) {
		List<g> series = data;
		RectF plot = plot();
		int slots = slots(series);
		if (slots == 0) {
			return;
		}
		int record = 0;
		for (int s = 0; s < series.size(); s++) {
			g one = series.get(s);
			for (int i = 0; one != null && one.b() != null && i < one.b().size(); i++, record++) {
				RectF r = bar(plot, slots, series.size(), s, i, one.b().get(i));
				barPaint.setColor(one.a() != null && i < one.a().size() ? one.a().get(i) : one.color);
				canvas.drawRect(r, record == focusRecord ? X() : barPaint);
				if (itemFormatter != null) {
					canvas.drawText(itemFormatter.a(one.b().get(i)), r.left, r.top - 4, dataAxis.labelPaint());
				}
			}
		}
		float[] xs = new float[categories.size()];
		for (int i = 0; i < xs.length; i++) {
			xs[i] = plot.left + plot.width() / slots * (i + 0.5f);
		}
		drawAxes(canvas, plot, categories, xs);
	}

	private int slots(List<g> series) {
		int slots = categories.size();
		for (g one : series) {
			if (one != null && one.b() != null) {
				slots = Math.max(slots, one.b().size());
			}
		}
		return slots;
	}

	private RectF bar(RectF plot, int slots, int seriesCount, int s, int i, double value) {
		float slot = plot.width() / slots;
		float w = Math.min(slot * 0.6f / seriesCount, barWidth.max);
		float left = plot.left + slot * i + (slot - w * seriesCount) / 2 + w * s;
		float top = yOf(plot, value), base = yOf(plot, Math.max(dataAxis.min, 0));
		return new RectF(left, Math.min(top, base), left + w, Math.max(top, base));
	}
}
