package app.ui.subpage.staff;

import app.bean.UserTO;

import java.util.List;

/**
 * Parameterized with List<UserTO>; it adds only a reference to its owning listener.
 */
class UserListTypeToken2 extends com.google.gson.reflect.TypeToken<List<UserTO>> {
    final StaffInfoResponseListener owner;

    UserListTypeToken2(StaffInfoResponseListener owner) {
        super();
        this.owner = owner;
    }
}
