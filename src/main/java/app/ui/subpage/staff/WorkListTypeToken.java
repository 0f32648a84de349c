/*
 * Captures the generic type List<Work> in a Gson TypeToken subclass whose getType() gives Gson the
 * full list type.
 */
package app.ui.subpage.staff;

import app.bean.Work;

import java.util.List;

class WorkListTypeToken extends com.google.gson.reflect.TypeToken<List<Work>> {
    final AllWorksResponseListener owner;

    WorkListTypeToken(AllWorksResponseListener owner) {
        super();
        this.owner = owner;
    }
}
