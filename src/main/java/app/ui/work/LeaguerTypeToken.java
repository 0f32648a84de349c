/*
 * Gson TypeToken for a single LeaguerExBean. MemberCheckResponseListener uses it when the lookup
 * result is one object under obj.
 */
package app.ui.work;

import app.bean.LeaguerExBean;

class LeaguerTypeToken extends com.google.gson.reflect.TypeToken<LeaguerExBean> {

    final MemberCheckResponseListener listener;

    LeaguerTypeToken(MemberCheckResponseListener listener) {
        this.listener = listener;
    }

}
