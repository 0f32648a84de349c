package app.ui.subpage;

import app.bean.AppointmentDate;

import java.util.List;

/**
 * Subclassed so List<AppointmentDate> stays recorded as the generic superclass; the instance is
 * passed through b().
 */
class AppointmentDateListTypeToken extends com.google.gson.reflect.TypeToken<List<AppointmentDate>> {
    final AppointmentDatesResponseListener listener;

    AppointmentDateListTypeToken(AppointmentDatesResponseListener listener) {
        this.listener = listener;
    }
}
