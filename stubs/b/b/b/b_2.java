/* Stand-in for the chart renderer's density helper under the obfuscated name the app code uses (b.b.b.b_2). */
package b.b.b;

import android.content.Context;

public class b_2 {
	/** dip to px: dp times the screen density, rounded. */
	public static int a(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
