/* Stand-in for the chart renderer's bar hit record (b.b.c.a.b_2), returned by the bar chart's a(x, y). */
package b.b.c.a;

public class b_2 extends PositionRecord {
	public b_2(int dataIndex, int itemIndex, int recordId) {
		super(dataIndex, itemIndex, recordId);
	}
}
