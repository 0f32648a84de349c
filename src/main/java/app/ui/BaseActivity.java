/*
 * Common base for the app's screens. onCreate calls initView and then either shows the
 * no-permission layout or creates gson, deviceInfo and prefs and calls init. Subclasses therefore
 * set jurisdiction in initView and may use the shared objects only from init onward. The class
 * also sends the upload-token and image-URL requests with a shared error handler, turns a null or
 * expired session reply into a single redirect to login, and keeps one progress dialog in
 * loadingDialog. The resume and pause hooks forward to library calls.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.bean.Jurisdiction;
import app.bean.RecordBean;
import app.ui.login.LoginActivity;
import app.ui.subpage.SelectActivity;
import app.util.AppInfoUtil;
import app.util.DeviceUtil;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("InlinedApi")
public abstract class BaseActivity extends Activity implements View.OnClickListener {
	protected String uploadToken = "";
	public com.f.a.b_2 listHelper;
	protected AppInfoUtil deviceInfo;
	protected BeautyApplication application;
	public com.f.a.c_2 pullHelper;
	public SharedPreferences prefs;
	protected Jurisdiction jurisdiction;
	/**
	 * Shared by showProgressDialog, dismissProgress and the error listener. Listeners such as
	 * HeadUploadCallback and VisitResponseListener call dismiss on it without a null check, so a
	 * dialog must have been shown before those requests start.
	 */
	public ProgressDialog loadingDialog;

	public String imageBaseUrl = "";
	/**
	 * Stays null on the no-permission path, and response listeners read activity.gson directly.
	 */
	public com.google.gson.Gson gson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView sets jurisdiction, which the gate below reads. While it is null, no permission
		// check runs.
		initView();
		// When the check applies and the auth code is refused, only the prompt layout is set.
		// gson, deviceInfo and prefs stay null and init never runs, so helpers that use them, such
		// as checkAutoLogout and buildDeviceInfoJson, may only be called on screens that took the
		// init path.
		if(DeviceUtil.needsPermissionCheck(this) && jurisdiction!=null){
			if (!AuthManager
					.hasUserAuth(jurisdiction.getAuthCode())) {
				setContentView(R.layout.no_permissions_prompt);
			}else{
				gson= new com.google.gson.Gson();
				deviceInfo = new AppInfoUtil(this);
				prefs = this.getSharedPreferences("beautyorder",
						Context.MODE_PRIVATE);
				init();
			}
		}else{
			// Reached both when no check is needed and when jurisdiction is still null.
			gson= new com.google.gson.Gson();
			deviceInfo = new AppInfoUtil(this);
			prefs = this.getSharedPreferences("beautyorder",
					Context.MODE_PRIVATE);
			init();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	protected void setupListView(ListView listView,
                                 View.OnClickListener listener, String emptyText) {
		// Stored in listHelper so that ActivityNetworkErrorListener can update the same list when
		// a request fails.
		listHelper = new com.f.a.b_2(this, listView);
		listHelper.b(emptyText);
		listHelper.c("");
		listHelper.a("");
		listHelper.c(listener);
		listHelper.b(listener);
	}

	protected void setupPullListView(PullToRefreshListView listView,
                                     View.OnClickListener listener, String emptyText) {
		pullHelper = new com.f.a.c_2(this, listView);
		pullHelper.b(emptyText);
		pullHelper.c("");
		pullHelper.a("");
		pullHelper.c(listener);
		pullHelper.b(listener);
	}

	protected abstract void init();

	protected abstract void initView();

	/**
	 * Carries the same four values as buildDeviceInfoJson; the source is always "Android".
	 * deviceInfo must exist, which holds only after init.
	 */
	protected RecordBean buildRecordBean() {
		RecordBean record = new RecordBean();
		record.setAppVersion(AppInfoUtil.getAppVersion(this));
		record.setDeviceId(deviceInfo.getDeviceId());
		record.setOsversion(AppInfoUtil.getOsVersion());
		record.setSource("Android");
		return record;
	}

	protected String buildDeviceInfoJson() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("appVersion", AppInfoUtil.getAppVersion(this));
		map.put("source", "Android");
		map.put("osversion", AppInfoUtil.getOsVersion());
		map.put("deviceId", deviceInfo.getDeviceId());
		// Gives an object such as {"source":"Android","deviceId":...}. The key order follows
		// HashMap iteration and is not fixed.
		return new JSONObject(map).toString();
	}

	public boolean checkAutoLogout(JSONObject object) {
		// Returns true for any reply whose session is null or expired, and false otherwise.
		// isLoggedIn acts as a one-shot guard: the first such reply sets it and redirects, and
		// later ones, for example from parallel requests, only return true. Nothing here resets
		// it.
		if (RequestHelper.isNullSession(object)
				|| RequestHelper.isSessionExpired(object)) {
			// login out
			if (!BeautyApplication.isLoggedIn) {
				BeautyApplication.isLoggedIn = true;
				logoutToLogin();
			}
			return BeautyApplication.isLoggedIn;
		}
		return false;
	}

	private void logoutToLogin() {
		// commit() writes the "automatic" flag synchronously, before the login screen is started.
		prefs.edit().putBoolean("automatic", false).commit();
		DialogHelper.showToast(this, "您已太久没有操作，请重新登录");
		if (this != null) {
			Intent to_regist = new Intent(BaseActivity.this,
					LoginActivity.class);
			startActivity(to_regist);
			finish();

		}
	}

	public void startSelect(String type, String origin, String placeholder,
			String value, int requestCode) {
		// The select screen receives the type, original name, hint and current value as extras.
		// Its answer comes back through onActivityResult with the same requestCode.
		startActivityForResult(
				new Intent(this, SelectActivity.class)
						.putExtra("id", type)
						.putExtra("name", origin)
						.putExtra("hint", placeholder)
						.putExtra("value", value),
				requestCode);

	}

	public void uploadImageToken(int fileType) {
		Map<String, String> tokenParams = new HashMap<String, String>();
		// 1 sends product=beauty, 2 sends desktop and 3 sends fzone. Any other value sends the
		// request with no query parameters.
		if (fileType == 1) {
			tokenParams.put("product", "beauty");
		} else if (fileType == 2) {
			tokenParams.put("product", "desktop");
		} else if (fileType == 3) {
			tokenParams.put("product", "fzone");
		}
		String url = "https://api.upload.example/message/image/uploadtoken";
		// A reply goes to TokenListener; a failure goes to the shared error handler below.
		RequestHelper.addGetWithQuery(
				BeautyApplication.getInstance().getRequestQueue(), url,
				new TokenListener(this),
				new ActivityNetworkErrorListener(), tokenParams);
	}

	/**
	 * Inner class, so it reaches this activity's loadingDialog and listHelper. It dismisses only a
	 * showing dialog and does not clear the reference, unlike dismissProgress.
	 */
	public class ActivityNetworkErrorListener implements com.android.volley.Response.ErrorListener {

		@Override
		public void onErrorResponse(com.android.volley.VolleyError error) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			if (listHelper != null) {
				listHelper.v();
			}
			DialogHelper.showToast(BaseActivity.this, "网络连接失败,请检查网络后重试");
			error.printStackTrace();
		}
	}

	public void fetchImageUrl(int fileType) {
		String url = "https://desktop.images.example/get/imgUrlInfo/mt";
		// Sent without query parameters. fileType is passed only to ShareUrlListener.
		RequestHelper.addGetWithQuery(
				BeautyApplication.getInstance().getRequestQueue(), url,
				new ShareUrlListener(this, fileType),
				new ActivityNetworkErrorListener(), null);
	}

	/**
	 * Called when fetchImageUrl's reply has set imageBaseUrl, which may come after the screen's own
	 * data: screens that show images by name show them again here.
	 */
	protected void onImageUrl() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.k.a.g.b(this);
		JPushInterface.onResume(this);
		// While isLoggedOut is set, returning to any screen is reported as entering the app.
		if (BeautyApplication.isLoggedOut) {
			BeautyApplication.getInstance().trackEnteringApp();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		com.k.a.g.a(this);
		JPushInterface.onPause(this);
	}

	@Override
	public abstract void onClick(View v);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	public void finishWithAnimation() {
		finish();
		// Called after finish() so that these animations apply to the transition away from this
		// screen.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	/**
	 * 隐藏输入法
	 *
	 * @param v
	 *            编辑框View
	 */
	public void hideIM(View v) {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			// The token is null when the view is not attached to a window, and then nothing is
			// hidden. Any exception is printed and ignored.
			IBinder token = v.getWindowToken();
			if (token != null) {
				imm.hideSoftInputFromWindow(token, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void setupTitleBar(String title) {
		// The layout must contain ll_return, tv_title and tv_save. The back area is routed to this
		// activity's onClick, so the subclass handles it, and tv_save is emptied.
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	public void showToast(String message) {
		DialogHelper.showToast(this, message);
	}

	protected void showProgress(String message) {
		showProgressDialog("", message);
	}

	protected void showProgressDialog(String title, String message) {
		// A dialog that is already showing is kept, and the new text is dropped. For example,
		// showProgress("A") followed by showProgress("B") still shows A.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this,
					title, message);
		}
	}

	public void dismissProgress() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			// The reference is cleared so that the next showProgressDialog builds a fresh dialog.
			loadingDialog = null;
		}
	}

	protected void showGuideMask(int layoutId, final String key) {
		Log.i("main", "弹出蒙版页");
		// The window must contain a FrameLayout with the id principal, and prefs must be set,
		// which holds only after init.
		final FrameLayout rootLayout = (FrameLayout) getWindow().getDecorView()
				.findViewById(R.id.principal);
		// The mask is shown on every call while the preference under key is false. The listener
		// receives the root, the image and the key.
		if (!prefs.getBoolean(key, false)) {
			Log.i("main", "弹出蒙版页");
			final ImageView view = new ImageView(this);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(params);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setImageResource(layoutId);
			view.setOnClickListener(new HintDismissListener(this,rootLayout,view,key));
			rootLayout.addView(view);
		}
	}
}
