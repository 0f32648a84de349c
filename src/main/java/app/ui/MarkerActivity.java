/*
 * Lets the user pick a place on a map and returns the typed address and the marker's coordinates
 * to the caller with result code 1. The start point comes from the "x"/"y" extras or from saved
 * latitude and longitude strings. a(CameraPosition) keeps the single marker at aMap.a().b. When
 * b(CameraPosition) follows a move the code did not start itself, the marker's point is
 * reverse-geocoded to fill the marker and the address field. e(...) opens QueryAddressActivity,
 * and the place chosen there comes back through onActivityResult.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.rentelor.beautyorder.R;

public class MarkerActivity extends Activity implements
		com.amap.api.location.e, View.OnClickListener,
		com.amap.api.maps2d.f, com.amap.api.maps2d.a_2.c_2,
		com.amap.api.maps2d.a_2.j,
		com.amap.api.services.geocoder.c_2.a_2, com.amap.api.maps2d.a_2.b_2,
		com.amap.api.maps2d.a_2.d {
	com.amap.api.maps2d.a_2 aMap;
	private LatLng position;
	private com.amap.api.maps2d.i uiSettings;

	private EditText addressEdit;
	private TextView xText;
	private TextView yText;
	private com.amap.api.services.geocoder.c_2 geocoder;
	private String cityCode;
	private com.amap.api.maps2d.model.d marker;
	private com.amap.api.maps2d.f.a_2 mListener;
	private com.amap.api.location.f mAMapLocationManager = null;
	private MapView mapView;
	/**
	 * Set true just before the code itself repositions the map, so the next b(CameraPosition) call
	 * skips reverse geocoding; b clears it again.
	 */
	private boolean programmaticMove = false;
	private boolean ready = true;
	protected SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marker_activity);
		findViewById(R.id.left_btn).setOnClickListener(this);
		mapView = (MapView) findViewById(R.id.map);
		mapView.a(savedInstanceState);
		findViewById(R.id.mark_edit_confirm).setOnClickListener(this);
		addressEdit = (EditText) findViewById(R.id.mark_edit_text);
		xText = (TextView) findViewById(R.id.posion_x);
		yText = (TextView) findViewById(R.id.posion_y);
		// initMap must come first: it assigns aMap, which initPosition uses for the start point.
		initMap();
		initPosition();

	}

	private void initPosition() {
		programmaticMove = true;
		// A zero "x" extra counts as absent, so an extra of exactly 0 falls back to the saved
		// values. Missing saved strings default to "0", and a non-numeric saved string makes
		// Double.parseDouble throw NumberFormatException.
		if (getIntent().getDoubleExtra("x", 0) != 0) {
			position = new LatLng(getIntent().getDoubleExtra("x", 0),
					getIntent().getDoubleExtra("y", 0));
		} else {
			prefs = getSharedPreferences("beautyorder",
					Activity.MODE_PRIVATE);
			position = new LatLng(Double.parseDouble(prefs.getString("latitude",
					"0")), Double.parseDouble(prefs.getString("longitude", "0")));
		}
		aMap.a(com.amap.api.maps2d.e.b(position));

	}

	private void initMap() {
		aMap = mapView.getMap();
		setupMap();
	}

	private void setupMap() {

		uiSettings = aMap.k();
		uiSettings.b(false);
		uiSettings.d(true);
		aMap.a(com.amap.api.maps2d.e.a(16.0F));
		// The casts choose which overload of aMap.a receives this; the activity implements several
		// of these interfaces, so an uncast this would be ambiguous.
		aMap.a((com.amap.api.maps2d.a_2.d) this);
		aMap.a((com.amap.api.maps2d.a_2.b_2) this);
		aMap.a((com.amap.api.maps2d.a_2.c_2) this);
		aMap.a((com.amap.api.maps2d.f) this);
		aMap.k().d(true);
		aMap.b(true);
		geocoder = new com.amap.api.services.geocoder.c_2(this);
		geocoder.a(this);
		addMarker("我的位置", "街道");

	}

	@Override
	public boolean a(com.amap.api.maps2d.model.d mapMarker) {
		if (mapMarker.equals(mapMarker)) {
			if (aMap != null) {
				bounceMarker(mapMarker);
			}
		}
		return false;
	}

	/**
	 * Builds a target above the marker: its f() value is mapped to a Point through aMap.l(), the
	 * Point's y is shifted by -100, and that Point is mapped back to a LatLng. MarkerMoveRunnable
	 * then receives the start time from uptimeMillis, the interpolator, that target and the
	 * handler.
	 */
	public void bounceMarker(final com.amap.api.maps2d.model.d mapMarker) {
		final Handler handler = new Handler();
		final long start = SystemClock.uptimeMillis();
		com.amap.api.maps2d.h proj = aMap.l();
		Point startPoint = proj.a(mapMarker.f());
		startPoint.offset(0, -100);
		final LatLng mapTarget = proj.a(startPoint);
		final BounceInterpolator interpolator = new BounceInterpolator();
		handler.post(new MarkerMoveRunnable(this, start, interpolator, mapMarker, mapTarget, handler));


	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.a();
		// onPause drops the location manager through stopLocation, so a listener still held here
		// means a(listener) has to create a new manager.
		if (mListener != null) {
			a(mListener);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.b();
		stopLocation();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.b(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.c();

	}

	/**
	 * The added marker is kept in the marker field, which a(CameraPosition), b, e, onClick and the
	 * geocode result all read.
	 */
	private void addMarker(String title, String content) {
		marker = aMap.a(new MarkerOptions()
				.a(0.5f, 0.5f)
				.a(position)
				.a(title)
				.b(content)
				.a(com.amap.api.maps2d.model.a_2
						.a(R.drawable.pos_defit)).a(200));

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.mark_edit_confirm:
            // An empty address keeps the screen open with a toast. Otherwise the typed text and
            // the marker's f().b as "x" and f().c as "y" go back with result code 1.
            if (DataUtils.isEmpty(addressEdit.getText().toString())) {
            	DialogHelper.showToast(this, "请输入详细地址");
            } else {
            	intent = new Intent();
                intent.putExtra("text", addressEdit.getText().toString());
				intent.putExtra("x", marker.f().b);
				intent.putExtra("y", marker.f().c);
                this.setResult(1, intent);
                finish();
            }
			break;
		}
	}

	@Override
	public View c(com.amap.api.maps2d.model.d marker) {
		View infoContent = getLayoutInflater().inflate(R.layout.custom_info_window,
				null);
		renderInfoWindow(marker, infoContent);
		return infoContent;
	}

	/**
	 * Calls the manager's a with this and c() only when a manager exists, then nulls the field, so
	 * repeat calls do nothing and a later a(listener) builds a fresh one.
	 */
	private void stopLocation() {

		if (mAMapLocationManager != null) {
			mAMapLocationManager.a((com.amap.api.location.e) this);
			mAMapLocationManager.c();
		}
		mAMapLocationManager = null;
	}

	@Override
	public View d(com.amap.api.maps2d.model.d marker) {
		View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window,
				null);
		renderInfoWindow(marker, infoWindow);
		return infoWindow;
	}

	/**
	 * A null title or snippet is written as an empty string, so every call sets both fields.
	 */
	public void renderInfoWindow(com.amap.api.maps2d.model.d marker, View view) {

		String title = marker.g();
		TextView titleUi = ((TextView) view.findViewById(R.id.title));
		if (title != null) {
			titleUi.setText(title);

		} else {
			titleUi.setText("");
		}
		String snippet = marker.h();
		TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
		if (snippet != null) {
			snippetUi.setText(snippet);
		} else {
			snippetUi.setText("");
		}
	}

	@Override
	public void a(CameraPosition position) {
		// Uses the value read from aMap.a().b, not the position argument, as the marker's new
		// point.
		LatLng curTarget = aMap.a().b;
		marker.a(curTarget);
		aMap.p();
		marker.k();
	}


	@Override
	public void b(CameraPosition position) {
		// Only a move not flagged by programmaticMove triggers reverseGeocode; a flagged one just
		// calls marker.j(). The flag is cleared either way, so only the first call after it is set
		// is skipped.
		if (!programmaticMove) {
			reverseGeocode();
		} else {
			marker.j();
		}
		programmaticMove = false;
	}

	@Override
	public void e(com.amap.api.maps2d.model.d marker) {
		// Request code 1 here and result code 1 from QueryAddressActivity.selectAddress are the
		// pair onActivityResult checks. The marker's title is the search keyword, and cityCode
		// stays null until a geocode result has set it.
		startActivityForResult(
				new Intent(MarkerActivity.this, QueryAddressActivity.class)
						.putExtra("keyWord", this.marker.g())
						.putExtra("cityCode", cityCode)
						.putExtra("x", this.marker.f().b)
						.putExtra("y", this.marker.f().c),

				1);
	}

	@Override
	public void a(com.amap.api.maps2d.f.a_2 listener) {
		mListener = listener;
		// A manager is created only when none exists, so repeated calls keep one manager and only
		// replace the stored listener.
		if (mAMapLocationManager == null) {
			mAMapLocationManager = com.amap.api.location.f.a((Activity) this);
			mAMapLocationManager.b(
					"lbs", 2000L, 10.0F, this);
		}
	}

	@Override
	public void a() {
		mListener = null;
		if (mAMapLocationManager != null) {
			mAMapLocationManager.a((com.amap.api.location.e) this);
			mAMapLocationManager.c();
		}
		mAMapLocationManager = null;

	}

	@Override
	public void a(AMapLocation aLocation) {
		// Locations reach the stored listener only while one is set; after a() clears it they are
		// dropped.
		if (mListener != null && aLocation != null) {
			mListener.a(aLocation);
		}
	}
	
	/**
	 * Shows the marker's two coordinates in the text views and passes a query built from the same
	 * point to geocoder.b.
	 */
	private void reverseGeocode() {

		xText.setText("X  " + marker.f().b + "'n");
		yText.setText("Y  " + marker.f().c + "'e");

		LatLonPoint latLonPoint = new LatLonPoint(marker.f().b,
				marker.f().c);
		com.amap.api.services.geocoder.f query = new com.amap.api.services.geocoder.f(latLonPoint, 100.0F, "autonavi");
		geocoder.b(query);
	}

	@Override
	public void a(com.amap.api.services.geocoder.b_2 result, int errorCode) {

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
	public void a(com.amap.api.services.geocoder.g result, int errorCode) {
		Log.i("main", "逆查询回调"+errorCode);
		// Success needs errorCode 0 and non-null result.b() and result.b().a(). With no entry in
		// result.b().l(), the title is empty and the address is only result.b().b(). Otherwise the
		// first entry's i() becomes the title and its j() is appended to the address.
		if (errorCode == 0) {
			if (result != null && result.b() != null
					&& result.b().a() != null) {

				boolean noPoi = result.b().l().isEmpty();
				String addressTitle = noPoi ? "" : result.b()
						.l().get(0).i();
				String addressName = result.b()
						.b()
						+ (noPoi ? "" : result.b()
								.l().get(0).j());

				cityCode = result.b().d();
				marker.a(addressTitle);
				marker.b(addressName);
				marker.j();
				addressEdit.setText(addressName);
				Log.i("main", "逆查询回调addressTitle:"+addressTitle+"addressName"+addressName);
			} else {
				DialogHelper.showToast(this, R.string.no_result);
			}
		} else if (errorCode == 27) {
			DialogHelper.showToast(this, R.string.error_network);
		} else if (errorCode == 32) {
			DialogHelper.showToast(this, R.string.error_key);
		} else {
			DialogHelper.showToast(this, getString(R.string.error_other) + errorCode);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Backing out of QueryAddressActivity gives RESULT_CANCELED, so the marker is left as it
		// was. The flag is set before aMap.a gets the new position, so the chosen place keeps its
		// own title and name instead of being reverse-geocoded.
		if (resultCode == 1 && requestCode == 1) {
			programmaticMove = true;
			marker.a(data.getStringExtra("addressTitle"));
			marker.b(data.getStringExtra("addressName"));
			addressEdit.setText(data.getStringExtra("addressName"));
			position = new LatLng(data.getDoubleExtra("x", 0),data.getDoubleExtra("y", 0));
			aMap.a(com.amap.api.maps2d.e.b(position));

		}
	}
}
