package app.util;

import com.a.a.a.aa;
import com.a.a.a_2;
import com.a.a.t;

import java.util.HashMap;
import java.util.Map;

/**
 * A request which sends the session value as a cookie header, together with
 * the default headers
 */
final class CookieHeaderRequest extends aa{
    CookieHeaderRequest(String relativeUrl,t.b_2 responseListener, t.a_2 errorListener) {
        super(relativeUrl, responseListener, errorListener);
    }

    /**
     * The cookie is sent only when it is non-empty. The default headers are added after it and use
     * different keys, so nothing is overwritten.
     */
    @Override
    public Map<String, String> a() throws a_2 {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (RequestHelper.sessionCookie != null && RequestHelper.sessionCookie.length() > 0) {
            headers.put("cookie", RequestHelper.sessionCookie);
        }
        headers.putAll(RequestHelper.defaultHeaders());
        return headers;
    }
}
