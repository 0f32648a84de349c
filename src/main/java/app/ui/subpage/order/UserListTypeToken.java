/*
 * Gson type token for a List of UserTO, used to deserialize the manager staff list.
 */
package app.ui.subpage.order;

import app.bean.UserTO;

import java.util.List;

class UserListTypeToken extends com.google.gson.reflect.TypeToken<List<UserTO>> {
    final JobPositionCallback callback;

    UserListTypeToken(JobPositionCallback callback) {
        this.callback = callback;
    }
}
