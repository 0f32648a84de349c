package com.rentelor.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.rentelor.beautyorder.BuildConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's update check. It asks the update server for the newest version:
 * <pre>
 * GET {server}/version
 * 200 {"versionCode": 51, "versionName": "2.4.0", "url": "http://.../beautyorder.apk"}
 * </pre>
 * A versionCode above BuildConfig.VERSION_CODE is a new version: a dialog names it, and its
 * download button opens url in the browser. With showCheckResult(1), asked for by the user, it
 * also says when this is already the newest version or when the check failed; with 0, a silent
 * check, only a new version is shown.
 * <p>
 * It is made on a worker thread that has called Looper.prepare(): the check runs on that thread
 * once Looper.loop() starts, the result is shown on the main thread, and the worker's Looper then
 * quits so that its thread ends.
 */
public class UpdateManager {
	private final Context context;
	private final String server;
	private final Handler worker = new Handler();
	private final Handler main = new Handler(Looper.getMainLooper());

	public UpdateManager(Context context, String server) {
		this.context = context;
		this.server = server;
	}

	public void showCheckResult(final int mode) {
		worker.post(new Runnable() {
			@Override
			public void run() {
				JSONObject version = null;
				try {
					version = fetchVersion();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				final JSONObject newest = version;
				main.post(new Runnable() {
					@Override
					public void run() {
						show(newest, mode);
					}
				});
				Looper.myLooper().quit();
			}
		});
	}

	private JSONObject fetchVersion() throws IOException, JSONException {
		HttpURLConnection connection = (HttpURLConnection) new URL(server + "/version").openConnection();
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("update server answered " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(body.toString("UTF-8"));
		} finally {
			connection.disconnect();
		}
	}

	/** On the main thread: newest is null when the check failed. */
	void show(JSONObject newest, int mode) {
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		if (newest == null) {
			if (mode == 1) {
				Toast.makeText(context, "检查更新失败，请检查网络", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		if (newest.optInt("versionCode") <= BuildConfig.VERSION_CODE) {
			if (mode == 1) {
				Toast.makeText(context, "已经是最新版本 V" + BuildConfig.VERSION_NAME, Toast.LENGTH_SHORT).show();
			}
			return;
		}
		final String url = newest.optString("url");
		new AlertDialog.Builder(context).setTitle("发现新版本")
				.setMessage("当前版本 V" + BuildConfig.VERSION_NAME + "，最新版本 V" + newest.optString("versionName"))
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				}).setNegativeButton("以后再说", null).show();
	}
}
