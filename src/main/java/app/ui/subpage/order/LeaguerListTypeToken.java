/*
 * Gson type token for a List of LeaguerBean, used to deserialize member query rows.
 */
package app.ui.subpage.order;

import app.bean.LeaguerBean;

import java.util.List;

class LeaguerListTypeToken extends com.google.gson.reflect.TypeToken<List<LeaguerBean>> {
    final MemberQueryCallback callback;

    LeaguerListTypeToken(MemberQueryCallback callback) {
        this.callback = callback;
    }
}
