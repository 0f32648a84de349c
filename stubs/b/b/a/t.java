/*
 * Stand-in for the chart renderer's pie chart (b.b.a.t), a plain stand-in: it draws the slices as arcs in
 * proportion to their values over the sweep angle b(angle), and hit-tests those arcs.
 */
package b.b.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import b.b.d.h;

public class t extends b.b.d.g {
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private volatile List<v> slices = new ArrayList<v>();
	private volatile float sweep = 360;
	private h.ab labelStyle;
	private boolean switchN, switchR;
	private int focusSlice = -1;

	public t() {
		labelPaint.setTextAlign(Paint.Align.CENTER);
	}

	/** Slice label paint. */
	public Paint y() {
		return labelPaint;
	}

	public void a(h.ab style) {
		labelStyle = style;
	}

	public void a(List<v> slices) {
		this.slices = slices;
	}

	/** The angle the slices together sweep (360 for a full circle). */
	public void b(float angle) {
		sweep = angle;
	}

	public void n() {
		switchN = true;
	}

	public void R() {
		switchR = true;
	}

	/** Focuses (outlines with X()) the slice hit, or clears the focus. */
	public void a(b.b.c.a.a_2 hit, boolean selected) {
		focusSlice = selected && hit != null ? hit.g() : -1;
	}

	/** The slice under (x, y), or null when (x, y) is off the ring. */
	public b.b.c.a.a_2 a(float x, float y) {
		RectF plot = plot();
		float radius = radius(plot);
		double dist = Math.hypot(x - plot.centerX(), y - plot.centerY());
		if (dist > radius || dist < innerRadius(radius)) {
			return null;
		}
		double angle = (Math.toDegrees(Math.atan2(y - plot.centerY(), x - plot.centerX())) + 360) % 360;
		List<v> all = new ArrayList<v>(slices);
		float[] sweeps = sweeps(all);
		float start = 0;
		for (int i = 0; i < sweeps.length; i++) {
			if (angle >= start && angle < start + sweeps[i]) {
				return new b.b.c.a.a_2(i);
			}
			start += sweeps[i];
		}
		return null;
	}

	@Override
	public void b(Canvas canvas) {
		RectF plot = plot();
		float radius = radius(plot);
		List<v> all = new ArrayList<v>(slices);
		float[] sweeps = sweeps(all);
		float start = 0;
		for (int i = 0; i < sweeps.length; i++) {
			v slice = all.get(i);
			float r = slice.d() ? radius * 1.05f : radius;
			RectF oval = new RectF(plot.centerX() - r, plot.centerY() - r, plot.centerX() + r, plot.centerY() + r);
			slicePaint.setColor(slice.color);
			canvas.drawArc(oval, start, sweeps[i], true, slicePaint);
			if (i == focusSlice) {
				canvas.drawArc(oval, start, sweeps[i], true, X());
			}
			if (labelStyle != h.ab.HIDE && slice.label != null) {
				double mid = Math.toRadians(start + sweeps[i] / 2);
				canvas.drawText(slice.label, plot.centerX() + (float) Math.cos(mid) * radius * 0.75f,
						plot.centerY() + (float) Math.sin(mid) * radius * 0.75f, labelPaint);
			}
			start += sweeps[i];
		}
	}

	protected float radius(RectF plot) {
		return Math.min(plot.width(), plot.height()) / 2;
	}

	/** The radius of the hole in the middle; none for a pie. */
	protected float innerRadius(float radius) {
		return 0;
	}

	private float[] sweeps(List<v> all) {
		double total = 0;
		for (v slice : all) {
			total += Math.max(0, slice.value);
		}
		float[] sweeps = new float[all.size()];
		for (int i = 0; i < sweeps.length && total > 0; i++) {
			sweeps[i] = (float) (Math.max(0, all.get(i).value) / total * sweep);
		}
		return sweeps;
	}
}
