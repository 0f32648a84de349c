/* Stand-in for the title-popup menu's item (ActionItem) under the obfuscated name the app code uses (com.l.a.a_2). */
package com.l.a;

public class a_2 {
	/** The title shown in the menu. */
	public CharSequence b;

	public a_2(String title) {
		this.b = title;
	}
}
