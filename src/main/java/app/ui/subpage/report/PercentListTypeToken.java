/*
 * Gson type token that captures List<Double>, used for the chart percentage array in a product
 * sales response; the owner is stored but not read here.
 */
package app.ui.subpage.report;

import java.util.List;

class PercentListTypeToken extends com.google.gson.reflect.TypeToken<List<Double>> {
    final SalesProductResponseListener owner;
    PercentListTypeToken(SalesProductResponseListener owner) {
        super();
        this.owner=owner;

    }

}
