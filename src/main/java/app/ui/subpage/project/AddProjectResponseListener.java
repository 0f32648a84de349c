/*
 * Handles the server's reply to an add-project request. A reply whose success field is "true"
 * shows a toast, returns result code 1 and closes the activity. Any other reply shows the server's
 * msg. The loading dialog is closed on every path.
 */
package app.ui.subpage.project;

import android.util.Log;
import android.widget.Toast;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class AddProjectResponseListener implements com.android.volley.Response.Listener<String> {
	AddProjectResponseListener(AddProjectActivity addProjectActivity){
		this.activity = addProjectActivity;
		
	}
	final AddProjectActivity activity;
	JSONObject json; 

	@Override
	public void onResponse(String response) {
		    //添加
		    Log.i("Add", response);
			boolean empty = DataUtils.isEmpty(response);
			
			if (!empty) {
				try {
					JSONObject json = new JSONObject(response);
					// This runs before success is read, so a reply that needs a fresh login is
					// checked first.
					activity.checkAutoLogout(json); // 检测是否需要登录
					// If success or msg is missing, getString throws JSONException, which leads to
					// the "添加失败" toast below.
					String success = json.getString("success");
					// The comparison is on the text "true", so a JSON boolean true also matches,
					// because getString returns it as "true".
					if (success.equals("true")) {
						Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
						// Result code 1 tells the calling screen that a project was added.
						activity.setResult(1);
						activity.finish();
					}
					else{
						//错误提示
						String msg = json.getString("msg");
						DialogHelper.showToast(activity.getApplicationContext(), msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(activity, "添加失败", Toast.LENGTH_SHORT).show();
				} finally {
					// The dialog closes for every non-empty response, including JSON errors; an
					// empty response closes it in the branch below.
					activity.loadingDialog.dismiss();
				}
			} else {
				activity.loadingDialog.dismiss();
			}
	}

}
