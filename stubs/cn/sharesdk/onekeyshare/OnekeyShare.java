/* Plain stand-in for the one-key share panel (the sharing service is not rebuilt): show() runs the customize callback for the Wechat platform and keeps the collected content in lastShown. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
	/** The last share panel shown. */
	public static OnekeyShare lastShown;

	private final Platform.ShareParams params = new Platform.ShareParams();
	private String titleUrl;
	private String imagePath;
	private String site;
	private String siteUrl;
	private View viewToShare;
	private ShareContentCustomizeCallback callback;

	public void disableSSOWhenAuthorize() {
	}

	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
		params.setTitle(title);
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		params.setText(text);
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setImageUrl(String imageUrl) {
		params.setImageUrl(imageUrl);
	}

	public void setUrl(String url) {
		params.setUrl(url);
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setViewToShare(View viewToShare) {
		this.viewToShare = viewToShare;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		if (callback != null) {
			callback.onShare(new Platform(Wechat.NAME), params);
		}
		lastShown = this;
	}

	/** Title, text, url, image url and share type, after the customize callback ran. */
	public Platform.ShareParams getShareParams() {
		return params;
	}

	public String getTitleUrl() {
		return titleUrl;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getSite() {
		return site;
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	public View getViewToShare() {
		return viewToShare;
	}
}
