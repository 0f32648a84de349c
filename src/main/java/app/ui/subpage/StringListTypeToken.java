/*
 * Gson type token describing List<String>, letting Gson parse a JSON array of strings.
 */
package app.ui.subpage;

import java.util.List;

class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
	final SubscribeDateCallback listener;

	StringListTypeToken(SubscribeDateCallback listener) {
		this.listener = listener;
	}
}
