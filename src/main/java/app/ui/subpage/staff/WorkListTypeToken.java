package app.ui.subpage.staff;

import app.bean.Work;

import java.util.List;

/**
 * Parameterized with List<Work>; it adds only a reference to its owning listener.
 */
class WorkListTypeToken extends com.d.a.c.a_2<List<Work>> {
    final AllWorksResponseListener owner;

    WorkListTypeToken(AllWorksResponseListener owner) {
        super();
        this.owner = owner;
    }
}
