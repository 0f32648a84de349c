/* Plain stand-in for the sharing SDK's entry point (the sharing service is not rebuilt). */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
