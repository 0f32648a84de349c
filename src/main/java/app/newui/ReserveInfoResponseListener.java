/*
 * Loads an existing reservation into SubscribeAddActivity for editing. After the loading dialog is
 * closed and the reply is checked for a forced logout, a successful result becomes
 * activity.reserve. That object drives follow-up loads of the staff dates and the employee, and
 * fills the name, phone, project checks, staff label and time. A failed result toasts the server's
 * msg.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ReserveInfoResponseListener implements com.android.volley.Response.Listener<String> {
    final SubscribeAddActivity activity;

    ReserveInfoResponseListener(SubscribeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("预约信息", response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (DataUtils.isEmpty(response)) {
            return;
        }
        // 解析请求结果
        try {
            JSONObject obj = new JSONObject(response);
            activity.checkAutoLogout(obj);
            // result is read before success is checked, so any reply without a result key, failure
            // replies included, goes straight to the catch.
            String strResult = obj.getString("result");
            Log.v("预约信息", strResult);
            if (obj.getString("success").equals("true")) {
                activity.reserve = activity.gson.fromJson(
                        strResult, new ReserveTypeToken(this).getType());
                if (activity.reserve != null) {
                    activity.loadDatesForStaff(activity.reserve.getUserId());
                    if (!DataUtils.isEmpty(activity.reserve.getEmpId())) {
                        activity.loadEmployee(activity.reserve
                                .getDesignerId());
                    }
                    activity.nameEdit.setText(activity.reserve.getUserRealName());
                    activity.phoneEdit.setText(activity.reserve.getUserMobile());
                    // Project checks are restored only when project types are present;
                    // ShopTagResponseListener repeats this once the tags arrive.
                    if (activity.reserve.getProjectTypes() != null) {
                        activity.restoreChecks(activity.reserve
                                .getProjectTypes());
                    }
                    // The staff label has three cases. With a designer name, empId 12 gives "工号12
                    // " followed by the designer's real name. With only an empId it reads "工号12".
                    // Otherwise it is cleared.
                    if (!DataUtils.isEmpty(activity.reserve.getDesignerName())) {
                        activity.staffText.setText("工号"
                                + activity.reserve.getEmpId() + " "
                                + activity.reserve.getDesignerRealName());
                    } else if (!DataUtils.isEmpty(activity.reserve
                            .getEmpId())) {
                        activity.staffText.setText("工号"
                                + activity.reserve.getEmpId());
                    } else {
                        activity.staffText.setText("");
                    }
                    activity.timeText.setText(""
                            + DataUtils.formatDateMinute(activity.reserve
                            .getReserveDate().longValue()));
                }
            } else {
                DialogHelper.showToast(activity.getApplicationContext(), obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
