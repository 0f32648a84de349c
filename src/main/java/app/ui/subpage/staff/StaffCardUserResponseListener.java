/*
 * Handles the user response for StaffCardActivity. On success="true" it Gson-decodes "result" into
 * activity.userTO. If that is non-null, it fills the header with avatar, sex icon and name, hands
 * the user to the first page fragment, and then registers the activity as click handler for the
 * client_datum view. Any other flag toasts "msg". Malformed JSON is printed and leaves the screen
 * unchanged.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;

import com.google.gson.Gson;
import com.rentelor.beautyorder.R;

import com.android.volley.Response.Listener;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the loaded user in StaffCardActivity.
 */
class StaffCardUserResponseListener implements Listener<String> {

    final StaffCardActivity activity;

    StaffCardUserResponseListener(StaffCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.i("tag", response);

        if (!DataUtils.isEmpty(response)) {

            try {
                JSONObject obj = new JSONObject(response);

                if (obj.getString("success").equals("true")) {

                    String result = obj.getString("result");
                    Gson gson = new Gson();
                    // StaffCardUserTypeToken yields the UserTO type, and a new Gson instance is
                    // created for each response.
                    Type type = new StaffCardUserTypeToken(this).getType();
                    activity.userTO = gson.fromJson(result, type);

                    if (activity.userTO != null) {
                        // The avatar is loaded only when the user's avatar value is non-empty.
                        if (!DataUtils.isEmpty(activity.userTO.getAvatar()))
                            BeautyApplication.getInstance()
                                    .displayEmpPhoto(activity.userTO.getAvatar(), activity.avatarImage, 1);
                        // Sex 1 selects client_man; every other value, including 0 and 2, selects
                        // client_wuman.
                        if (activity.userTO.getSex() == 1)
                            activity.sexText.setBackgroundResource(R.drawable.client_man);
                        else
                            activity.sexText.setBackgroundResource(R.drawable.client_wuman);
                        // An empty name sets the view to "" rather than leaving whatever text it
                        // already held.
                        if (!DataUtils.isEmpty(activity.userTO.getRealName()))
                            activity.clientNameText.setText(activity.userTO.getRealName());
                        else
                            activity.clientNameText.setText("");
                        // The first entry of activity.fragments must be a StaffDetailsFragment, or
                        // this cast throws ClassCastException.
                        StaffDetailsFragment fragment = (StaffDetailsFragment) activity.fragments.get(0);
                        fragment.showStaffDetails(activity.userTO);
                        // This click handler is registered here only after a user has been decoded
                        // and shown.
                        activity.findViewById(R.id.client_datum).setOnClickListener(activity);
                    }

                } else {

                    DialogHelper.showToast(
                            activity, obj.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
