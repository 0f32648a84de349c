/*
 * Handles the reply to saving a brand. When success is "true" it shows the server's msg and calls
 * the activity's e(); any other reply shows nothing.
 */
package app.ui.subpage.member;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class BrandSaveResponseListener implements com.android.volley.Response.Listener<String> {

    final ChooseTheBrandActivity activity;

    BrandSaveResponseListener(ChooseTheBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("Tag", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getString("success").equals("true")) {
                    DialogHelper.showToast(activity.getApplicationContext(), object.getString("msg"));
                    //保存成功后刷新品牌列表界面
                    activity.e();
                }

            } catch (JSONException e) {
                // Text that is not JSON, or a reply missing success or msg, ends here with only a
                // stack trace.
                e.printStackTrace();
            }
        }
    }
}
