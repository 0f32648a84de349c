/*
 * Gson type token that captures List<LeaguerExBean> by subclassing. Its getType() tells fromJson
 * to build a list of member beans.
 */
package app.ui.work;

import app.bean.LeaguerExBean;

import java.util.List;

class MemberListTypeToken extends com.google.gson.reflect.TypeToken<List<LeaguerExBean>> {
    final OpenCardMemberCheckResponseListener listener;

    MemberListTypeToken(OpenCardMemberCheckResponseListener listener) {
        this.listener = listener;
    }
}
