/*
 * Notice detail screen. init sets the layout and calls logoutToLogin, which starts
 * MarkReadRunnable on a new thread and loads the "url" intent extra into the WebView, or shows a
 * toast if the extra is missing. markAsRead sends a blocking HttpClient POST with a JSON body of
 * device_id and noticeid, so it belongs off the main thread. A 200 reply is parsed and printed,
 * and any exception is swallowed.
 */
package app.ui.subpage;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import app.ui.BaseActivity;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UserMessDetailActivity extends BaseActivity {

	private WebView webView;

	private void logoutToLogin() {
		webView = (WebView) findViewById(R.id.webView);
		new Thread(new MarkReadRunnable(this)).start();
		// Without a "url" extra, no page is loaded and the WebView gets no client.
		if(getIntent().getStringExtra("url") != null){
			webView.loadUrl(getIntent().getStringExtra("url"));
			webView.setWebViewClient(new DetailWebViewClient(this));
		}else{
			Toast.makeText(this, "消息信息为空!", Toast.LENGTH_SHORT).show();
		}
	}

	void markAsRead() {
		try {
			HttpPost httppost = null;
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response;
			String content;
			String url = "http://api.service.example/message/notice/read/p/desktop/get";
			httppost = new HttpPost(url);
			httppost.addHeader("Authorization", "your token");
			httppost.addHeader("Content-Type", "application/json");
			httppost.addHeader("User-Agent", "imgfornote");
			JSONObject obj = new JSONObject();
			// An empty stored userId falls back to the device id.
			if(!DataUtils.isEmpty(prefs.getString("userId", ""))){
				obj.put("device_id", "" + prefs.getString("userId", ""));
			}else{
				obj.put("device_id", deviceInfo.getDeviceId()+"");
			}
			// If the intent has no noticeid, put with a null value leaves that key out of the
			// body.
			obj.put("noticeid", getIntent().getStringExtra("noticeid"));
			StringEntity s = new StringEntity(obj.toString());
			httppost.setEntity(s);
			response = httpclient.execute(httppost);
			 
			// Only a 200 response has its body read and parsed; any other status is ignored.
			if (response.getStatusLine().getStatusCode() == 200) {
				content = EntityUtils.toString(response.getEntity());
				JSONObject objout = new JSONObject(content);
				System.out.println("obj:"+objout);
			}
		} catch (ClientProtocolException e) {
			
		} catch (IOException e) {
			
		} catch (Exception e) {
			
		}
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void init() {
		setContentView(R.layout.activity_messdetail);
		logoutToLogin();
	}

	@Override
	public void onClick(View v) {

	}
}
