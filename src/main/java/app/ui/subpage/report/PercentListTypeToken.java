package app.ui.subpage.report;

import java.util.List;

class PercentListTypeToken extends com.d.a.c.a_2<List<Double>> {
    final SalesProductResponseListener owner;
    PercentListTypeToken(SalesProductResponseListener owner) {
        super();
        this.owner=owner;

    }

}
