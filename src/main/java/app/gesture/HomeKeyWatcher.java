/*
 * Watches the system's close-system-dialogs broadcast and turns its reason extra into
 * HomeKeyListener calls. setListener must come first because it creates the receiver; until then,
 * register and unregister do nothing. unregister tolerates a receiver that was never registered.
 */
package app.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * @category 处理Home,recent键事件
 *           (监听home事件，不是控制home事件)
 *           思路：用IntentFilter监听action
 *           ：android.intent.action.CLOSE_SYSTEM_DIALOGS，内部类
 *           receiver继承BroadcastReceiver，Override onReceive
 *           ，在方法中通过接口回调home和recentapps事件
 * 
 */
public class HomeKeyWatcher {	
	static final String TAG = "hg";
	private Context context;
	private IntentFilter filter;
	private HomeKeyReceiver receiver;
	private HomeKeyListener listener;

	public HomeKeyWatcher(Context context) {
		this.context = context;
		filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public void setListener(HomeKeyListener listener) {
		this.listener = listener;
		// A new receiver is created on each call, so call this before register; unregister acts on
		// whichever receiver was created last.
		receiver = new HomeKeyReceiver();
	}

	public void register() {
		if (receiver != null) {
			context.registerReceiver(receiver, filter);
		}
	}

	public void unregister() {
		if (receiver != null) {
			try {
				// Unregistering a receiver that is not registered throws IllegalArgumentException.
				// That case is swallowed when the message contains "Receiver not registered", and
				// any other such exception is rethrown.
				context.unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				if (e.getMessage().contains("Receiver not registered")) {
				} else {
					throw e;
				}
			}
		}
	}

	class HomeKeyReceiver extends BroadcastReceiver {
		final String reasonKey = "reason";
		final String globalActionsReason = "globalactions";
		final String recentAppsReason = "recentapps";
		final String homeKeyReason = "homekey";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(reasonKey);
				// Broadcasts without a reason extra are ignored. Only "homekey" and "recentapps"
				// reach the listener; other reasons are logged and dropped.
				if (reason != null) {
					Log.e(TAG, "action:" + action + ",reason:" + reason);
					if (listener != null) {
						if (reason.equals(homeKeyReason)) {
                        	//home键
							listener.onHomeKey();
						} else if (reason.equals(recentAppsReason)) {
                        	//多任务键
							listener.onRecentApps();
						}
					}
				}
			}
		}
	}
}
