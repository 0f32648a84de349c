package app.ui.subpage.staff;

import app.bean.Work;

import java.util.List;

// Captures the generic list type for JSON parsing
class WorksTypeToken extends com.google.gson.reflect.TypeToken<List<Work>> {
    final WorksResponseListener owner;

    /**
     * Each response builds a new token tied to the listener that parses with it.
     */
    WorksTypeToken(WorksResponseListener owner) {
        this.owner = owner;
    }
}
