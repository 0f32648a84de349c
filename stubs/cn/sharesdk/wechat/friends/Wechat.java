/* Plain stand-in for the sharing SDK's WeChat friends platform (the sharing service is not rebuilt): its name only. */
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
