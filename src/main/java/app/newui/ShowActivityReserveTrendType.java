package app.newui;

import app.bean.ReserveTrend;

import java.util.List;

/**
 * Subclassing keeps List<ReserveTrend> in the generic superclass signature despite erasure.
 */
class ShowActivityReserveTrendType extends com.d.a.c.a_2<List<ReserveTrend>> {

    final ShowActivityReserveTrendListener outer;

    ShowActivityReserveTrendType(ShowActivityReserveTrendListener outer) {
        super();
        this.outer = outer;
    }
}
