/*
 * Captures the generic type List<EmployeeSeeProduct> in a Gson TypeToken subclass, so
 * StaffWorksResponseListener can deserialize a works page.
 */
package app.ui.subpage.staff;

import app.bean.EmployeeSeeProduct;

import java.util.List;

class EmployeeProductListTypeToken extends com.google.gson.reflect.TypeToken<List<EmployeeSeeProduct>> {
    final StaffWorksResponseListener owner;

    EmployeeProductListTypeToken(StaffWorksResponseListener owner) {
        super();
        this.owner = owner;
    }
}
