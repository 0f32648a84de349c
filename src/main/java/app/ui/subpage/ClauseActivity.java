/*
 * Shows one of two hosted HTML pages in a WebView, picked by the "clause" int extra, with a
 * matching title; the return button just finishes the activity.
 */
package app.ui.subpage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.rentelor.beautyorder.R;

public class ClauseActivity extends Activity implements View.OnClickListener {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clause_privacy);
		webView = (WebView) findViewById(R.id.clause_wbv);
		int temp = getIntent().getIntExtra("clause", 0);
		// A missing extra reads as 0 and shows the privacy page; any other value shows the usage
		// agreement.
		if (temp == 0) {
			setTitleBar("隐私条款");
			webView.loadUrl("https://static.vendor.example/desktopprivatepolicy.html");
		} else {
			setTitleBar("使用协议");
			webView.loadUrl("https://static.vendor.example/desktoppolicy.html");
		}
	}

	private void setTitleBar(String title) {

		findViewById(R.id.ll_return).setOnClickListener(this);

		((TextView) findViewById(R.id.tv_title)).setText("" + title);

		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		}
	}
}
