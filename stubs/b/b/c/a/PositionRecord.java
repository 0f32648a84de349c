/* Part of the chart renderer stand-in: what a tap on a chart hit (base of the records b_2, a_2 and i). */
package b.b.c.a;

public class PositionRecord {
	private final int dataIndex, itemIndex, recordId;

	public PositionRecord(int dataIndex, int itemIndex, int recordId) {
		this.dataIndex = dataIndex;
		this.itemIndex = itemIndex;
		this.recordId = recordId;
	}

	/** Index of the series (or slice) hit. */
	public int g() {
		return dataIndex;
	}

	/** Index of the item within the series. */
	public int h() {
		return itemIndex;
	}

	/** Running number of the item over all series. */
	public int e() {
		return recordId;
	}
}
