/*
 * Stand-in for the chart renderer's line chart (b.b.a.ae), a plain stand-in: it draws each series as a
 * polyline with a dot per point over x from b(min) to a(max), plus grid, marker lines and a tooltip, and
 * hit-tests the dots.
 */
package b.b.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import b.b.d.PlotGrid;
import b.b.d.h;

public class ae extends AxisChart {
	private List<String> categories = new ArrayList<String>();
	private List<af> series = new ArrayList<af>();
	private List<k> extraLines = new ArrayList<k>();
	private List<k> customLines = new ArrayList<k>();
	private double xMin, xMax = Double.NaN;
	private final PlotGrid grid = new PlotGrid();
	private final ToolTip toolTip = new ToolTip();
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private b.b.b.e labelFormatter;
	private h.i lineShape;
	private float topSpace;
	private PointF focusPoint;
	private float focusRadius;

	/** A text box drawn once at a place, then cleared. */
	public static class ToolTip {
		private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final List<String> lines = new ArrayList<String>();
		private final List<Paint> paints = new ArrayList<Paint>();
		float x, y, corner, margin;
		h.m_2 shape;

		public Paint b() {
			return background;
		}

		public void c(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public void a(h.m_2 shape) {
			this.shape = shape;
		}

		public void a(float corner) {
			this.corner = corner;
		}

		public void f(float margin) {
			this.margin = margin;
		}

		public void b(String text, Paint paint) {
			lines.add(text);
			paints.add(paint);
		}

		void draw(Canvas canvas) {
			float w = 0, h = 0;
			for (int i = 0; i < lines.size(); i++) {
				w = Math.max(w, paints.get(i).measureText(lines.get(i)));
				h += paints.get(i).getTextSize();
			}
			if (!lines.isEmpty()) {
				canvas.drawRoundRect(new RectF(x, y - h, x + w, y), corner, corner, background);
			}
			float top = y - h;
			for (int i = 0; i < lines.size(); i++) {
				top += paints.get(i).getTextSize();
				canvas.drawText(lines.get(i), x, top, paints.get(i));
			}
			lines.clear();
			paints.clear();
		}
	}

	public void a(List<String> categories) {
		this.categories = categories;
	}

	public void b(List<af> series) {
		this.series = series;
	}

	/** The series last set (what the chart draws). */
	public List<af> series() {
		return series;
	}

	/** Largest x shown. */
	public void a(double max) {
		xMax = max;
	}

	/** Smallest x shown. */
	public void b(double min) {
		xMin = min;
	}

	public void a(h.i shape) {
		lineShape = shape;
	}

	public void c(List<k> lines) {
		extraLines = lines;
	}

	public void d(List<k> lines) {
		customLines = lines;
	}

	public PlotGrid ab() {
		return grid;
	}

	/** Formats a point label from "x,y". */
	public void a(b.b.b.e formatter) {
		labelFormatter = formatter;
	}

	public void h(float space) {
		topSpace = space;
	}

	public ToolTip Y() {
		return toolTip;
	}

	/** Draws a ring of this radius with X() round the point. */
	public void a(PointF point, float radius) {
		focusPoint = point;
		focusRadius = radius;
	}

	/** The point whose dot is under (x, y), or null. */
	public b.b.c.a.i a(float x, float y) {
		RectF plot = plot();
		int record = 0;
		for (int s = 0; s < series.size(); s++) {
			af one = series.get(s);
			float radius = one.k().d().radius;
			for (int i = 0; i < one.a().size(); i++, record++) {
				PointF p = point(plot, one.a().get(i));
				if (Math.hypot(x - p.x, y - p.y) <= Math.max(radius * 2, 20)) {
					return new b.b.c.a.i(s, i, record, p, radius);
				}
			}
		}
		return null;
	}

	@Override
	public void b(Canvas canvas) {
		RectF plot = plot();
		if (grid.horizontalShown && dataAxis.step > 0 && (dataAxis.max - dataAxis.min) / dataAxis.step <= 100) {
			for (double v = dataAxis.min; v <= dataAxis.max; v += dataAxis.step) {
				canvas.drawLine(plot.left, yOf(plot, v), plot.right, yOf(plot, v), grid.m());
			}
		}
		float[] xs = new float[categories.size()];
		for (int i = 0; i < xs.length; i++) {
			xs[i] = xOf(plot, i);
			if (grid.verticalShown) {
				canvas.drawLine(xs[i], plot.top, xs[i], plot.bottom, grid.n());
			}
		}
		List<k> lines = new ArrayList<k>(customLines);
		lines.addAll(extraLines);
		for (k line : lines) {
			if (!line.hideLine) {
				canvas.drawLine(plot.left, yOf(plot, line.value), plot.right, yOf(plot, line.value), line.m());
			}
		}
		for (af one : series) {
			PointF last = null;
			for (w pt : one.a()) {
				PointF p = point(plot, pt);
				if (last != null) {
					canvas.drawLine(last.x, last.y, p.x, p.y, one.p());
				}
				dotPaint.setColor(one.k().d().color);
				canvas.drawCircle(p.x, p.y, one.k().d().radius, dotPaint);
				if (one.labelsShown) {
					String text = pt.a + "," + pt.b;
					canvas.drawText(labelFormatter != null ? labelFormatter.a(text) : text, p.x, p.y - 8, one.o());
				}
				last = p;
			}
		}
		drawAxes(canvas, plot, categories, xs);
		if (focusPoint != null) {
			canvas.drawCircle(focusPoint.x, focusPoint.y, focusRadius, X());
		}
		toolTip.draw(canvas);
	}

	private float xOf(RectF plot, double x) {
		double max = Double.isNaN(xMax) ? categories.size() - 1 : xMax;
		return max > xMin ? plot.left + (float) ((x - xMin) / (max - xMin)) * plot.width() : plot.left;
	}

	private PointF point(RectF plot, w pt) {
		return new PointF(xOf(plot, pt.a), yOf(plot, pt.b));
	}
}
