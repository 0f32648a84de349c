/*
 * TypeToken subclass giving Gson the List<ReserveDate> type for the reservation time table reply.
 */
package app.newui;

import app.bean.ReserveDate;

import java.util.List;

class ReserveTimeListTypeToken extends com.google.gson.reflect.TypeToken<List<ReserveDate>> {
    final ReserveTimeTableResponseListener listener;

    ReserveTimeListTypeToken(ReserveTimeTableResponseListener listener) {
        super();
        this.listener = listener;
    }
}
