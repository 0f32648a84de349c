package app.ui.subpage.staff;

import app.bean.UserTO;

/** Type token for the user parsed in StaffCardUserResponseListener. */
class StaffCardUserTypeToken extends com.google.gson.reflect.TypeToken<UserTO> {
    final StaffCardUserResponseListener listener;

    StaffCardUserTypeToken(StaffCardUserResponseListener listener) {
        // The listener reference is only stored; nothing in this class reads it.
        this.listener = listener;
    }
}
