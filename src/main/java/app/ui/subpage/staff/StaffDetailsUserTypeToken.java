package app.ui.subpage.staff;

import app.bean.UserTO;

/**
 * Type token for the user parsed in StaffDetailsUserResponseListener.
 */
class StaffDetailsUserTypeToken extends com.google.gson.reflect.TypeToken<UserTO> {

    final StaffDetailsUserResponseListener listener;

    StaffDetailsUserTypeToken(StaffDetailsUserResponseListener listener) {
        // The listener reference is only stored; nothing in this class reads it.
        this.listener = listener;
    }
}
