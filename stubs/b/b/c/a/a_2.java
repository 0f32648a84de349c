/* Stand-in for the chart renderer's slice hit record (b.b.c.a.a_2), returned by the pie and donut charts' a(x, y). */
package b.b.c.a;

public class a_2 extends PositionRecord {
	public a_2(int sliceIndex) {
		super(sliceIndex, 0, sliceIndex);
	}
}
