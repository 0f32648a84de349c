package app.ui.subpage.report;

import java.util.List;

/**
 * Subclass that carries List<String> as its generic type argument.
 */
class StringListToken extends com.d.a.c.a_2<List<String>> {
    final SalesSumServiceListener owner;

    StringListToken(SalesSumServiceListener owner) {
        this.owner = owner;
    }
}
