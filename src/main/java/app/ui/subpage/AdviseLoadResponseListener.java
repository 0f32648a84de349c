package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AdviseLoadResponseListener implements com.a.a.t.b_2<String> {
	final UserAdviseActivity activity;

	AdviseLoadResponseListener(UserAdviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String response) {
		Log.i("get_msg", response);
		if (!DataUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.getString("success").equals("true")) {
					String datas = jsonObject.getString("result");
					activity.loadReplies(datas);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
