/*
 * Sends a request to the stored url with params appended as a query string, and saves the session
 * cookie from each reply's Set-Cookie header into the static RequestHelper.sessionCookie.
 * getHeaders in this and the other cookie-sending requests reads that field on every call, so a
 * cookie captured by one reply goes out with later requests.
 */
package app.util;

import android.util.Log;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The {@link CookieCapturingRequest} class takes a Map<String,String> and
 * appends the key / value pairs to the url of the request. An additional
 * method is overridden to capture the session cookie from the http response
 * header.
 */
final class CookieCapturingRequest extends StringRequest {
    final String url;
    final Map params;
    final String contentType;
    final String body;

    /**
     * relativeUrl goes to Volley, but getUrl ignores it and rebuilds the URL from url and params.
     */
    CookieCapturingRequest(int method, String relativeUrl, Response.Listener responseListener,
                           Response.ErrorListener errorListener, String url, Map params, String contentType, String body) {
        super(method, relativeUrl, responseListener, errorListener);
        this.url = url;
        this.params = params;
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    public String getUrl() {
        return RequestHelper.buildUrl(url, params);
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null body falls back to Volley's default body; otherwise the string is encoded in the
        // platform default charset.
        return body == null ? super.getBody() : body.getBytes();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {

        Response<String> superResponse = super.parseNetworkResponse(response);

        // Get the cookies and parse out the session cookie !
        String rawCookies = response.headers.get("Set-Cookie");
        Log.e("aa", "rawCookies present = " + (rawCookies != null));
        if (null != rawCookies) {
            // Only the first name=value pair is kept: "sid=abc; Path=/" becomes "sid=abc", and a
            // header with no ';' is kept whole.
            int end = rawCookies.indexOf(";");
            String session = end >= 0 ? rawCookies.substring(0, end) : rawCookies;
            if (RequestHelper.sessionCookie == null || !RequestHelper.sessionCookie.equals(session)) {//当前存在的cookie是否与接口下载回来的一致,一致则不更新
                RequestHelper.sessionCookie = session;
                Log.e("aa", "set cookie updated");
            }
        }
        return superResponse;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (RequestHelper.sessionCookie != null && RequestHelper.sessionCookie.length() > 0) {
            headers.put("cookie", RequestHelper.sessionCookie);
        }
        // The default headers are added after the cookie but use other keys, so they never replace
        // it.
        headers.putAll(RequestHelper.defaultHeaders());
        return headers;
    }

}
