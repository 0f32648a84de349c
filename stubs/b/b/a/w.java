/* Stand-in for the chart renderer's data point (b.b.a.w): a is x, b is y. */
package b.b.a;

public class w {
	public double a, b;

	public w(double x, double y) {
		a = x;
		b = y;
	}
}
