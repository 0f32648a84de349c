/*
 * Gson type token for List<UserTO>, used by ServiceDetailsStaffListener to deserialize the staff
 * array into a typed list.
 */
package app.newui;

import app.bean.UserTO;

import java.util.List;

class ServiceDetailsStaffListType extends com.google.gson.reflect.TypeToken<List<UserTO>> {

    final ServiceDetailsStaffListener outer;

    ServiceDetailsStaffListType(ServiceDetailsStaffListener outer) {
        super();
        this.outer = outer;
    }
}
