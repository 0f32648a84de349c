/* Stand-in for the chart renderer's number formatter callback (b.b.b.d), implemented by app.view.DoubleFormatter. */
package b.b.b;

public interface d {
	String a(Double value);
}
