/*
 * Sends a request with a raw string body, labelled as JSON unless another content type is given.
 */
package app.util;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

final class JsonBodyRequest extends StringRequest {
        final String contentType;
        final String body;
        final Map params;
        JsonBodyRequest(int method, String relativeUrl,
                        Response.Listener responseListener, Response.ErrorListener errorListener,
                        String contentType, String body, Map params) {
            super(method, relativeUrl, responseListener, errorListener);
            this.contentType = contentType;
            this.body = body;
            this.params = params;
        }

        @Override
        public String getBodyContentType() {
            // An empty or null contentType, as judged by DataUtils.isEmpty, falls back to
            // application/json.
            return DataUtils.isEmpty(contentType) ? RequestHelper.CONTENT_TYPE_JSON : contentType;
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            return body == null ? super.getBody() : body.getBytes();
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

            // The params map is sent as the HTTP headers, not as query or form data, and no
            // session cookie is added.
            return params;
        }
}
