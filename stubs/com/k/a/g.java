/* Plain stand-in for the analytics SDK's agent under the obfuscated name the app code uses (the analytics service is not rebuilt): every call does nothing. */
package com.k.a;

import android.content.Context;

public class g {
	/** onResume */
	public static void b(Context context) {
	}

	/** onPause */
	public static void a(Context context) {
	}

	/** onPageStart */
	public static void b(String page) {
	}

	/** onPageEnd */
	public static void a(String page) {
	}

	/** onKillProcess */
	public static void e(Context context) {
	}
}
