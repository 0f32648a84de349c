package app.newui;

import app.bean.ReserveDate;

import java.util.List;

/**
 * Fixes List<ReserveDate> as the type for converting the time-table result.
 */
class ReserveTimeListTypeToken extends com.d.a.c.a_2<List<ReserveDate>> {
    final ReserveTimeTableResponseListener listener;

    ReserveTimeListTypeToken(ReserveTimeTableResponseListener listener) {
        super();
        this.listener = listener;
    }
}
