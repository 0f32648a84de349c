/*
 * Gson type token that lets SalesSumServiceListener parse the label array into a List of String.
 */
package app.ui.subpage.report;

import java.util.List;

class StringListToken extends com.google.gson.reflect.TypeToken<List<String>> {
    final SalesSumServiceListener owner;

    StringListToken(SalesSumServiceListener owner) {
        this.owner = owner;
    }
}
