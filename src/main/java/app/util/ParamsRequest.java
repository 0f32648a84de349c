package app.util;

import com.a.a.a.aa;
import com.a.a.a_2;
import com.a.a.t;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST without a body. The params (the callers pass RequestHelper.defaultHeaders()) are sent
 * as headers, after the session cookie.
 */
final class ParamsRequest extends aa {
    final Map<String, String> params;

    ParamsRequest(String relativeUrl, t.b_2 responseListener, t.a_2 errorListener, Map<String, String> params) {
        super(1, relativeUrl, responseListener, errorListener);
        this.params = params;
    }

    @Override
    public Map<String, String> a() throws a_2 {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (RequestHelper.sessionCookie != null && RequestHelper.sessionCookie.length() > 0) {
            headers.put("cookie", RequestHelper.sessionCookie);
        }
        if (params != null) {
            headers.putAll(params);
        }
        return headers;
    }
}
