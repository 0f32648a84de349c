/*
 * Keeps a floating icon over other apps as a toast-type window and can report whether this app's
 * own process is in the foreground. onCreate measures the screen, adds the view through showFloat,
 * which also stores 1 under "float" in the float_flag preferences, and posts hideTask after
 * delayMillis. Each onStartCommand records the package name that isAppInForeground compares
 * against and starts a new MonitorThread with this service. updateTouchPosition and snapToSide
 * place the window from the shared rawX/rawY and downX/downY fields, and onDestroy cancels the
 * task, removes the view and sets stopped.
 */
package hq.memFloat.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.ui.BeautyApplication;
import com.rentelor.beautyorder.R;

import java.util.List;

@SuppressLint("InflateParams")
public class FloatService extends Service {

	WindowManager windowManager = null;
	WindowManager.LayoutParams layoutParams = null;
	View floatView;
	ImageView iconView;
	int delayMillis = 1000;
	int screenWidth = 0;
	int screenHeight = 0;
	int viewWidth = 0;
	float rawX;
	float rawY;
	float downX;
	float downY;
	Side side = Side.right;
	Handler handler = new Handler();
	private Runnable hideTask = new FloatHideTask(this);
	@SuppressWarnings("unused")
	Intent serviceIntent;
	ActivityManager activityManager;
	/**
	 * Set in onStartCommand; until then it is null, equals never matches and isAppInForeground
	 * returns false.
	 */
	String packageName;
	@SuppressWarnings("unused")
	int pendingFlag;
	/**
	 * Snapshot taken by the last isAppInForeground call.
	 */
	List<RunningAppProcessInfo> runningProcesses;
	/**
	 * False until onDestroy runs.
	 */
	boolean stopped = false;

	public FloatService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.d("FloatService", "onCreate");
		super.onCreate();
		DisplayMetrics metrics = new DisplayMetrics();
		metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		floatView = LayoutInflater.from(this).inflate(R.layout.memfloat_view, null);
		iconView = (ImageView) floatView.findViewById(R.id.iv_main_ico);
		viewWidth = floatView.getWidth();
		showFloat();
		handler.postDelayed(hideTask, delayMillis);
	}

	@Override
	public void onDestroy() {
		// Cancelling first keeps the task from running after the view is removed.
		handler.removeCallbacks(hideTask);
		Log.d("FloatService", "onDestroy");
		windowManager.removeView(floatView);
		stopped = true;
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.d("FloatService", "onStart");
		super.onStart(intent, startId);

	}

	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	private void showFloat() {
		SharedPreferences settings = getSharedPreferences("float_flag", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("float", 1);
		editor.commit();

		windowManager = (WindowManager) getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);
		BeautyApplication app = (BeautyApplication) getApplication();
		layoutParams = app.createWindowLayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		layoutParams.x = 0;
		// Starts at the left edge, halfway down the screen, before the snap below moves it.
		layoutParams.y = screenHeight / 2;
		windowManager.addView(floatView, layoutParams);
		floatView.setOnTouchListener(new FloatServiceTouchListener(this));
		floatView.setOnClickListener(new FloatServiceClickListener(this));
		downX = screenWidth;
		// With screenHeight 1920, downY is -960; snapToSide then gives y = 0 - (-960) = 960 and x
		// = screenWidth, placing the icon mid-height on the right. The int division truncates
		// toward zero, so 1921 also gives -960.
		downY = -screenHeight / 2;
		snapToSide(Side.right);
	}

	/**
	 * Only x jumps to an edge, 0 for laft and screenWidth otherwise; y follows rawY - downY.
	 */
	final void snapToSide(Side clineSide) {
		if (clineSide == Side.laft) {
			layoutParams.x = 0;
		} else {
			layoutParams.x = screenWidth;
		}
		layoutParams.y = (int) (rawY - downY);
		windowManager.updateViewLayout(floatView, layoutParams);
	}

	final void updateTouchPosition() {
		// Origin is the raw touch point minus the stored offset: rawX 500 and downX 40 give x 460.
		layoutParams.x = (int) (rawX - downX);
		Log.i("main", "");
		layoutParams.y = (int) ((rawY - (downY)));
		windowManager.updateViewLayout(floatView, layoutParams);
	}

	public boolean isAppInForeground() {
		// 获取Android设备中所有正在运行的App
		runningProcesses = activityManager.getRunningAppProcesses();
		if (runningProcesses != null) {
			for (RunningAppProcessInfo appProcess : runningProcesses) {
				// 判断该App是否处于前台进程，并且是否为盯梢的应用
				if (appProcess.processName.equals(packageName)) {
					// Only IMPORTANCE_FOREGROUND returns true; any lower importance falls through
					// to false.
					if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void stopFloat() {
		BeautyApplication beautyApp = BeautyApplication.getInstance();
		// Delegates to the BeautyApplication singleton's stopFloat.
		beautyApp.stopFloat();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Set before the thread starts, so the package name is in place whenever isAppInForeground
		// is called afterwards.
		packageName = getPackageName();
		System.out.println("启动服务");
		// Every start command creates and starts another MonitorThread, so repeated starts run
		// several of them.
		new MonitorThread(this).start();
		return super.onStartCommand(intent, flags, startId);
	}
}
