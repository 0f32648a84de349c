/*
 * TypeToken subclass that gives Gson the UserTO type for the user info reply.
 */
package app.newui;

import app.bean.UserTO;

class UserTypeToken extends com.google.gson.reflect.TypeToken<UserTO> {
    final UserInfoResponseListener listener;

    UserTypeToken(UserInfoResponseListener listener) {
        super();
        this.listener = listener;
    }
}
