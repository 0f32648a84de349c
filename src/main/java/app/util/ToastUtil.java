package app.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
	private static Handler handler = new Handler();
	private static Runnable cancelTask = new ToastCanceller();
	static Toast toast;


	/**
	 * 1.在底部显示Toast消息 
	 * @param context
	 * @param text
	 * @param duration
	 */
	public static void showToast(Context context, String text, int duration) {
		showToastAtGravity(context, text, duration, Gravity.BOTTOM);
	}

	/**
	 * 2.显示Toast消息
	 * @param context
	 * @param text
	 * @param duration
	 * @param gravity
	 */
	public static void showToastAtGravity(Context context, String text, int duration, int gravity) {
		handler.removeCallbacks(cancelTask);
		if (toast != null) {
			toast.setText(text);
		} else {
			toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		}
		toast.setGravity(gravity, 0, 100);
		handler.postDelayed(cancelTask, 1000);
		toast.show();
	}
	
	/**
	 * Short toast at the bottom, as most screens call it.
	 */
	public static void show(Context context, String text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * 3.显示字符串资源的Toast消息
	 * @param context
	 * @param resId
	 * @param duration
	 */
	public static void showToastResId(Context context, int resId, int duration) {
		showToast(context, context.getResources().getString(resId), duration);
	}

}
