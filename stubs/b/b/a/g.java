/* Stand-in for the chart renderer's bar series (b.b.a.g): values and one colour per bar. */
package b.b.a;

import java.util.List;

public class g {
	final String key;
	private final List<Double> values;
	private List<Integer> colors;
	final int color;

	public g(String key, List<Double> values, List<Integer> colors, int color) {
		this.key = key;
		this.values = values;
		this.colors = colors;
		this.color = color;
	}

	public List<Double> b() {
		return values;
	}

	public List<Integer> a() {
		return colors;
	}

	public void a(List<Integer> colors) {
		this.colors = colors;
	}
}
