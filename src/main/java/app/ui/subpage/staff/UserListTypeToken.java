package app.ui.subpage.staff;

import app.bean.UserTO;

import java.util.List;

/** Type token for the user list parsed in PendingApplyResponseListener. */
class UserListTypeToken extends com.google.gson.reflect.TypeToken<List<UserTO>> {
    final PendingApplyResponseListener responseListener;
    /**
     * The listener reference is only stored; nothing in this class reads it.
     */
    UserListTypeToken(PendingApplyResponseListener responseListener) { this.responseListener = responseListener; }
}
