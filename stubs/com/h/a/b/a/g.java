/* Stand-in for Universal Image Loader's ImageScaleType under the obfuscated name the app code uses; hands on to com.nostra13.universalimageloader. */
package com.h.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum g {
	EXACTLY(ImageScaleType.EXACTLY);

	public final ImageScaleType type;

	g(ImageScaleType type) {
		this.type = type;
	}
}
