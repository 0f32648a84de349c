/*
 * Gson type token that captures List<String>, used for the chart label array in a product sales
 * response; the owner is stored but not read here.
 */
package app.ui.subpage.report;

import java.util.List;

class LabelListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
    final SalesProductResponseListener owner;
    LabelListTypeToken(SalesProductResponseListener owner) {
        super();
        this.owner=owner;

    }
}
