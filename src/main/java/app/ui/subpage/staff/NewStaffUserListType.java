/*
 * Gson type token for a list of UserTO, used by NewStaffListListener to parse the staff result.
 */
package app.ui.subpage.staff;

import app.bean.UserTO;

import java.util.List;

class NewStaffUserListType extends com.google.gson.reflect.TypeToken<List<UserTO>> {
    final NewStaffListListener parent;

    NewStaffUserListType(NewStaffListListener parent) {
        this.parent = parent;
    }
}
