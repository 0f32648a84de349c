package app.newui;

import app.bean.Notice;

/**
 * Fixes Notice as the type for converting the notice string in NoticeListResponseListener.
 */
class NoticeTypeToken extends com.d.a.c.a_2<Notice> {
    final NoticeListResponseListener listener;

    NoticeTypeToken(NoticeListResponseListener listener) {
        super();
        this.listener = listener;
    }
}
