package app.ui.subpage;

import java.util.List;

class StringListTypeToken extends com.d.a.c.a_2<List<String>> {
	final SubscribeDateCallback listener;

	StringListTypeToken(SubscribeDateCallback listener) {
		this.listener = listener;
	}
}
