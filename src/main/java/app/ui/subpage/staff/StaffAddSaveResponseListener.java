package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finishes StaffAddActivity when the save succeeded, otherwise shows the returned message.
 */
class StaffAddSaveResponseListener implements Listener<String> {

    final StaffAddActivity activity;

    StaffAddSaveResponseListener(StaffAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        Log.i("TAG", response);

        // There is no null check here, so loadingDialog must be set before the save request is
        // sent.
        activity.loadingDialog.dismiss();

        if (!DataUtils.isEmpty(response)) {

            try {
                JSONObject obj = new JSONObject(response);

                if (obj.getString("success").equals("true")) {

                    // Only a successful save closes the screen; a failed save leaves the form open
                    // and shows the message.
                    activity.finish();
                } else {
                    DialogHelper.showToast(
                            activity.getApplicationContext(), obj.getString("msg"));
                }

            } catch (JSONException e) {
                // Malformed JSON is printed and reported to the user, and the activity stays open.
                e.printStackTrace();
                DialogHelper.showToast(activity.getApplicationContext(), "保存失败");
            }
        }
    }
}
