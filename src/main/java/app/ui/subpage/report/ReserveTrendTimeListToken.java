package app.ui.subpage.report;

import app.bean.ReserveTrend;

import java.util.List;

/**
 * Subclass that carries List<ReserveTrend> as its generic type argument.
 */
class ReserveTrendTimeListToken extends com.d.a.c.a_2<List<ReserveTrend>> {
    final SubscribeTimeResponseListener owner;

    ReserveTrendTimeListToken(SubscribeTimeResponseListener owner) {
        this.owner = owner;
    }
}
