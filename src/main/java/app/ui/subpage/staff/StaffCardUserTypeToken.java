package app.ui.subpage.staff;

import app.bean.UserTO;

/** Type token for the user parsed in StaffCardUserResponseListener. */
class StaffCardUserTypeToken extends com.d.a.c.a_2<UserTO> {
    final StaffCardUserResponseListener listener;

    StaffCardUserTypeToken(StaffCardUserResponseListener listener) {
        // The listener reference is only stored; nothing in this class reads it.
        this.listener = listener;
    }
}
