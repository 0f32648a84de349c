/*
 * Gson type token that captures List<String>. SalesSumLoadListener uses it to parse the "label"
 * array.
 */
package app.ui.subpage.report;

import java.util.List;

class LabelListType extends com.google.gson.reflect.TypeToken<List<String>> {
    final SalesSumLoadListener listener;

    LabelListType(SalesSumLoadListener listener) {
        super();
        this.listener = listener;
    }
}
