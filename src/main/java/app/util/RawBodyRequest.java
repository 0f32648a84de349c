package app.util;

import com.a.a.a.aa;
import com.a.a.a_2;
import com.a.a.t;

import java.util.HashMap;
import java.util.Map;

final class RawBodyRequest extends aa{
        final String contentType;
        final String body;

        /**
         * Unlike CookieCapturingRequest, this does not append params or capture cookies.
         */
        RawBodyRequest(int method, String relativeUrl,
                       t.b_2 responseListener, t.a_2 errorListener,
                       String contentType, String body) {
            super(method, relativeUrl, responseListener, errorListener);
            this.contentType = contentType;
            this.body = body;
        }

        @Override
        public String c() {
            return contentType;
        }

        @Override
        public byte[] d() throws a_2 {
            // A null body falls back to super.d(). Any other body is encoded with the platform
            // default charset.
            return body == null ? super.d() : body.getBytes();
        }

        @Override
        public Map<String, String> a() throws a_2 {
            // Only the session cookie is sent here. device_id and access_token are not added.
            HashMap<String, String> headers = new HashMap<String, String>();
            if ((RequestHelper.sessionCookie != null) && (RequestHelper.sessionCookie.length() > 0)) {
                headers.put("cookie", RequestHelper.sessionCookie);
            }
            return headers;
        }
}
