/*
 * Handles replies to ProductListAdapter's product update: a non-empty body is parsed as JSON and
 * handed to the adapter's onJsonResult, and its msg is shown as a toast when success is the string
 * "true".
 */
package app.adapter;

import android.util.Log;
import android.widget.Toast;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseListener implements com.android.volley.Response.Listener<String> {
	final ProductListAdapter adapter;

	ResponseListener(ProductListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(String response) {
		Log.d("TAG", response);
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject json = new JSONObject(response);
				adapter.onJsonResult(json, adapter.context);
				if (json.getString("success").equals("true")) {
					Toast.makeText(adapter.context, json.getString("msg"),
							Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// Malformed JSON or a missing success or msg key ends here and is only printed.
				e.printStackTrace();
			} finally {

			}
		}
	}

}
