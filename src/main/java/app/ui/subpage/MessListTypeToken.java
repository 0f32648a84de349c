/*
 * Subclassing TypeToken keeps List<Mess> as a runtime type, so Gson can parse the message list
 * into Mess objects.
 */
package app.ui.subpage;

import app.bean.Mess;

import java.util.List;

class MessListTypeToken extends com.google.gson.reflect.TypeToken<List<Mess>> {
    final MessListResponseListener listener;

    MessListTypeToken(MessListResponseListener messListResponseListener) {
        listener = messListResponseListener;
    }
}
