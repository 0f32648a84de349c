package app.util;

import com.a.a.a.aa;
import com.a.a.a_2;
import com.a.a.t;

import java.util.Map;

final class JsonBodyRequest extends aa{
        final String contentType;
        final String body;
        final Map params;
        JsonBodyRequest(int method, String relativeUrl,
                        t.b_2 responseListener, t.a_2 errorListener,
                        String contentType, String body, Map params) {
            super(method, relativeUrl, responseListener, errorListener);
            this.contentType = contentType;
            this.body = body;
            this.params = params;
        }

        @Override
        public String c() {
            // A null or empty contentType is sent as application/json.
            return DataUtils.isEmpty((Object) contentType) ? RequestHelper.CONTENT_TYPE_JSON : contentType;
        }

        @Override
        public byte[] d() throws a_2 {
            return body == null ? super.d() : body.getBytes();
        }

        @Override
        public Map<String, String> a() throws a_2 {

            return params;
        }
}
