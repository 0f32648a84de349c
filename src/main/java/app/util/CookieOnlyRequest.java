package app.util;

import com.a.a.a.aa;
import com.a.a.a_2;
import com.a.a.t;

import java.util.HashMap;
import java.util.Map;

/**
 * A request which sends only the session value as a cookie header.
 */
final class CookieOnlyRequest extends aa{
    CookieOnlyRequest(String relativeUrl, t.b_2 responseListener, t.a_2 errorListener) {
        super(relativeUrl, responseListener, errorListener);
    }

    /**
     * Sends only the session cookie, without device_id or access_token, and only when it is
     * non-empty.
     */
    @Override
    public Map<String, String> a() throws a_2 {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (RequestHelper.sessionCookie != null && RequestHelper.sessionCookie.length() > 0) {
            headers.put("cookie", RequestHelper.sessionCookie);
        }
        return headers;
    }
}
