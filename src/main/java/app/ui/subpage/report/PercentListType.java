/*
 * Gson type token that captures List<Double>. SalesSumLoadListener uses it to parse the "percent"
 * array.
 */
package app.ui.subpage.report;

import java.util.List;

class PercentListType extends com.google.gson.reflect.TypeToken<List<Double>> {
    final SalesSumLoadListener listener;

    PercentListType(SalesSumLoadListener listener) {
        super();
        this.listener = listener;
    }
}
