/*
 * Reads ShowStaffFragment's apply list reply. On success it parses the "result" array with gson
 * into users, and the count chooses which badge method runs. A failed reply toasts the server's
 * msg, and an empty reply is ignored.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.bean.UserTO;
import app.util.DataUtils;
import app.util.DialogHelper;

import com.android.volley.Response.Listener;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the apply list response of ShowStaffFragment and updates its badge.
 */
class PendingApplyResponseListener implements Listener<String> {

    final ShowStaffFragment fragment;

    PendingApplyResponseListener(ShowStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

        Log.i("申请列表", response);

        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);

                if (obj.getString("success").equals("true")) {

                    String result = obj.getString("result");
                    Type type = new UserListTypeToken(this).getType();
                    List<UserTO> userList = fragment.gson.fromJson(result, type);
                    // One or more applicants call a(); a null or empty list calls b(). For
                    // example, a result of "[]" parses to an empty list and takes b().
                    if (userList != null && userList.size() > 0) {
                        fragment.badge.a();
                    } else {
                        fragment.badge.b();
                    }
                } else {
                    DialogHelper.showToast(
                            fragment.getActivity(), obj.getString("msg"));
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key only prints the trace and leaves the badge
                // untouched.
                e.printStackTrace();
            }
        }
    }
}
