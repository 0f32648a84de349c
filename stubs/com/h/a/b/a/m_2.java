/* Stand-in for Universal Image Loader's QueueProcessingType under the obfuscated name the app code uses; hands on to com.nostra13.universalimageloader. */
package com.h.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public enum m_2 {
	LIFO(QueueProcessingType.LIFO);

	public final QueueProcessingType type;

	m_2(QueueProcessingType type) {
		this.type = type;
	}
}
