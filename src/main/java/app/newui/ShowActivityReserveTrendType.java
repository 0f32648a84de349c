/*
 * Gson type token for List<ReserveTrend>, used by ShowActivityReserveTrendListener to read the
 * result array as typed entries.
 */
package app.newui;

import app.bean.ReserveTrend;

import java.util.List;

class ShowActivityReserveTrendType extends com.google.gson.reflect.TypeToken<List<ReserveTrend>> {

    final ShowActivityReserveTrendListener outer;

    ShowActivityReserveTrendType(ShowActivityReserveTrendListener outer) {
        super();
        this.outer = outer;
    }
}
