/*
 * Subclassing TypeToken keeps List<ReserveDate> at runtime, so Gson can parse a reservation date
 * list for DataSelectActivity.
 */
package app.ui.subpage;

import app.bean.ReserveDate;

import java.util.List;

class ReserveDateListTypeToken extends com.google.gson.reflect.TypeToken<List<ReserveDate>> {
    final DataSelectActivity dataSelectActivity;

    ReserveDateListTypeToken(DataSelectActivity dataSelectActivity) {
        this.dataSelectActivity = dataSelectActivity;
    }
}
