/*
 * TypeToken subclass that tells Gson to build a List<ReserveDate> from the reservation date table
 * JSON.
 */
package app.newui;

import app.bean.ReserveDate;

import java.util.List;

class ReserveDateListTypeToken extends com.google.gson.reflect.TypeToken<List<ReserveDate>> {
    final ReserveDateTableResponseListener listener;

    ReserveDateListTypeToken(ReserveDateTableResponseListener listener) {
        super();
        this.listener = listener;
    }
}
