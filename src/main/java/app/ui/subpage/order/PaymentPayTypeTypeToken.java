/*
 * Gson type token for a list of DT_PayTypeDed, used to parse the deduction rows.
 */
package app.ui.subpage.order;

import app.bean.DT_PayTypeDed;

import java.util.List;

class PaymentPayTypeTypeToken extends
        com.google.gson.reflect.TypeToken<List<DT_PayTypeDed>> {
    final PaymentPayTypeHandler payTypeHandler;

    PaymentPayTypeTypeToken(PaymentPayTypeHandler payTypeHandler) {
        this.payTypeHandler = payTypeHandler;
    }
}
