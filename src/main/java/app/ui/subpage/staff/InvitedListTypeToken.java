package app.ui.subpage.staff;

import app.bean.EmpTemporary;

import java.util.List;

// Captures the generic list type for JSON parsing
class InvitedListTypeToken extends com.google.gson.reflect.TypeToken<List<EmpTemporary>> {
    final InvitedListResponseListener owner;

    /**
     * Each response builds a new token tied to the listener that parses with it.
     */
    InvitedListTypeToken(InvitedListResponseListener owner) {
        this.owner = owner;
    }
}
