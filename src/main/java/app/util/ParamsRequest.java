/*
 * Builds a Volley POST whose only payload is its headers; getHeaders reads the shared
 * RequestHelper.sessionCookie each time it is called, so a cookie set after construction still
 * goes out.
 */
package app.util;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST without a body. The params (the callers pass RequestHelper.defaultHeaders()) are sent
 * as headers, after the session cookie.
 */
final class ParamsRequest extends StringRequest {
    final Map<String, String> params;

    ParamsRequest(String relativeUrl, Response.Listener responseListener, Response.ErrorListener errorListener, Map<String, String> params) {
        // Method 1 is Volley's POST.
        super(1, relativeUrl, responseListener, errorListener);
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<String, String>();
        // A null or empty cookie adds no cookie header.
        if (RequestHelper.sessionCookie != null && RequestHelper.sessionCookie.length() > 0) {
            headers.put("cookie", RequestHelper.sessionCookie);
        }
        // The params are put after the cookie, so an entry keyed "cookie" replaces it; null params
        // leave only the cookie.
        if (params != null) {
            headers.putAll(params);
        }
        return headers;
    }
}
