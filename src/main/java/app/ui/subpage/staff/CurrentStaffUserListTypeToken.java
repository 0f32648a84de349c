/*
 * Subclassing Gson's TypeToken makes getType() return List<UserTO>, which a plain class literal
 * cannot express.
 */
package app.ui.subpage.staff;

import app.bean.UserTO;

import java.util.List;

class CurrentStaffUserListTypeToken extends com.google.gson.reflect.TypeToken<List<UserTO>> {
    final StaffInfoResponseListener owner;

    CurrentStaffUserListTypeToken(StaffInfoResponseListener owner) {
        super();
        this.owner = owner;
    }
}
