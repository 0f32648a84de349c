/* Plain stand-in for the sharing SDK's WeChat message (WeChat is not rebuilt): the media object it carries. */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public Object mediaObject;
}
