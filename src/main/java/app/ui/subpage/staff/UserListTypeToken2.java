package app.ui.subpage.staff;

import app.bean.UserTO;

import java.util.List;

/**
 * Parameterized with List<UserTO>; it adds only a reference to its owning listener.
 */
class UserListTypeToken2 extends com.d.a.c.a_2<List<UserTO>> {
    final StaffInfoResponseListener owner;

    UserListTypeToken2(StaffInfoResponseListener owner) {
        super();
        this.owner = owner;
    }
}
