package app.util;

import com.a.a.a.aa;
import com.a.a.t;

/**
 * A plain GET, sent without the session cookie or the default headers.
 */
final class BaseRequest extends aa {
    BaseRequest(String relativeUrl, t.b_2 responseListener, t.a_2 errorListener) {
        super(relativeUrl, responseListener, errorListener);
    }
}
