/*
 * Stand-in for the chart renderer's donut chart (b.b.a.m_2), a plain stand-in: the pie (t) with a hole of
 * a(fraction) of the radius, filled with d(), a centre title and labels placed above or below the centre.
 */
package b.b.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import b.b.d.h;

public class m_2 extends t {
	private String title = "";
	private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float holeFraction = 0.5f;
	private final CenterLabels centerLabels = new CenterLabels();
	private final LabelLine labelLine = new LabelLine();
	private h.r holeFill;
	private boolean switchB, switchC;

	/** Texts placed above (TOP) or below (BOTTOM) the centre by a share of the radius. */
	public static class CenterLabels {
		final List<CenterLabel> labels = new ArrayList<CenterLabel>();

		public void a(h.u place, String text, float offset, Paint paint) {
			labels.add(new CenterLabel(place, text, offset, paint));
		}
	}

	static class CenterLabel {
		final h.u place;
		final String text;
		final float offset;
		final Paint paint;

		CenterLabel(h.u place, String text, float offset, Paint paint) {
			this.place = place;
			this.text = text;
			this.offset = offset;
			this.paint = paint;
		}
	}

	/** The line from a slice to its label. */
	public static class LabelLine {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		float length;
		h.q end;

		public Paint f() {
			return paint;
		}

		public void c(float length) {
			this.length = length;
		}

		public void a(h.q end) {
			this.end = end;
		}
	}

	public m_2() {
		titlePaint.setTextAlign(Paint.Align.CENTER);
		holePaint.setColor(0xFFFFFFFF);
	}

	/** Centre title. */
	public void a(String title) {
		this.title = title;
	}

	public Paint f() {
		return titlePaint;
	}

	public CenterLabels c() {
		return centerLabels;
	}

	/** Hole radius as a share of the radius. */
	public void a(float fraction) {
		holeFraction = fraction;
	}

	/** Hole paint. */
	public Paint d() {
		return holePaint;
	}

	public void a(h.r fill) {
		holeFill = fill;
	}

	public LabelLine z() {
		return labelLine;
	}

	public void B() {
		switchB = true;
	}

	public void C() {
		switchC = true;
	}

	@Override
	protected float innerRadius(float radius) {
		return radius * holeFraction;
	}

	@Override
	public void b(Canvas canvas) {
		super.b(canvas);
		RectF plot = plot();
		float radius = radius(plot);
		canvas.drawCircle(plot.centerX(), plot.centerY(), innerRadius(radius), holePaint);
		if (title != null && title.length() > 0) {
			canvas.drawText(title, plot.centerX(), plot.centerY(), titlePaint);
		}
		for (CenterLabel label : new ArrayList<CenterLabel>(centerLabels.labels)) {
			float offset = label.offset * radius * (label.place == h.u.TOP ? -1 : 1);
			canvas.drawText(String.valueOf(label.text), plot.centerX(), plot.centerY() + offset, label.paint);
		}
	}
}
