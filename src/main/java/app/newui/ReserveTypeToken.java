package app.newui;

import app.bean.Reserve;

/**
 * Fixes Reserve as the type for converting the reservation result.
 */
class ReserveTypeToken extends com.d.a.c.a_2<Reserve> {
    final ReserveInfoResponseListener listener;

    ReserveTypeToken(ReserveInfoResponseListener listener) {
        super();
        this.listener = listener;
    }
}
