package app.ui.work;

import app.bean.LeaguerExBean;

import java.util.List;

/**
 * Used to read the "rows" array into a list of LeaguerExBean.
 */
class MemberQueryLeaguerListTypeToken extends com.google.gson.reflect.TypeToken<List<LeaguerExBean>> {
    final MemberQueryResponseListener listener;

    MemberQueryLeaguerListTypeToken(MemberQueryResponseListener listener) {
        this.listener = listener;
    }
}
