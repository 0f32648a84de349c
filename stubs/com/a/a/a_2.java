/* Stand-in for Volley's AuthFailureError under the obfuscated name the app code uses; it is a real AuthFailureError. */
package com.a.a;

import com.android.volley.AuthFailureError;

public class a_2 extends AuthFailureError {

    public a_2(AuthFailureError cause) {
        super(cause.getMessage(), cause);
    }
}
