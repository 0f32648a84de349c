/* Stand-in for Volley's toolbox.StringRequest under the obfuscated name the app code uses; a real Volley request
   whose headers, body, content type and parsing go through the obfuscated methods the app's subclasses override. */
package com.a.a.a;

import com.a.a.a_2;
import com.a.a.l;
import com.a.a.p;
import com.a.a.t;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class aa extends p<String> {
    private final t.b_2<String> listener;

    public aa(int method, String url, t.b_2<String> listener, t.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public aa(String url, t.b_2<String> listener, t.a_2 errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    /** getHeaders. */
    public Map<String, String> a() throws a_2 {
        try {
            return super.getHeaders();
        } catch (AuthFailureError e) {
            throw new a_2(e);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return a();
    }

    /** getBodyContentType. */
    public String c() {
        return super.getBodyContentType();
    }

    @Override
    public String getBodyContentType() {
        return c();
    }

    /** getBody. */
    public byte[] d() throws a_2 {
        try {
            return super.getBody();
        } catch (AuthFailureError e) {
            throw new a_2(e);
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return d();
    }

    /** parseNetworkResponse: the body as a String in the charset the response names. */
    protected t<String> a(l response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.c));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return new t<String>(Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response)));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return a(new l(response)).response;
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.a(response);
        }
    }
}
