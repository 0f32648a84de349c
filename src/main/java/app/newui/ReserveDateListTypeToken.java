package app.newui;

import app.bean.ReserveDate;

import java.util.List;

/**
 * Fixes List<ReserveDate> as the type for converting the date-table result.
 */
class ReserveDateListTypeToken extends com.d.a.c.a_2<List<ReserveDate>> {
    final ReserveDateTableResponseListener listener;

    ReserveDateListTypeToken(ReserveDateTableResponseListener listener) {
        super();
        this.listener = listener;
    }
}
