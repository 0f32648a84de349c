package app.ui.subpage.staff;

import app.bean.UserTO;

import java.util.List;

// Captures the generic list type for JSON parsing
class ApplyListTypeToken extends com.google.gson.reflect.TypeToken<List<UserTO>> {

    final ApplicantListResponseListener owner;

    /**
     * Each response builds a new token tied to the listener that parses with it.
     */
    ApplyListTypeToken(ApplicantListResponseListener owner) {
        this.owner = owner;
    }
}
