/*
 * Shows a shop activity page in a WebView, with the shopId stored in prefs placed in its URL. The
 * save button opens a scan screen with request 1. A result code 1 reloads the same page with the
 * returned "result" appended as a code parameter.
 */
package app.ui.work;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;
import com.two.ui.MipcaActivityCapture;

public class SalesActivity extends BaseActivity{

	WebView webView;
	@Override
	protected void initView() {

	}

	@Override
	protected void init() {
		setContentView(R.layout.sales);
		findViewById(R.id.ll_return).setOnClickListener(this);
		findViewById(R.id.ll_save).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("活动");
		findViewById(R.id.tv_save).setBackgroundResource(R.drawable.erweima);
		((TextView) findViewById(R.id.tv_save)).setText("");

		webView = (WebView) findViewById(R.id.statistion_view);
		// Page loads go through a SalesWebViewClient that is given this activity.
		webView.setWebViewClient(new SalesWebViewClient(this));
		WebSettings wSet =webView.getSettings();
		wSet.setJavaScriptEnabled(true);
		wSet.setDomStorageEnabled(true);
		
		wSet.setDatabaseEnabled(true);
		wSet.setDatabasePath(getApplicationContext().getDir("database",0).getPath());
		wSet.setAppCacheEnabled(true);
		wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 1024*1024*8 = 8,388,608 bytes, an 8 MB cap for the app cache.
		wSet.setAppCacheMaxSize(1024*1024*8);
	    wSet.setAllowFileAccess(true);

		String appCachePath =getApplicationContext().getDir("cache",0).getPath();

		webView.getSettings().setAppCachePath(appCachePath);
		// A missing shopId is filled in as an empty string.
		webView.loadUrl(DataUtils.format("http://m.beauty-shop.example/html/activity/pennyShampooCheck/index.html?shopSerial=%s",prefs.getString("shopId", "")));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 1; request 1 is the scan launch in onClick.
		if(resultCode==1 && requestCode==1){
			String result = data.getStringExtra("result");
			// The code parameter starts with '&' because the base URL already has a query string.
			String surl = "&code="+result;
			webView.loadUrl(DataUtils.format("http://m.beauty-shop.example/html/activity/pennyShampooCheck/index.html?shopSerial=%s",prefs.getString("shopId", "")) + surl);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.ll_save:
			Intent intent=new Intent(SalesActivity.this,MipcaActivityCapture.class);
			intent.putExtra("isSales", true);
			startActivityForResult(intent, 1);
			break;
		}
	}
	
	
}
