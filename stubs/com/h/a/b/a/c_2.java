/* Stand-in for Universal Image Loader's FailReason under the obfuscated name the app code uses; wraps com.nostra13.universalimageloader's. */
package com.h.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class c_2 {
	public final FailReason reason;

	public c_2(FailReason reason) {
		this.reason = reason;
	}
}
