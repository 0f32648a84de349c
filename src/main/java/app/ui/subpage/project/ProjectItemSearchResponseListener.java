/*
 * Handles one page of project-item search results. A non-empty rows value replaces fragment.items
 * and is handed to onDataLoaded. The page number advances only when rows came back. For any
 * non-empty reply, the loading dialog is closed and listHelper.t() is called.
 */
package app.ui.subpage.project;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ProjectItemSearchResponseListener implements com.android.volley.Response.Listener<String> {
final ProjectformItemFragment fragment;

ProjectItemSearchResponseListener(
		ProjectformItemFragment projectformItemFragment) {
	fragment = projectformItemFragment;
}

@Override
public void onResponse(String response) {
	Log.i("search", response);
	if (fragment.loadingDialog != null) {
		fragment.loadingDialog.dismiss();
	}
	// An empty reply skips the finally block, so listHelper.t() is not called in that case.
	if (!DataUtils.isEmpty(response)) {
		try {
			JSONObject json = new JSONObject(response);
			fragment.checkAutoLogout(json);
			String success = json.getString("success");
			if (success.equals("true")) {
				String rows = json.getString("rows");
				// Empty rows leave items and page untouched, so the same page is requested again
				// next time.
				if (!DataUtils.isEmpty(rows)) {
					fragment.items.clear(); 
			    	fragment. items= fragment.gson.fromJson(
							rows, // 解析得到的字符串
							new ProjectItemListTypeToken(this).getType());
					fragment.onDataLoaded(fragment.items);
					// For example, page 1 that returns 10 items moves page to 2, while page 1 that
					// returns none stays at 1.
					if (fragment.items != null && fragment.items.size() > 0) {
						fragment.page++;
					}
				}
			} else {
				String msg = json.getString("msg");
				DialogHelper.showToast(fragment.getActivity(), msg);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (fragment.loadingDialog != null)
				fragment.loadingDialog.dismiss();
			fragment.listHelper.t();
		}
	}
}
}
