/*
 * Gson type token for a list of UserTO, used by LeaveStaffListListener for every mode other than
 * "0".
 */
package app.ui.subpage.staff;

import app.bean.UserTO;

import java.util.List;

class UserListType extends com.google.gson.reflect.TypeToken<List<UserTO>> {
    final LeaveStaffListListener parent;

    UserListType(LeaveStaffListListener parent) {
        this.parent = parent;
    }
}
