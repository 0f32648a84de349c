/*
 * TypeToken subclass that gives Gson the Notice type for deserializing a notice.
 */
package app.newui;

import app.bean.Notice;

class NoticeTypeToken extends com.google.gson.reflect.TypeToken<Notice> {
    final NoticeListResponseListener listener;

    NoticeTypeToken(NoticeListResponseListener listener) {
        super();
        this.listener = listener;
    }
}
