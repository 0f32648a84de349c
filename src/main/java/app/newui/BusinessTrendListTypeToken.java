/*
 * Captures the generic type List<BusinessTrend> for Gson by subclassing TypeToken, so getType()
 * keeps the element type at runtime.
 */
package app.newui;

import app.bean.BusinessTrend;

import java.util.List;

class BusinessTrendListTypeToken extends com.google.gson.reflect.TypeToken<List<BusinessTrend>> {
    final BusinessTrendResponseListener listener;

    BusinessTrendListTypeToken(BusinessTrendResponseListener listener) {
        super();
        this.listener = listener;
    }
}
