/* Stand-in for the photo upload SDK's uploader under the obfuscated name the app code uses: posts the file to the backend stand-in's upload path. */
package com.i.a.c;

import android.os.Handler;
import android.os.Looper;

import com.i.a.b.g;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class n {
	private static final String UPLOAD_URL = "http://upload.example/upload";

	/** Uploads filePath under key on a background thread, then calls handler on the main thread. */
	public void a(final String filePath, final String key, final String token, final l handler, Object options) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code = 0;
				String error = null;
				String body = null;
				try {
					byte[] data = readAll(new FileInputStream(new File(filePath)));
					HttpURLConnection conn = (HttpURLConnection) new URL(UPLOAD_URL + "?key="
							+ URLEncoder.encode(key, "UTF-8") + "&token=" + URLEncoder.encode(token, "UTF-8"))
							.openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(30000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/octet-stream");
					conn.setFixedLengthStreamingMode(data.length);
					OutputStream out = conn.getOutputStream();
					out.write(data);
					out.close();
					code = conn.getResponseCode();
					InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
					body = in == null ? "" : new String(readAll(in), "UTF-8");
					conn.disconnect();
					if (code != 200) {
						error = "HTTP " + code + " " + body;
					}
				} catch (Exception e) {
					error = e.toString();
				}
				final g info = new g(code, error);
				final JSONObject response = parse(body);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						handler.a(key, info, response);
					}
				});
			}
		}).start();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
			return bytes.toByteArray();
		} finally {
			in.close();
		}
	}

	private static JSONObject parse(String body) {
		if (body == null) {
			return null;
		}
		try {
			return new JSONObject(body);
		} catch (JSONException e) {
			return null;
		}
	}
}
