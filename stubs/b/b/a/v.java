/* Stand-in for the chart renderer's pie/donut slice (b.b.a.v): key, label, value, colour and whether it is selected. */
package b.b.a;

public class v {
	final String key, label;
	final double value;
	final int color;
	private boolean selected;

	public v(String key, String label, double value, int color) {
		this(key, label, value, color, false);
	}

	public v(String key, String label, double value, int color, boolean selected) {
		this.key = key;
		this.label = label;
		this.value = value;
		this.color = color;
		this.selected = selected;
	}

	public boolean d() {
		return selected;
	}

	public void a(boolean selected) {
		this.selected = selected;
	}
}
