/* Plain stand-in for the sharing SDK's WeChat app-extend media object (WeChat is not rebuilt): its extra info. */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
	public String extInfo;
}
