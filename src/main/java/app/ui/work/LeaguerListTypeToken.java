/*
 * Gson TypeToken for List<LeaguerExBean>. MemberCheckResponseListener uses it when the member
 * lookup is decoded from the rows array.
 */
package app.ui.work;

import app.bean.LeaguerExBean;

import java.util.List;

class LeaguerListTypeToken extends com.google.gson.reflect.TypeToken<List<LeaguerExBean>> {

    final MemberCheckResponseListener listener;

    LeaguerListTypeToken(MemberCheckResponseListener listener) {
        this.listener = listener;
    }

}
