/* Stand-in for Volley's Request under the obfuscated name the app code uses; it is a real com.android.volley.Request. */
package com.a.a;

import com.android.volley.Request;

public abstract class p<T> extends Request<T> {

    public p(int method, String url, t.a_2 errorListener) {
        super(method, url, errorListener);
    }

    /** Request.setTag. */
    public p<T> a(Object tag) {
        setTag(tag);
        return this;
    }

    /** Request.getUrl. Volley fetches the URL this returns, so an override of b() changes what is fetched. */
    public String b() {
        return super.getUrl();
    }

    @Override
    public String getUrl() {
        return b();
    }

    /** Request.setRetryPolicy. */
    public p<T> a(e retryPolicy) {
        setRetryPolicy(retryPolicy);
        return this;
    }
}
