/* Stand-in for the photo upload SDK's response info under the obfuscated name the app code uses: the outcome of one upload made by com.i.a.c.n. */
package com.i.a.b;

public class g {
	private final int statusCode;
	/** The error text, null when the upload succeeded. */
	public final String h;

	public g(int statusCode, String error) {
		this.statusCode = statusCode;
		this.h = error;
	}

	/** isOK: the server stored the file. */
	public boolean c() {
		return statusCode == 200 && h == null;
	}
}
