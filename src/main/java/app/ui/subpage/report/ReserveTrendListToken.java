/*
 * Gson type token for List<ReserveTrend>, which SubscribeDateResponseListener uses to parse the
 * by-date result array.
 */
package app.ui.subpage.report;

import app.bean.ReserveTrend;

import java.util.List;

class ReserveTrendListToken extends com.google.gson.reflect.TypeToken<List<ReserveTrend>> {
    final SubscribeDateResponseListener owner;

    ReserveTrendListToken(SubscribeDateResponseListener owner) {
        this.owner = owner;
    }
}
