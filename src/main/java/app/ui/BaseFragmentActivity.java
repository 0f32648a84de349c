package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import app.bean.Jurisdiction;
import app.util.DeviceUtil;

import cn.jpush.android.api.JPushInterface;

import com.rentelor.beautyorder.R;

/**
 * Base of the screens that host fragments. Like BaseActivity it gates the screen on jurisdiction,
 * opens the "beautyorder" preferences and reports resume and pause; initJurisdiction runs before
 * the gate and init only when the screen may be shown.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
	public SharedPreferences prefs;
	protected Jurisdiction jurisdiction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initJurisdiction();
		if (DeviceUtil.needsPermissionCheck(this) && jurisdiction != null
				&& !AuthManager.hasUserAuth(jurisdiction.getAuthCode())) {
			// Without the right, only the prompt layout is shown and init() never runs.
			setContentView(R.layout.no_permissions_prompt);
		} else {
			prefs = getSharedPreferences("beautyorder", Context.MODE_PRIVATE);
			init();
		}
	}

	protected abstract void init();

	protected abstract void initJurisdiction();

	@Override
	protected void onResume() {
		super.onResume();
		com.k.a.g.b(this);
		JPushInterface.onResume(this);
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
}
