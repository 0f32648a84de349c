/*
 * TypeToken subclass that gives Gson the Reserve type for a single reservation.
 */
package app.newui;

import app.bean.Reserve;

class ReserveTypeToken extends com.google.gson.reflect.TypeToken<Reserve> {
    final ReserveInfoResponseListener listener;

    ReserveTypeToken(ReserveInfoResponseListener listener) {
        super();
        this.listener = listener;
    }
}
