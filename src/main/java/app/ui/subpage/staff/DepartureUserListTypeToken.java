/*
 * Captures the generic type List<DepartureUserTO> in a Gson TypeToken subclass, so
 * StaffInfoResponseListener can deserialize departed staff.
 */
package app.ui.subpage.staff;

import app.bean.DepartureUserTO;

import java.util.List;

class DepartureUserListTypeToken extends com.google.gson.reflect.TypeToken<List<DepartureUserTO>> {
    final StaffInfoResponseListener owner;

    DepartureUserListTypeToken(StaffInfoResponseListener owner) {
        super();
        this.owner = owner;
    }
}
