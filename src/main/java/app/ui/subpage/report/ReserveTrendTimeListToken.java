/*
 * Gson type token for List<ReserveTrend>, which SubscribeTimeResponseListener uses to parse the
 * by-time-slot result array.
 */
package app.ui.subpage.report;

import app.bean.ReserveTrend;

import java.util.List;

class ReserveTrendTimeListToken extends com.google.gson.reflect.TypeToken<List<ReserveTrend>> {
    final SubscribeTimeResponseListener owner;

    ReserveTrendTimeListToken(SubscribeTimeResponseListener owner) {
        this.owner = owner;
    }
}
