/*
 * Answers WeChat requests through the ShareSDK handler activity. A request for an app message just
 * relaunches this app through its launch intent. A shown message displays its extension info as a
 * short toast, but only when the media object is an app extension object.
 */
package com.rentelor.beautyorder.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * 处理微信发出的向第三方应用请求app message
	 * <p>
	 * 这里只是打开本应用
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
	}

	/**
	 * 处理微信向第三方应用发起的消息
	 * <p>
	 * 消息为应用扩展对象时，显示其扩展信息<br>
	 * 
	 * @param msg 消息内容
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Null checks come first, so a missing message or media object, or any other media type,
		// shows nothing.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

}
