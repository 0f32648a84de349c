package app.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ui.subpage.PageType;
import app.util.ApiUrls;
import app.util.RequestHelper;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.h.a.b.d_2;
import com.h.a.b.e_2;
import com.rentelor.beautyorder.R;

import hq.memFloat.service.FloatService;

/**
 * Process-wide state. It holds the static instance, the "beautyorder" preferences file, and the
 * request queue, image loader and display options, each built on first use.
 */
public class BeautyApplication extends Application {
    private static BeautyApplication instance;
	private com.h.a.b.c_2 defaultOptions;
	public static final String VOLLEY_TAG = "VolleyPatterns";
	public static final boolean DEBUG_MODE = false;
	public static boolean isLoggedIn = false;
	public static boolean isLoggedOut = false;
	public static boolean showSplash = true;
	public static boolean running = false;
	public Activity mainActivity;
	private RequestQueue requestQueue;
	private d_2 imageLoader;
	public AuthManager userSettings;
	public ShopInfoHolder jsonHelper;
	private com.h.a.b.c_2 empPhotoOptions;
	private com.h.a.b.c_2 clientHeadOptions;
	private com.h.a.b.c_2 clientRecordOptions;
	private com.h.a.b.c_2 bigImageOptions;
	public SharedPreferences preferences;
	private WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();

	public void trackEvent(PageType page,String url) {
	}

	@Override
	public void onCreate() {
		// initCompat is static and is called before super.onCreate, so it can touch no instance
		// state.
		initCompat();
		super.onCreate();
		// This is the only place instance is set, so getInstance returns null until onCreate has
		// run.
		instance = this;
		// isTestMode and logout read preferences, so neither may be called before this line has
		// run.
		preferences = getSharedPreferences("beautyorder", Context.MODE_PRIVATE);
		jsonHelper = new ShopInfoHolder();
		// The loader configuration must be in place before any display call, because
		// getImageLoader hands out the same d_2.a() object.
		initImageLoader(this.getApplicationContext());
		
		JPushInterface.setDebugMode(false); 	// 关闭 JPush 日志
        JPushInterface.init(this);     		// 初始化 JPush
	}

	/**
	 * Returns false when the "isTest" key was never written.
	 */
	public boolean isTestMode() {
		return preferences.getBoolean("isTest", false);
	}

	public void trackEnteringApp() {
	}

	public void trackLeaveApp() {
	}

	/**
	 * Clears the stored login by writing empty strings rather than removing keys, so readers see
	 * "" and never null. Each commit writes synchronously.
	 */
	public void logout() {
		getInstance().trackEvent(PageType.System_About_Cancel, "");
		preferences.edit().putBoolean("automatic", false)
				.commit();
		preferences.edit().putString("shopId", "").commit();
		preferences.edit().putString("shopId", "").commit();
		preferences.edit().putString("userId", "").commit();
		preferences.edit().putString("ownerflag", "").commit();
		preferences.edit().putString("userPass", "").commit();
		// Dropping the shared cookie makes later requests go out without the old session.
		RequestHelper.sessionCookie = null;
		isLoggedIn = false;
		preferences.edit().putBoolean(
				"isTest", false).commit();
	}

	/**
	 * Replaces the field on every call. The window is anchored top-left at offset 0,0.
	 */
	public WindowManager.LayoutParams createWindowLayoutParams() {
		windowLayoutParams = new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 2002, 8, -3);
		windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowLayoutParams.x = 0;
		windowLayoutParams.y = 0;
		return windowLayoutParams;

	}

	/**
	 * Stops the floating icon service; its onDestroy removes the icon from the window.
	 */
	public void stopFloat() {
		stopService(new Intent(this, FloatService.class));
	}

	@TargetApi(9)
	@SuppressLint("NewApi")
	public static void initCompat() {
	}

	/**
	 * Byte sizes used here: 2 * 1024 * 1024 = 2,097,152 and 50 * 1024 * 1024 = 52,428,800. The
	 * file count is capped at 100.
	 */
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom. You can tune every option, you
		// may tune some of them,
		// or you can create default configuration by
		// ImageLoaderConfiguration.createDefault(this);
		// method.
		e_2 config = new e_2.a_2(context)
				.b(3)
				.a()
				.a(3)
				.a(new com.h.a.a.b.a.g(2 * 1024 * 1024))
				.c(2 * 1024 * 1024)
				.e(50 * 1024 * 1024)
				.f(100)
				// 缓存的文件数量

				.a(new com.h.a.a.a.b.c_2())
				.a(com.h.a.b.a.m_2.LIFO)
				.a(com.h.a.b.c_2.t())
				.a(new com.h.a.b.d.a_2(context, 5000, 30000)) // connectTimeout
													// (5 s),
													// readTimeout
													// (30 s)超时时间
				.b().c();

		d_2.a().a(config);
	}

	public static synchronized BeautyApplication getInstance() {
		return instance;
	}

	/**
	 * Created lazily from the application context, so the queue is not tied to any activity's
	 * lifetime.
	 */
	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// A null or empty tag falls back to VOLLEY_TAG, so cancelRequests(VOLLEY_TAG) also cancels
		// these requests.
		req.setTag(TextUtils.isEmpty(tag) ? VOLLEY_TAG : tag);
		VolleyLog.d("Adding request to queue: %s", req.getUrl());
		getRequestQueue().add(req);

	}

	public d_2 getImageLoader() {
		if (imageLoader == null) {
			imageLoader = d_2.a();
		}

		return imageLoader;
	}
	//默认员工头像缓存
	public com.h.a.b.c_2 getEmpPhotoOptions() {
		// Each options object is built once and reused by every later display call.
		if (empPhotoOptions == null) {
			empPhotoOptions = new com.h.a.b.c_2.a_2()
			.c(R.drawable.emp_photo_default)
			.d(R.drawable.emp_photo_default)
			.b(R.drawable.img_loading_image)
			.b(true).c(true)
			.a(false)
			.d();
		}
		return empPhotoOptions;
	}
	// 默认显示图片
	public com.h.a.b.c_2 getDefaultOptions() {
		if (defaultOptions == null) {
			defaultOptions = new com.h.a.b.c_2.a_2()
			.b((Drawable) null)
			.c(null)
			.b(true).c(true)
			.a(false)
			.d();
		}
		return defaultOptions;
	}
	public com.h.a.b.c_2 getClientHeadOptions() {
		if (clientHeadOptions == null) {
			clientHeadOptions = new com.h.a.b.c_2.a_2()
			.c(R.drawable.client_head)
			.d(R.drawable.client_head)
			.b(true).c(true)
			.a(false)
			.d();
		}
		return clientHeadOptions;
	}
	public com.h.a.b.c_2 getClientRecordOptions() {
		if (clientRecordOptions == null) {
			clientRecordOptions = new com.h.a.b.c_2.a_2()
			.c(R.drawable.client_record_img)
			.d(R.drawable.client_record_img)
			.b(true).c(true)
			.a(false)
			.d();
		}
		return clientRecordOptions;
	}
	// 大图占位图
	public com.h.a.b.c_2 getBigImageOptions() {
        if (bigImageOptions == null) {
        	bigImageOptions  = new com.h.a.b.c_2.a_2()
            .c(R.drawable.default_loadbigimg)
            .d(R.drawable.default_loadbigimg)
            .b(R.drawable.default_loadbigimg).b(true)
            .c(true)
            .a(new BitmapFactory.Options())
            .a(false)
            .a(com.h.a.b.a.g.EXACTLY)
            .d();
        }
        return bigImageOptions;
    }
	/**
	 * Type 0 loads url as given, and types 1, 2 and 3 append a thumbnail suffix; for example, type
	 * 2 loads url + ApiUrls.thumbnail200Suffix. Any other type loads nothing. The types are
	 * exclusive, so at most one request is made.
	 */
	public  void loadImage(String url,ImageView imageView,int type){
		if(type==0){
			getImageLoader().a(url, imageView, getBigImageOptions());
			
		}
		if(type==1){
			getImageLoader().a(url+ApiUrls.thumbnail100Suffix, imageView, getBigImageOptions());
		}else if(type==2){
			getImageLoader().a(url+ApiUrls.thumbnail200Suffix, imageView, getBigImageOptions());
		}else if(type==3){
			getImageLoader().a(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getBigImageOptions());
		}
	}
	
	//显示员工头像
	public  void displayEmpPhoto(String url,ImageView imageView,int type){
		if(type==0){
			getImageLoader().a(url, imageView, getEmpPhotoOptions());
			
		}
		if(type==1){
			getImageLoader().a(url+ApiUrls.thumbnail100Suffix, imageView, getEmpPhotoOptions());
		}else if(type==2){
			getImageLoader().a(url+ApiUrls.thumbnail200Suffix, imageView, getEmpPhotoOptions());
		}else if(type==3){
			getImageLoader().a(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getEmpPhotoOptions());
		}
	}
	
	/**
	 * 
	 * @param url 图片路径
	 * @param imageView 图片控件
	 * @param type 图片尺寸类型
	 * @param pro 等待圈对象
	 */
	public  void loadImageWithProgress(String url,ImageView imageView,int type,ProgressBar pro){
		Log.i("main", "图片"+ url+ApiUrls.thumbnail100Suffix);
		// The image is hidden and the spinner shown before loading. Each type passes the
		// listeners that are given pro and imageView.
		imageView.setVisibility(View.GONE);
		pro.setVisibility(View.VISIBLE);
		if(type==0){
			getImageLoader().a(url, imageView, getDefaultOptions(),new ImageLoadListener(this,pro,imageView),new ImageProgressListener(this, pro));
			
		}
		if(type==1){
			getImageLoader().a(url+ApiUrls.thumbnail100Suffix, imageView, getDefaultOptions(),new ImageLoadListener(this,pro,imageView),new ImageProgressListener(this, pro));
		}else if(type==2){
			getImageLoader().a(url+ApiUrls.thumbnail200Suffix, imageView, getDefaultOptions(),new ImageLoadListener(this,pro,imageView),new ImageProgressListener(this, pro));
		}else if(type==3){
			getImageLoader().a(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getDefaultOptions(),new ImageLoadListener(this,pro,imageView),new ImageProgressListener(this, pro));
		}
	}
	
	public void displayDefaultImage(String url,ImageView imageView,int type){
		Log.i("main", "图片"+ url+ApiUrls.thumbnail100Suffix);
		if(type==0){
			getImageLoader().a(url, imageView, getDefaultOptions());
			
		}
		if(type==1){
			getImageLoader().a(url+ApiUrls.thumbnail100Suffix, imageView, getDefaultOptions());
		}else if(type==2){
			getImageLoader().a(url+ApiUrls.thumbnail200Suffix, imageView, getDefaultOptions());
		}else if(type==3){
			getImageLoader().a(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getDefaultOptions());
		}
		
	}
	
	public void displayRecordImage(String url,ImageView imageView,int type){
		Log.i("main", "图片"+ url+ApiUrls.thumbnail100Suffix);
		if(type == 0){
			getImageLoader().a(url, imageView, getClientRecordOptions());
		}
		if(type==1){
			getImageLoader().a(url+ApiUrls.thumbnail100Suffix, imageView, getClientRecordOptions());
		}else if(type==2){
			getImageLoader().a(url+ApiUrls.thumbnail200Suffix, imageView, getClientRecordOptions());
		}else if(type==3){
			getImageLoader().a(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getClientRecordOptions());
		}
	}
	public void displayClientHeadImage(String url,ImageView imageView,int type){
		Log.i("main", "图片"+ url+ApiUrls.thumbnail100Suffix);
		if(type == 0){
			getImageLoader().a(url, imageView, getClientHeadOptions());
		}
		if(type==1){
			getImageLoader().a(url+ApiUrls.thumbnail100Suffix, imageView, getClientHeadOptions());
		}else if(type==2){
			getImageLoader().a(url+ApiUrls.thumbnail200Suffix, imageView, getClientHeadOptions());
		}else if(type==3){
			getImageLoader().a(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getClientHeadOptions());
		}
		
	}
	/**
	 * Always tags with VOLLEY_TAG and, unlike the overload that takes a tag, logs nothing.
	 */
	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(VOLLEY_TAG);
		getRequestQueue().add(req);
	}

	/**
	 * Does nothing if no request has created the queue yet.
	 */
	public void cancelRequests(Object tag) {
		if (requestQueue != null) {
			requestQueue.cancelAll(tag);
		}
	}
}
