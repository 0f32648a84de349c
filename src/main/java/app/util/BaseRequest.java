package app.util;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * A plain GET, sent without the session cookie or the default headers.
 */
final class BaseRequest extends StringRequest {
    BaseRequest(String relativeUrl, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(relativeUrl, responseListener, errorListener);
    }
}
