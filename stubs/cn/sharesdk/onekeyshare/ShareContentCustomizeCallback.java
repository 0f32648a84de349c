/* Stand-in for the one-key share panel's customize callback (the sharing service is not rebuilt); OnekeyShare.show calls it. */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
