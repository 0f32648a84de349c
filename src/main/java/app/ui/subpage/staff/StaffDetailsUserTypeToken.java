package app.ui.subpage.staff;

import app.bean.UserTO;

/**
 * Type token for the user parsed in StaffDetailsUserResponseListener.
 */
class StaffDetailsUserTypeToken extends com.d.a.c.a_2<UserTO> {

    final StaffDetailsUserResponseListener listener;

    StaffDetailsUserTypeToken(StaffDetailsUserResponseListener listener) {
        // The listener reference is only stored; nothing in this class reads it.
        this.listener = listener;
    }
}
