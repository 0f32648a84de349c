/*
 * Handles the server's reply to a project upload. An empty reply is ignored; any other is parsed
 * as JSON, handed to the adapter's onJsonResult, and then shown as a success toast or as the
 * server's msg.
 */
package app.adapter;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ShopProjectSuccessListener implements com.android.volley.Response.Listener<String> {
	
    final ShopProjectAdapter adapter;
    
	ShopProjectSuccessListener(ShopProjectAdapter arg) {
        adapter = arg;
    }

	@Override
	public void onResponse(String response) {
	    Log.i("TAG",response);
		if (DataUtils.isEmpty(response)) {
			return;
		}
		try {
			JSONObject object = new JSONObject(response);
			adapter.onJsonResult(object, adapter.context);
			// A missing "success" or "msg" field makes getString throw JSONException, which the
			// catch below only prints.
			if (object.getString("success").equals("true")) {
				DialogHelper.showToast(
						adapter.context, "成功");
			} else {
				DialogHelper.showToast(
						adapter.context,
						object.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
