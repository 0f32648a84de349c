/*
 * Gson type token that captures List<EmployeeInfoEx> through subclassing, so getType() can drive
 * fromJson for employee lists.
 */
package app.ui.work;

import app.bean.EmployeeInfoEx;

import java.util.List;

class EmployeeListTypeToken extends com.google.gson.reflect.TypeToken<List<EmployeeInfoEx>> {
    final OpenTheCardActivity activity;

    EmployeeListTypeToken(OpenTheCardActivity activity) {
        this.activity = activity;
    }
}
