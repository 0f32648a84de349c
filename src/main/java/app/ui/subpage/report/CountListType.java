/*
 * Gson type token that captures List<Double>. SalesSumLoadListener uses it to parse the "count"
 * array.
 */
package app.ui.subpage.report;

import java.util.List;

class CountListType extends com.google.gson.reflect.TypeToken<List<Double>> {
    final SalesSumLoadListener listener;

    CountListType(SalesSumLoadListener listener) {
        super();
        this.listener = listener;
    }
}
