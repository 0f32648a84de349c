/*
 * Sends a string body with the caller's content type, and the stored session cookie as its only
 * header.
 */
package app.util;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class RawBodyRequest extends StringRequest {
        final String contentType;
        final String body;

        RawBodyRequest(int method, String relativeUrl,
                       Response.Listener responseListener, Response.ErrorListener errorListener,
                       String contentType, String body) {
            // The method comes from the caller; RequestHelper passes 1, which is Volley's POST.
            super(method, relativeUrl, responseListener, errorListener);
            this.contentType = contentType;
            this.body = body;
        }

        @Override
        public String getBodyContentType() {
            // The content type is returned exactly as given, with no default, unlike
            // JsonBodyRequest.
            return contentType;
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            // A null body falls back to super.getBody(). Any other body is encoded with the platform
            // default charset.
            return body == null ? super.getBody() : body.getBytes();
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            HashMap<String, String> headers = new HashMap<String, String>();
            // The device and token defaults are not added here, and a null or empty session gives
            // no headers at all.
            if ((RequestHelper.sessionCookie != null) && (RequestHelper.sessionCookie.length() > 0)) {
                headers.put("cookie", RequestHelper.sessionCookie);
            }
            return headers;
        }
}
