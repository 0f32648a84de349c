package app.ui.subpage;

import java.util.List;

class StringListTypeToken extends com.d.a.c.a_2<List<String>> {
	final StringListResponseListener listener;

	StringListTypeToken(StringListResponseListener listener) {
		this.listener = listener;
	}
}
