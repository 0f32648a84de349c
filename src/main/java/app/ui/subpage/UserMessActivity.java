/*
 * Notice list screen. onCreate sets the layout, then logoutToLogin binds the list and
 * swipe-refresh views and calls loadMessages, and bindListeners wires the back button.
 * loadMessages posts a device_id, either the stored userId or the device's id, and routes results
 * to MessListResponseListener and failures to MessListErrorListener. A swipe schedules
 * MessRefreshRunnable three seconds later, and the handler field holds a MessHandler bound to this
 * activity.
 */
package app.ui.subpage;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.bean.Mess;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserMessActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	SwipeRefreshLayout refreshLayout;
	private LinearLayout backLayout;
	ListView listView;
	List<Mess> messages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		logoutToLogin();
		// bindListeners must run after logoutToLogin, where backLayout is looked up; in the
		// reverse order setOnClickListener would be called on null.
		bindListeners();
	}

	private void logoutToLogin() {
		listView = (ListView) findViewById(R.id.listView);
		backLayout = (LinearLayout) findViewById(R.id.ll_return);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout
				.setColorScheme(android.R.color.holo_blue_dark,
						android.R.color.holo_blue_dark,
						android.R.color.holo_blue_bright,
						android.R.color.holo_blue_bright);
		loadMessages();

	}

	@Override
	public void onRefresh() {
		// The Handler is created on the main thread that delivers onRefresh, so
		// MessRefreshRunnable runs there after 3000 ms.
		new Handler().postDelayed(new MessRefreshRunnable(this), 3000);

	}

	private void bindListeners() {
		backLayout.setOnClickListener(new BackClickListener());
	}

	public class BackClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	}

	final void loadMessages() {
		Map<String, String> params = new HashMap<String, String>();
		// An empty stored userId falls back to the device id, so a device_id entry is put on both
		// paths.
		if (!DataUtils.isEmpty(prefs.getString("userId", ""))) {
			params.put("device_id", prefs.getString("userId", "") + "");
		} else {
			params.put("device_id", deviceInfo.getDeviceId() + "");
		}
		System.out.println("Params:" + params);
		RequestHelper.addPostRequest(BeautyApplication.getInstance()
				.getRequestQueue(),
				"http://api.service.example/message/notice/list/p/desktop/get",
				new MessListResponseListener(this),
				new MessListErrorListener(this), params);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.message_center, menu);
		return true;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void init() {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * A MessHandler bound to this activity, created when the activity object is constructed.
	 */
	Handler handler = new MessHandler(this);
}
