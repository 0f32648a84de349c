/*
 * Keeps one process-wide application object, reachable through the static instance set in
 * onCreate, that holds login state, networking and image display helpers. onCreate opens the
 * "beautyorder" preferences, configures the shared image loader and starts JPush. After that,
 * getRequestQueue lazily builds one Volley queue, and each DisplayImageOptions getter builds its
 * options set on first call and reuses it. The display helpers map a size type to a URL suffix and
 * pass the URL, the view and one options set to the image loader. logout clears the stored login
 * fields in those preferences and resets the static login flag.
 */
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
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.rentelor.beautyorder.R;

import hq.memFloat.service.FloatService;

public class BeautyApplication extends Application {
    /**
     * Assigned in onCreate only after super.onCreate returns; until then getInstance returns null.
     */
    private static BeautyApplication instance;
	private DisplayImageOptions defaultOptions;
	public static final String VOLLEY_TAG = "VolleyPatterns";
	public static final boolean DEBUG_MODE = false;
	/**
	 * Static, so these flags outlive any one activity and are shared by every caller; in this
	 * class only logout writes isLoggedIn, setting it to false.
	 */
	public static boolean isLoggedIn = false;
	public static boolean isLoggedOut = false;
	public static boolean showSplash = true;
	public static boolean running = false;
	public Activity mainActivity;
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	public AuthManager userSettings;
	public ShopInfoHolder jsonHelper;
	private DisplayImageOptions empPhotoOptions;
	private DisplayImageOptions clientHeadOptions;
	private DisplayImageOptions clientRecordOptions;
	private DisplayImageOptions bigImageOptions;
	public SharedPreferences preferences;
	/**
	 * Replaced by a new object on every createWindowLayoutParams call, so a reference taken
	 * earlier does not see a later call's values.
	 */
	private WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();

	public void trackEvent(PageType page,String url) {
	}

	@Override
	public void onCreate() {
		initCompat();
		super.onCreate();
		instance = this;
		// Must be set before isTestMode or logout run, since both read it without a null check;
		// private mode limits the file to this app's own user id.
		preferences = getSharedPreferences("beautyorder", Context.MODE_PRIVATE);
		jsonHelper = new ShopInfoHolder();
		// The loader configuration must be in place before any display call, because
		// getImageLoader hands out the same ImageLoader.getInstance() object.
		initImageLoader(this.getApplicationContext());
		
		JPushInterface.setDebugMode(false); 	// 关闭 JPush 日志
        JPushInterface.init(this);     		// 初始化 JPush
	}

	/**
	 * Returns false when the key was never written; logout writes it back to false.
	 */
	public boolean isTestMode() {
		return preferences.getBoolean("isTest", false);
	}

	public void trackEnteringApp() {
	}

	public void trackLeaveApp() {
	}

	/**
	 * Each edit is committed on its own, and commit() writes synchronously on the calling thread,
	 * so this blocks once per write. It blanks shopId, userId, ownerflag and userPass to empty
	 * strings rather than removing them, turns off the automatic flag, drops the shared session
	 * cookie and clears isLoggedIn; isLoggedOut is left as it was.
	 */
	public void logout() {
		// getInstance() is this same object once onCreate has run.
		getInstance().trackEvent(PageType.System_About_Cancel, "");
		preferences.edit().putBoolean("automatic", false)
				.commit();
		preferences.edit().putString("shopId", "").commit();
		preferences.edit().putString("shopId", "").commit();
		preferences.edit().putString("userId", "").commit();
		preferences.edit().putString("ownerflag", "").commit();
		preferences.edit().putString("userPass", "").commit();
		RequestHelper.sessionCookie = null;
		isLoggedIn = false;
		preferences.edit().putBoolean(
				"isTest", false).commit();
	}

	/**
	 * Builds wrap-content params with the window type, flags and pixel format passed as raw int
	 * values, anchors them top-left with zero offsets, stores them in windowLayoutParams and
	 * returns that same object.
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
	 * Configures the singleton ImageLoader: three loader threads at priority 3, a 2 MiB (2 * 1024
	 * * 1024 = 2,097,152 bytes) frequency-limited memory cache that keeps one size per image, and
	 * a disk cache capped at 50 MiB and 100 files named by the MD5 of the image URI. LIFO ordering
	 * starts the most recently queued request first, and downloads use a 5000 ms connect and a
	 * 30000 ms read timeout. It has to run before any displayImage call.
	 */
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom. You can tune every option, you
		// may tune some of them,
		// or you can create default configuration by
		// ImageLoaderConfiguration.createDefault(this);
		// method.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.threadPoolSize(3)
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileCount(100)
				// 缓存的文件数量

				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(new BaseImageDownloader(context, 5000, 30000)) // connectTimeout
													// (5 s),
													// readTimeout
													// (30 s)超时时间
				.writeDebugLogs().build();

		ImageLoader.getInstance().init(config);
	}

	/**
	 * Synchronized on the class, but it only reads the field set in onCreate, so before that it
	 * returns null.
	 */
	public static synchronized BeautyApplication getInstance() {
		return instance;
	}

	/**
	 * Created on first use from the application context, so the queue holds no activity; every
	 * later call returns the same queue.
	 */
	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}

	/**
	 * A null or empty tag falls back to VOLLEY_TAG, so cancelRequests(VOLLEY_TAG) also cancels
	 * requests that were added here without a tag.
	 */
	public <T> void addToRequestQueue(Request<T> req, String tag) {
		req.setTag(TextUtils.isEmpty(tag) ? VOLLEY_TAG : tag);
		VolleyLog.d("Adding request to queue: %s", req.getUrl());
		getRequestQueue().add(req);

	}

	/**
	 * Caches the library singleton; its configuration comes from initImageLoader in onCreate, not
	 * from this getter.
	 */
	public ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = ImageLoader.getInstance();
		}

		return imageLoader;
	}
	//默认员工头像缓存
	public DisplayImageOptions getEmpPhotoOptions() {
		// Built once and reused: the default staff photo covers an empty URI and a failed load, a
		// loading image shows in the meantime, and results are cached in memory and on disk.
		if (empPhotoOptions == null) {
			empPhotoOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.emp_photo_default)
			.showImageOnFail(R.drawable.emp_photo_default)
			.showImageOnLoading(R.drawable.img_loading_image)
			.cacheInMemory(true).cacheOnDisk(true)
			.resetViewBeforeLoading(false)
			.build();
		}
		return empPhotoOptions;
	}
	// 默认显示图片
	public DisplayImageOptions getDefaultOptions() {
		// No loading or empty-URI image is set, so the view keeps whatever it showed until the
		// loaded bitmap arrives.
		if (defaultOptions == null) {
			defaultOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading((Drawable) null)
			.showImageForEmptyUri(null)
			.cacheInMemory(true).cacheOnDisk(true)
			.resetViewBeforeLoading(false)
			.build();
		}
		return defaultOptions;
	}
	public DisplayImageOptions getClientHeadOptions() {
		// Shows the client head drawable for an empty URI or a failed load but nothing while
		// loading, and is built once like the other options.
		if (clientHeadOptions == null) {
			clientHeadOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.client_head)
			.showImageOnFail(R.drawable.client_head)
			.cacheInMemory(true).cacheOnDisk(true)
			.resetViewBeforeLoading(false)
			.build();
		}
		return clientHeadOptions;
	}
	public DisplayImageOptions getClientRecordOptions() {
		// Same shape as getClientHeadOptions, using the record drawable.
		if (clientRecordOptions == null) {
			clientRecordOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.client_record_img)
			.showImageOnFail(R.drawable.client_record_img)
			.cacheInMemory(true).cacheOnDisk(true)
			.resetViewBeforeLoading(false)
			.build();
		}
		return clientRecordOptions;
	}
	// 大图占位图
	public DisplayImageOptions getBigImageOptions() {
        // One drawable covers loading, empty URI and failure, and EXACTLY scaling scales the
        // bitmap down to the view's target size before display.
        if (bigImageOptions == null) {
        	bigImageOptions  = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.default_loadbigimg)
            .showImageOnFail(R.drawable.default_loadbigimg)
            .showImageOnLoading(R.drawable.default_loadbigimg).cacheInMemory(true)
            .cacheOnDisk(true)
            .decodingOptions(new BitmapFactory.Options())
            .resetViewBeforeLoading(false)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();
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
			getImageLoader().displayImage(url, imageView, getBigImageOptions());
			
		}
		if(type==1){
			getImageLoader().displayImage(url+ApiUrls.thumbnail100Suffix, imageView, getBigImageOptions());
		}else if(type==2){
			getImageLoader().displayImage(url+ApiUrls.thumbnail200Suffix, imageView, getBigImageOptions());
		}else if(type==3){
			getImageLoader().displayImage(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getBigImageOptions());
		}
	}
	
	//显示员工头像
	public  void displayEmpPhoto(String url,ImageView imageView,int type){
		// Uses the same type-to-suffix mapping as loadImage: 0 loads the plain URL, 1 and 3 the
		// two 100 suffixes and 2 the 200 suffix, while any other type loads nothing. Placeholders
		// come from getEmpPhotoOptions.
		if(type==0){
			getImageLoader().displayImage(url, imageView, getEmpPhotoOptions());
			
		}
		if(type==1){
			getImageLoader().displayImage(url+ApiUrls.thumbnail100Suffix, imageView, getEmpPhotoOptions());
		}else if(type==2){
			getImageLoader().displayImage(url+ApiUrls.thumbnail200Suffix, imageView, getEmpPhotoOptions());
		}else if(type==3){
			getImageLoader().displayImage(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getEmpPhotoOptions());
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
		// A type outside 0 to 3 starts no load, so no listener runs, the view stays GONE and the
		// spinner stays visible.
		if(type==0){
			getImageLoader().displayImage(url, imageView, getDefaultOptions(),new ImageLoadListener(this,pro,imageView),new ImageProgressListener(this, pro));
			
		}
		if(type==1){
			getImageLoader().displayImage(url+ApiUrls.thumbnail100Suffix, imageView, getDefaultOptions(),new ImageLoadListener(this,pro,imageView),new ImageProgressListener(this, pro));
		}else if(type==2){
			getImageLoader().displayImage(url+ApiUrls.thumbnail200Suffix, imageView, getDefaultOptions(),new ImageLoadListener(this,pro,imageView),new ImageProgressListener(this, pro));
		}else if(type==3){
			getImageLoader().displayImage(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getDefaultOptions(),new ImageLoadListener(this,pro,imageView),new ImageProgressListener(this, pro));
		}
	}
	
	public void displayDefaultImage(String url,ImageView imageView,int type){
		Log.i("main", "图片"+ url+ApiUrls.thumbnail100Suffix);
		if(type==0){
			// getDefaultOptions sets no placeholders, so nothing is drawn for loading, empty or
			// failed images.
			getImageLoader().displayImage(url, imageView, getDefaultOptions());
			
		}
		if(type==1){
			getImageLoader().displayImage(url+ApiUrls.thumbnail100Suffix, imageView, getDefaultOptions());
		}else if(type==2){
			getImageLoader().displayImage(url+ApiUrls.thumbnail200Suffix, imageView, getDefaultOptions());
		}else if(type==3){
			getImageLoader().displayImage(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getDefaultOptions());
		}
		
	}
	
	public void displayRecordImage(String url,ImageView imageView,int type){
		Log.i("main", "图片"+ url+ApiUrls.thumbnail100Suffix);
		if(type == 0){
			// The client record placeholder covers empty and failed loads; the type mapping
			// matches loadImage.
			getImageLoader().displayImage(url, imageView, getClientRecordOptions());
		}
		if(type==1){
			getImageLoader().displayImage(url+ApiUrls.thumbnail100Suffix, imageView, getClientRecordOptions());
		}else if(type==2){
			getImageLoader().displayImage(url+ApiUrls.thumbnail200Suffix, imageView, getClientRecordOptions());
		}else if(type==3){
			getImageLoader().displayImage(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getClientRecordOptions());
		}
	}
	public void displayClientHeadImage(String url,ImageView imageView,int type){
		Log.i("main", "图片"+ url+ApiUrls.thumbnail100Suffix);
		if(type == 0){
			// Same mapping as loadImage, with the client head placeholder.
			getImageLoader().displayImage(url, imageView, getClientHeadOptions());
		}
		if(type==1){
			getImageLoader().displayImage(url+ApiUrls.thumbnail100Suffix, imageView, getClientHeadOptions());
		}else if(type==2){
			getImageLoader().displayImage(url+ApiUrls.thumbnail200Suffix, imageView, getClientHeadOptions());
		}else if(type==3){
			getImageLoader().displayImage(url+ApiUrls.imageView3Thumbnail100Suffix, imageView, getClientHeadOptions());
		}
		
	}
	/**
	 * Always tags with VOLLEY_TAG and, unlike the two-argument overload, logs nothing.
	 */
	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(VOLLEY_TAG);
		getRequestQueue().add(req);
	}

	/**
	 * Does nothing when no request was ever queued, so it never creates a queue just to cancel.
	 * Volley's cancelAll(Object) matches tags by reference, which works for VOLLEY_TAG because the
	 * constant is a single string object.
	 */
	public void cancelRequests(Object tag) {
		if (requestQueue != null) {
			requestQueue.cancelAll(tag);
		}
	}
}
