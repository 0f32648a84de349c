/*
 * Keeps a small icon floating over other apps as a toast-type window. onCreate measures the
 * screen, sets the icon, adds the view through showFloat and posts hideTask after delayMillis.
 * showFloat also stores 1 under "float" in the float_flag preferences and gives the touch and
 * click listeners this service. updateTouchPosition and snapToSide place the window from the
 * shared rawX/rawY and downX/downY fields, and onDestroy cancels the pending task and removes the
 * view.
 */
package hq.memFloat.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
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

@SuppressLint("InflateParams")
public class DemonsService extends Service {
	WindowManager windowManager = null;
	WindowManager.LayoutParams layoutParams = null;
	View floatView;
	ImageView iconView;
	/**
	 * Milliseconds between creation and the first run of hideTask.
	 */
	int delayMillis = 1000;
	int screenWidth = 0;
	int screenHeight = 0;
	int viewWidth = 0;
	float rawX;
	float rawY;
	float downX;
	float downY;
	Direction side = Direction.right;
	Handler handler = new Handler();
	private Runnable hideTask = new HideTask(this);
	@SuppressWarnings("unused")
	Intent serviceIntent;
	ActivityManager activityManager;

	@SuppressWarnings("unused")
	int pendingFlag;

	public DemonsService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.d("FloatService", "onCreate");
		super.onCreate();
		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		floatView = LayoutInflater.from(this).inflate(R.layout.memfloat_view, null);
		iconView = (ImageView) floatView.findViewById(R.id.iv_main_ico);
		iconView.setImageResource(R.drawable.hq_kuaisu);
		viewWidth = floatView.getWidth();
		showFloat();
		handler.postDelayed(hideTask, delayMillis);
	}

	@Override
	public void onDestroy() {
		// The pending task is removed first, so it cannot run after the view is detached.
		handler.removeCallbacks(hideTask);
		Log.d("FloatService", "onDestroy");
		// windowManager is assigned in showFloat, so this relies on onCreate having completed.
		windowManager.removeView(floatView);
		System.out.println("终止服务");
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
		// The overlay type is set here; the other window settings come from the application's
		// createWindowLayoutParams.
		layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		layoutParams.x = 0;
		layoutParams.y = 0;

		windowManager.addView(floatView, layoutParams);
		floatView.setOnTouchListener(new FloatTouchListener(this));
		floatView.setOnClickListener(new FloatClickListener(this));
		// Seeds the offsets for the first snap: with rawY still 0, y = 0 - (-200) = 200 and x =
		// screenWidth, for example 1080.
		downX = screenWidth;
		downY = -200;
		snapToSide(Direction.right);
	}
	final void updateTouchPosition() {
		// The window origin is the last raw touch point minus the stored offset: rawX 500 and
		// downX 40 give x 460.
		layoutParams.x = (int) (rawX - downX);
		Log.i("main", "");
		layoutParams.y = (int) ((rawY - (downY)));
		windowManager.updateViewLayout(floatView, layoutParams);
	}
	/**
	 * Only x jumps to an edge, 0 for laft and screenWidth for any other side; y is recomputed as
	 * rawY - downY, the same as in dragging.
	 */
	final void snapToSide(Direction direction) {
		if (direction == Direction.laft) {
			layoutParams.x = 0;
		} else {
			layoutParams.x = screenWidth;
		}
		layoutParams.y = (int) (rawY - downY);
		windowManager.updateViewLayout(floatView, layoutParams);
	}

}
