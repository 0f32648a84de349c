/*
 * Success callback for the accept request. It closes the progress dialog and hands the parsed JSON
 * to the adapter. When "success" is "true" it drops the accepted user, refreshes the list and
 * toasts the server's "msg".
 */
package app.adapter;

import android.util.Log;
import android.widget.Toast;

import app.bean.UserTO;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AcceptResponseListener implements com.android.volley.Response.Listener<String>{
	final ApplyAdapter adapter;
	final UserTO user;
	AcceptResponseListener(ApplyAdapter adapter, UserTO user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onResponse(String result) {
		Log.d("main", result+"");
		adapter.progressDialog.dismiss();
		if(!DataUtils.isEmpty(result)){
			try {
				JSONObject json = new JSONObject(result);
				adapter.onJsonResult(json,adapter.context);
				if(json.getString("success").equals("true")){
					// Removes by object rather than by position, so the matching user is removed
					// even if rows moved while the request was running.
					adapter.userList.remove(user);
					adapter.notifyDataSetChanged();
					Toast.makeText(adapter.context, json.getString("msg"), Toast.LENGTH_SHORT)
					.show();
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
}
