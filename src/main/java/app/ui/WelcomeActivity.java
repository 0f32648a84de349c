/*
 * Splash screen that decides where the app goes at start and saves the device location while it is
 * open. init reads the saved login fields and the "FIRST" flag. Without the flag it opens
 * GuidanceActivity; with it, it either logs in through LoginManager or opens LoginActivity with
 * the saved mobile and password. A location manager is created in init and released in onPause,
 * and each location received in between is written to prefs.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.ui.login.LoginActivity;
import app.ui.subpage.PageType;
import app.util.DataUtils;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.rentelor.beautyorder.R;
import com.rentelor.login.LoginManager;

public class WelcomeActivity extends BaseActivity  implements  com.amap.api.location.e,
        Runnable {
    private AMapLocation lastLocation;

    private String userId,employeeId,shopId;
    private boolean firstLaunch = false;
    private com.amap.api.location.f locationManager = null;
    protected Handler handler = new Handler();
    private boolean autoLogin=false;
    @Override
    protected void init() {
        BeautyApplication.getInstance().trackEvent(PageType.Logo,"");
        BeautyApplication.isLoggedOut=false;
        userId = prefs.getString("userId", "");
        employeeId = prefs.getString("employeeId", "");
        shopId = prefs.getString("shopId", "");
        String mobile = prefs.getString("mobile", "");
        String password = prefs.getString("userPass", "");
        autoLogin = prefs.getBoolean("automatic", false);
        setContentView(R.layout.activity_welcome);
        // FIRST is read from the "toload" prefs with default false, so where it was never stored
        // the guidance screens open.
        firstLaunch = getSharedPreferences(
                "toload", MODE_PRIVATE).getBoolean(
                "FIRST", false);
        // Created before the branch below, so it exists whichever screen follows.
        locationManager = com.amap.api.location.f.a((Activity) this);
        locationManager.a(
                "lbs", 2000L, 10.0F, this);
        handler.postDelayed(this, 12000);
        if (!firstLaunch) {
            startActivity(new Intent(this, GuidanceActivity.class));
            finish();
        } else {
            if (autoLogin) {
                // Auto-login passes the saved mobile and password to LoginManager and does not
                // finish here, unlike the other two branches.
                new LoginManager(this, loadingDialog, gson, prefs, 2).login(mobile, password);
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("pass", password);
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(getApplication());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nulls the manager, and init is the only place that creates it, so resuming does not
        // bring it back.
        logoutToLogin();
        JPushInterface.onPause(getApplication());
    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public void a(AMapLocation location) {
        // Coordinates are stored as String.valueOf strings, a form MarkerActivity's fallback can
        // read back with Double.parseDouble. Without extras, cityCode and address are stored as
        // empty strings; with extras lacking a key, getString returns null and null is stored.
        if (location != null) {
            lastLocation = location;
            Double geoLat = location.getLatitude();
            Double geoLng = location.getLongitude();
            String cityCode = "";
            String desc = "";
            Bundle locBundle = location.getExtras();
            if (locBundle != null) {
                cityCode = locBundle.getString("citycode");
                desc = locBundle.getString("desc");
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("latitude", String.valueOf(location.getLatitude()));
            editor.putString("longitude",
                    String.valueOf(location.getLongitude()));
            editor.putString("city", location.e());
            editor.putString("cityCode", cityCode);
            editor.putString("address", desc);
            editor.commit();
            String str = ("定位成功:(" + geoLng + "," + geoLat + ")" + "\n精    度    :"
                    + location.getAccuracy() + "米" + "\n定位方式:" + location.getProvider()
                    + "\n定位时间:" + DataUtils.formatDateTime(location.getTime())
                    + "\n城市编码:" + cityCode + "\n位置描述:" + desc + "\n省:"
                    + location.d() + "\n市:" + location.e() + "\n区(县):"
                    + location.f() + "\n区域编码:" + location.h());
        }
    }

    private void logoutToLogin() {
        // Calls the manager's a with this and c() only when a manager exists, then nulls the field
        // so a second call does nothing.
        if (locationManager != null) {
            locationManager.a((com.amap.api.location.e) this);
            locationManager.c();
        }
        locationManager = null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void run() {
    }
}
