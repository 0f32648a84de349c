package app.util;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * A form POST: params are sent as the body, application/x-www-form-urlencoded; charset=UTF-8
 * (Volley encodes what getParams returns), with the session cookie and the default headers.
 */
final class HeadersRequest extends StringRequest {
    final Map<String, String> params;

    HeadersRequest(String relativeUrl, Response.Listener responseListener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(1, relativeUrl, responseListener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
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
