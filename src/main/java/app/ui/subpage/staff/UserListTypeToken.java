package app.ui.subpage.staff;

import app.bean.UserTO;

import java.util.List;

/** Type token for the user list parsed in ApplyListResponseListener. */
class UserListTypeToken extends com.google.gson.reflect.TypeToken<List<UserTO>> {
    final ApplyListResponseListener responseListener;
    /**
     * The listener reference is only stored; nothing in this class reads it.
     */
    UserListTypeToken(ApplyListResponseListener responseListener) { this.responseListener = responseListener; }
}
