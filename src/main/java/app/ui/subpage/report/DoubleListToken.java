/*
 * Gson type token that lets SalesSumServiceListener parse a JSON array into a List of Double.
 */
package app.ui.subpage.report;

import java.util.List;

class DoubleListToken extends com.google.gson.reflect.TypeToken<List<Double>> {
    final SalesSumServiceListener owner;

    DoubleListToken(SalesSumServiceListener owner) {
        this.owner = owner;
    }
}
