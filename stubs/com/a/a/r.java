/* Stand-in for Volley's RequestQueue under the obfuscated name the app code uses; hands on to com.android.volley. */
package com.a.a;

import com.android.volley.RequestQueue;

public class r {
    private final RequestQueue queue;

    public r(RequestQueue queue) {
        this.queue = queue;
    }

    /** RequestQueue.add: queues the request and returns it. */
    public <T> p<T> a(p<T> request) {
        queue.add(request);
        return request;
    }

    /** RequestQueue.cancelAll(tag). */
    public void a(Object tag) {
        queue.cancelAll(tag);
    }
}
