/* Plain stand-in for the sharing SDK's WeChat Moments platform (the sharing service is not rebuilt): its name only. */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
