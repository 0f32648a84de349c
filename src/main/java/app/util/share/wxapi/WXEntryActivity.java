/*
 * Receives WeChat callbacks routed through ShareSDK's handler activity: a get-message request
 * reopens this app through its launch intent, and a show-message request toasts the extra info of
 * an app-extend message.
 */
package app.util.share.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// 从微信返回到应用程序，打开应用程序
		Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(
				this.getPackageName());
		startActivity(launchIntent);
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// A null message or any other media type is ignored.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			Toast.makeText(this, ((WXAppExtendObject) msg.mediaObject).extInfo, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
