package app.ui.subpage.report;

import java.util.List;

class LabelListTypeToken extends com.d.a.c.a_2<List<String>> {
    final SalesProductResponseListener owner;
    LabelListTypeToken(SalesProductResponseListener owner) {
        super();
        this.owner=owner;

    }
}
