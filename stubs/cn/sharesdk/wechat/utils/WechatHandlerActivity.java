/* Plain stand-in for the sharing SDK's WeChat callback screen (WeChat is not rebuilt): an Activity whose message hooks the app overrides; no WeChat message ever arrives. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
