/* Stand-in for the photo upload SDK's completion handler under the obfuscated name the app code implements; com.i.a.c.n calls it on the main thread. */
package com.i.a.c;

import org.json.JSONObject;

public interface l {
	void a(String key, com.i.a.b.g info, JSONObject response);
}
