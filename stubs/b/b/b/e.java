/* Stand-in for the chart renderer's text formatter callback (b.b.b.e), implemented by the app's label formatters. */
package b.b.b;

public interface e {
	String a(String text);
}
