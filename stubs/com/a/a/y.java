/* Stand-in for Volley's VolleyError under the obfuscated name the app code uses; a real VolleyError carrying
   the one Volley reported as its cause. */
package com.a.a;

import com.android.volley.VolleyError;

public class y extends VolleyError {

    public y(Throwable cause) {
        super(cause);
    }
}
