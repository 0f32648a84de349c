/*
 * Builds and opens ShareSDK one-key share dialogs for a given text, link and image. Each entry
 * point initialises the SDK, creates a fresh OnekeyShare, turns off SSO authorisation, sets the
 * notification icon and label, and calls show. The first showShare sets title, text, link and
 * image directly on the dialog. The other two set only the text and view, and give title, link and
 * image to ShareContentCustomizeDemo. When the user picks a platform, that callback writes these
 * values into the share parameters, with a separate branch for WeChat chat and WeChat Moments.
 */
package app.util.share;

import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rentelor.beautyorder.R;

public class ShareUtil {
	
	/**
	 * Title strings for shares; showShareEx uses TITLE_SHARE_STYLELIST as the title when type is
	 * 2.
	 */
	public static final String TITLE_SHARE_WORK="作品分享";
	public static final String TITLE_SHARE_STYLELIST="发型师分享";
	public static final String TITLE_SHARE_SHOP="门店分享";
	
	
	
    /**
     * @param context 上下文
     * @param type 未使用
     * @param text 分享内容标题
     * @param url 分享内容链接
     * @param pic 分享内容图片
     * @param view View
     */
    public static void showShare(Context context, int type, String text,
                                 String url, String pic, View view) {
       
        // SDK initialisation runs on every call, before the OnekeyShare is built.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setNotification(R.drawable.ic_launcher, context.getString(R.string.app_name));
        oks.setTitle(context.getString(R.string.share));
        oks.setTitleUrl(url);
        // Shared text is the text followed by a space and the link, e.g. text "A" and url "U" give
        // "A U".
        oks.setText(text+" "+url);
       
        oks.setImagePath("");
        oks.setImageUrl(pic);
        oks.setUrl(url);
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(url);
        oks.setViewToShare(view);
        oks.show(context);
        
        
        
        
    }
	/**
	 * 新版分享
	 * @param context 上下文
	 * @param type 分享格式：2 使用发型师分享标题，1 和 3 使用分享内容作为标题
	 * @param text 分享内容标题
	 * @param url 分享内容链接
	 * @param imgUrl 分享内容图片
	 * @param view View
	 */
	public static void showShareEx(Context context,int type,String text,
			String url,String imgUrl,View view)
	{
		ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setNotification(R.drawable.ic_launcher, context.getString(R.string.app_name));
        oks.setText(text);
        oks.setViewToShare(view);
        // Stays empty for any type other than 1, 2 or 3; types 1 and 3 reuse the text as title,
        // type 2 uses the stylist title.
        String shareTitle="";
        
        if(type==1)
        {
        	  shareTitle=text;
        }else if(type==2)
        {
        	 shareTitle=TITLE_SHARE_STYLELIST;
        }else if(type==3)
        {
        	 shareTitle=text;
        }
		// Link, image and title are not set on oks in this path; the callback supplies them per
		// platform at share time.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(text,url,imgUrl,shareTitle));
        oks.show(context);
        
	}
	
	/**
	 * Overload taking an explicit title string; uses the logo80 drawable for the notification
	 * rather than ic_launcher.
	 */
	public static void showShare(Context context,String title, String text,
			String url,String pic,View view)
	{
		ShareSDK.initSDK(context);
	
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setNotification(R.drawable.logo80, context.getString(R.string.app_name));
        oks.setText(text);
        oks.setViewToShare(view);

		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(text,url,pic,title));
        oks.show(context);
		
		
	}
	
    /**
     * Callback that OnekeyShare invokes after a platform is chosen; it copies the stored fields
     * into that platform's ShareParams.
     */
    static class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
    	
    	    private String title;
    	    private String content;
    	    private String url;
    	    private String imgUrl;

  

			public ShareContentCustomizeDemo()
    	    {
    	    	
    	    }
    	    /**
    	     * Argument order (content, url, imgUrl, title) differs from field order; callers pass
    	     * the share text as content.
    	     */
    	    public ShareContentCustomizeDemo(String content,String url,String imgUrl,String title)
    	    {
    	    	super();
    	    	this.content=content;
    	    	this.url=url;
    	    	this.imgUrl=imgUrl;
    	    	this.title=title;
    	    	
    	    }
    		@Override
    		public void onShare(Platform platform, Platform.ShareParams paramsToShare)
    	    {
    	    	Log.d("share", content+":"+url+":"+imgUrl);
    	    	// WeChat chat and WeChat Moments share one branch; both get the link, image, text
    	    	// and share type 4.
    	    	if(WechatMoments.NAME.equals(platform.getName()) || Wechat.NAME.equals(platform.getName()))
    	    	{
    	    		Log.d("share", "微信"+Wechat.NAME);
    	    		paramsToShare.setUrl(url);
    	    		paramsToShare.setShareType(4);
    	    		paramsToShare.setImageUrl(imgUrl);
    	    		// Moments takes the content as its title, chat takes the title field. E.g.
    	    		// showShareEx type 2 with text "A" gives Moments title "A" and chat title
    	    		// "发型师分享".
    	    		if(WechatMoments.NAME.equals(platform.getName()) )
    	    		{
    	    			paramsToShare.setTitle(content);
    	    		}else
    	    		{
        	    		paramsToShare.setTitle(title);
    	    		}
    	    		
    	    		paramsToShare.setText(content);
    	    		
    	    	}else
    	    	{
    	    		// Other platforms get link, image and text only; no title is set in this
    	    		// branch.
    	    		paramsToShare.setUrl(url);
    	    		paramsToShare.setImageUrl(imgUrl);
    	    		paramsToShare.setText(content);
    	    		
    	    	}
    	    }
     

    		/**
    		 * @return the content
    		 */
    		public String getContent() 
    		{
    			// Accessors cover content, url and imgUrl; title can only be given through the
    			// constructor.
    			return content;
    		}
    		/**
    		 * @param content the content to set
    		 */
    		public void setContent(String content) {
    			this.content = content;
    		}
    		/**
    		 * @return the url
    		 */
    		public String getUrl() {
    			return url;
    		}
    		/**
    		 * @param url the url to set
    		 */
    		public void setUrl(String url) {
    			this.url = url;
    		}
    		/**
    		 * @return the imgUrl
    		 */
    		public String getImgUrl() {
    			return imgUrl;
    		}
    		/**
    		 * @param imgUrl the imgUrl to set
    		 */
    		public void setImgUrl(String imgUrl) {
    			this.imgUrl = imgUrl;
    		}
    	}
   
    
    
    
    


}
