/*
 * Gson type token for a list of DepartureUserTO, used by LeaveStaffListListener to parse the
 * departures result.
 */
package app.ui.subpage.staff;

import app.bean.DepartureUserTO;

import java.util.List;

class DepartureUserListType extends com.google.gson.reflect.TypeToken<List<DepartureUserTO>> {
    final LeaveStaffListListener parent;

    DepartureUserListType(LeaveStaffListListener parent) {
        this.parent = parent;
    }
}
