/* Stand-in for the chart renderer's line series (b.b.a.af): points, line, dot and label paints. */
package b.b.a;

import android.graphics.Paint;

import java.util.List;

import b.b.d.h;

public class af {
	final String key;
	private final List<w> points;
	private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint labels = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Plot plot = new Plot();
	private final LabelOptions labelOptions = new LabelOptions();
	boolean labelsShown;
	h.l dotShape;

	/** The dot of each point. */
	public static class Dot {
		int color;
		float radius = 5;

		public void b(int color) {
			this.color = color;
		}

		public void a(float radius) {
			this.radius = radius;
		}
	}

	public static class Plot {
		final Dot dot = new Dot();

		public Dot d() {
			return dot;
		}
	}

	/** The box drawn behind each point label. */
	public static class LabelBox {
		private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
		float radius;
		int background;

		public Paint f() {
			return border;
		}

		public void b(float radius) {
			this.radius = radius;
		}

		public void a(int color) {
			background = color;
		}
	}

	public static class LabelOptions {
		final LabelBox box = new LabelBox();
		h.p shape;

		public LabelBox a() {
			return box;
		}

		public void a(h.p shape) {
			this.shape = shape;
		}
	}

	public af(String key, List<w> points, int color) {
		this.key = key;
		this.points = points;
		line.setColor(color);
		line.setStyle(Paint.Style.STROKE);
		plot.dot.color = color;
		labels.setTextAlign(Paint.Align.CENTER);
	}

	public List<w> a() {
		return points;
	}

	/** Line paint. */
	public Paint p() {
		return line;
	}

	/** Dot outline paint. */
	public Paint q() {
		return dotOutline;
	}

	/** Point label paint. */
	public Paint o() {
		return labels;
	}

	public Plot k() {
		return plot;
	}

	public LabelOptions s() {
		return labelOptions;
	}

	/** Shows the point labels. */
	public void b(boolean shown) {
		labelsShown = shown;
	}

	public void a(h.l shape) {
		dotShape = shape;
	}
}
