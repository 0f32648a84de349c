/* Stand-in for Volley's VolleyLog under the obfuscated name the app code uses; hands on to com.android.volley. */
package com.a.a;

import com.android.volley.VolleyLog;

public class z {

    /** VolleyLog.d. */
    public static void b(String format, Object... args) {
        VolleyLog.d(format, args);
    }
}
