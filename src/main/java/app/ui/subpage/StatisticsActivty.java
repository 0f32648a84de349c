/*
 * Records an analytics event, then shows the shop's sales statistics page in a WebView for the
 * stored shopId. The WebView has JavaScript, DOM storage, database storage and the app cache
 * enabled, with storage under the app's private directories. initView only sets the jurisdiction
 * to the "管理"/"0004" pair.
 */
package app.ui.subpage;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.bean.Jurisdiction;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;

import com.rentelor.beautyorder.R;

public class StatisticsActivty extends BaseActivity {

	WebView webView;

	@Override
	protected void init() {
		BeautyApplication.getInstance().trackEvent(PageType.Manage_Statistics_Details, "");
		setContentView(R.layout.statistics);

		((TextView) findViewById(R.id.tv_title)).setText("数据统计");

		findViewById(R.id.ll_return).setOnClickListener(this);

		webView = (WebView) findViewById(R.id.statistion_view);

		webView.setWebViewClient(new StatisticsWebViewClient(this));

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		settings.setDatabasePath(cacheDirPath);
		settings.setAppCacheEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB cache limit.
		settings.setAppCacheMaxSize(1024*1024*8);
		settings.setAllowFileAccess(true);
		String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		settings.setAppCachePath(appCachePath);
		// The shop id is appended unencoded, and an empty preference sends an empty shopSerial.
		webView.loadUrl("https://m.vendor.example/html/desktop/shopSaleroom.html?shopSerial=" + prefs.getString("shopId", ""));
		showGuideMask(R.drawable.statistics_new, "statistics_new");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		}
	}

	@Override
	protected void initView() {
		jurisdiction = new Jurisdiction("管理", "0004");
	}
}
