/* Stand-in for Volley's toolbox.Volley under the obfuscated name the app code uses; hands on to com.android.volley. */
package com.a.a.a;

import android.content.Context;

import com.a.a.r;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.Volley;

public class ab {

    /** Volley.newRequestQueue(context, stack); a null stack uses Volley's default HTTP stack. */
    public static r a(Context context, BaseHttpStack stack) {
        return new r(Volley.newRequestQueue(context, stack));
    }
}
