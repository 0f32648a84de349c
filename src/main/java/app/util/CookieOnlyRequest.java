/*
 * Builds a GET request whose only header is the stored session cookie; the device and token
 * headers are not sent.
 */
package app.util;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * A request which sends only the session value as a cookie header.
 */
final class CookieOnlyRequest extends StringRequest {
    CookieOnlyRequest(String relativeUrl, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(relativeUrl, responseListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null or empty session yields an empty map, so the request goes out with no extra
        // headers.
        HashMap<String, String> headers = new HashMap<String, String>();
        if (RequestHelper.sessionCookie != null && RequestHelper.sessionCookie.length() > 0) {
            headers.put("cookie", RequestHelper.sessionCookie);
        }
        return headers;
    }
}
