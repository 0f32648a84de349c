/*
 * Gson type token for a single UserTO, used by ModifyStaffDetailListener.
 */
package app.ui.subpage.staff;

import app.bean.UserTO;

class UserTypeToken extends com.google.gson.reflect.TypeToken<UserTO> {
    final ModifyStaffDetailListener parent;

    UserTypeToken(ModifyStaffDetailListener parent) {
        this.parent = parent;
    }
}
