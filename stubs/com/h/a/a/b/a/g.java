/* Stand-in for Universal Image Loader's UsingFreqLimitedMemoryCache under the obfuscated name the app code uses; it is the real class of com.nostra13.universalimageloader. */
package com.h.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;

public class g extends UsingFreqLimitedMemoryCache {
	public g(int sizeLimit) {
		super(sizeLimit);
	}
}
