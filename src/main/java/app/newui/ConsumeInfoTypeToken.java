/*
 * Gson type token whose anonymous-subclass form lets getType() return ConsumeInfo; it also keeps
 * the listener that built it.
 */
package app.newui;

import app.bean.ConsumeInfo;

class ConsumeInfoTypeToken extends
		com.google.gson.reflect.TypeToken<ConsumeInfo> {
	final ConsumeInfoResponseListener parent;

	ConsumeInfoTypeToken(ConsumeInfoResponseListener listener) {
		parent = listener;
	}
}
