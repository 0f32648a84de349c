/* Stand-in for Volley's Response and its two listener interfaces under the obfuscated names the app code uses;
   hands on to com.android.volley.Response. The listeners are also real Volley listeners. */
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class t<T> {
    /** The real Volley response this one carries. */
    public final Response<T> response;

    public t(Response<T> response) {
        this.response = response;
    }

    /** Response.Listener: a(T) is onResponse(T). */
    public interface b_2<T> extends Response.Listener<T> {
        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }

    /** Response.ErrorListener: a(y) is onErrorResponse(VolleyError). */
    public interface a_2 extends Response.ErrorListener {
        void a(y error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error instanceof y ? (y) error : new y(error));
        }
    }
}
