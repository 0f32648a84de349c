/*
 * Builds a GET request to an already complete URL that sends the stored session cookie, when one
 * is set and non-empty, plus RequestHelper.defaultHeaders().
 */
package app.util;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * A request which sends the session value as a cookie header, together with
 * the default headers
 */
final class CookieHeaderRequest extends StringRequest {
    /**
     * The three-argument StringRequest constructor issues a GET, so any query string must already
     * be in relativeUrl.
     */
    CookieHeaderRequest(String relativeUrl,Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(relativeUrl, responseListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (RequestHelper.sessionCookie != null && RequestHelper.sessionCookie.length() > 0) {
            headers.put("cookie", RequestHelper.sessionCookie);
        }
        headers.putAll(RequestHelper.defaultHeaders());
        return headers;
    }
}
