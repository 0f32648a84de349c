/*
 * Gson type token for a list of DT_PayTypeDed, used by PaymentTypeListener to parse the rows
 * array.
 */
package app.ui.subpage.staff;

import app.bean.DT_PayTypeDed;

import java.util.List;

class PaymentTypeListType extends com.google.gson.reflect.TypeToken<List<DT_PayTypeDed>> {
    final PaymentTypeListener parent;

    PaymentTypeListType(PaymentTypeListener parent) {
        this.parent = parent;
    }
}
