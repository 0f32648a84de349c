/*
 * Captures the generic type List<DT_PayTypeDed> in a Gson TypeToken subclass for
 * PaymentResponseListener's "rows" array.
 */
package app.ui.subpage.staff;

import app.bean.DT_PayTypeDed;

import java.util.List;

class PayTypeDedListTypeToken extends com.google.gson.reflect.TypeToken<List<DT_PayTypeDed>> {
    final PaymentResponseListener owner;

    PayTypeDedListTypeToken(PaymentResponseListener owner) {
        super();
        this.owner = owner;
    }
}
