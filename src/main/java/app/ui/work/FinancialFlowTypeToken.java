/*
 * Gson TypeToken whose getType() gives List<FinancialFlowBean>, keeping the element type that a
 * plain List.class would lose at runtime.
 */
package app.ui.work;

import app.bean.FinancialFlowBean;

import java.util.List;

class FinancialFlowTypeToken extends com.google.gson.reflect.TypeToken<List<FinancialFlowBean>> {

    final PayActivity activity;

    FinancialFlowTypeToken(PayActivity activity) {
        this.activity = activity;
    }

}
