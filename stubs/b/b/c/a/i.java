/* Stand-in for the chart renderer's point hit record (b.b.c.a.i), returned by the spline chart's a(x, y). */
package b.b.c.a;

import android.graphics.PointF;

public class i extends PositionRecord {
	private final PointF point;
	private final float radius;

	public i(int dataIndex, int itemIndex, int recordId, PointF point, float radius) {
		super(dataIndex, itemIndex, recordId);
		this.point = point;
		this.radius = radius;
	}

	/** The point's place on screen. */
	public PointF a() {
		return point;
	}

	/** The point's dot radius. */
	public float c() {
		return radius;
	}
}
