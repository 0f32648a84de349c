/* Stand-in for SwipeMenuListView's menu item (com.baoyz.swipemenulistview), written from its callers. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
	Drawable background;
	int width;
	int icon;

	public SwipeMenuItem(Context context) {
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	/** Width in pixels. */
	public void setWidth(int width) {
		this.width = width;
	}

	/** Drawable resource id. */
	public void setIcon(int icon) {
		this.icon = icon;
	}

	/** The app's items carry no title, so there is no text to size. */
	public void setTitleSize(int titleSize) {
	}
}
