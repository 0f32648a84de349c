/*
 * Handles the server's reply to an add-product request for AddProductActivity by parsing the JSON,
 * showing its message and closing the screen on success. The activity's loading dialog is
 * dismissed on every path, including a parse failure and an empty reply.
 */
package app.ui.subpage.project;

import android.util.Log;
import android.widget.Toast;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class AddProductResponseListener implements com.android.volley.Response.Listener<String> {
	final AddProductActivity activity;
	JSONObject json;

	AddProductResponseListener(AddProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {

		Log.i("Add", response);
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject result = new JSONObject(response);

				// The auto-logout check runs before the success flag is read, so it sees every
				// parsed reply. The flag is compared as the string "true", not as a boolean.
				activity.checkAutoLogout(result);
				if (result.getString("success").equals("true")) {
					Toast.makeText(activity, result.getString("msg"),
							Toast.LENGTH_SHORT).show();
					activity.setResult(1);
					activity.finish();
				} else {
                    DialogHelper.showToast(activity.getApplicationContext(), result.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				DialogHelper.showToast(activity.getApplicationContext(), "添加失败");
			} finally {
				// This sits in finally so the dialog also closes when getString throws on a
				// missing "success" or "msg" key.
				activity.loadingDialog.dismiss();
			}
		} else {
			activity.loadingDialog.dismiss();
			DialogHelper.showToast(activity.getApplicationContext(), "添加失败");
		}

	}

}
