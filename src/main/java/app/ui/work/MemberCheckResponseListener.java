/*
 * Volley success callback for TopUpActivity's member lookup, which decodes the reply and calls one
 * of three payPre branches. When isLeaguer is true it parses one member from obj and appends it to
 * activity.leaguers. Otherwise it replaces that list with the parsed rows array. An empty rows
 * array leads to payPre(0). No members, or a first member with no recharge-card records, leads to
 * payPre(1). Anything else leads to payPre(2).
 */
package app.ui.work;

import android.util.Log;

import app.bean.LeaguerExBean;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class MemberCheckResponseListener implements com.android.volley.Response.Listener<String> {

    final TopUpActivity activity;
    /**
     * Chooses between the single-object obj path and the rows-array path.
     */
    final Boolean isLeaguer;

    MemberCheckResponseListener(TopUpActivity activity, Boolean isLeaguer) {
        this.activity = activity;
        this.isLeaguer = isLeaguer;
    }

    @Override
    public void onResponse(String response) {
        Log.v("是否是会员", response);
        if (!DataUtils.isEmpty(response)) {
            JSONObject json;
            try {
                json = new JSONObject(response);
                activity.checkAutoLogout(json);
                if (json.getString("success").equals("true")) {
                    // The rows check runs even when isLeaguer is true, so the reply must carry
                    // rows in both cases, or getString throws and the parse-failure toast appears.
                    if (json.getString("rows").equals("[]")) {
                        activity.payPre(0);
                    } else {
                        String obj;
                        if(isLeaguer) {
                            obj = json.getString("obj");
                        } else {
                            obj = json.getString("rows");
                        }
                        if(isLeaguer) {
                            LeaguerExBean leaguer = activity.gson.fromJson(obj, new LeaguerTypeToken(this).getType());
                            // This path appends, so leaguers must already be non-null and it keeps
                            // entries from earlier lookups. The rows path replaces the whole list
                            // instead.
                            activity.leaguers.add(leaguer);
                        } else {
                            activity.leaguers = activity.gson.fromJson(obj, new LeaguerListTypeToken(this).getType());
                        }
                        // Only the first member is inspected, and its getReCardRecordEx() must
                        // return a non-null list for the size check.
                        if (activity.leaguers.size() == 0 ||
                                activity.leaguers.get(0).getReCardRecordEx().size() == 0) {
                            activity.payPre(1);
                        } else {
                            activity.payPre(2);
                        }
                    }
                } else {
                    DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
                }
            } catch (JSONException e) {
                // Any JSON error, including a missing key, ends here with a data-parse-failure
                // toast.
                e.printStackTrace();
                DialogHelper.showToast(activity.getApplicationContext(), "数据解析失败,请稍后重试");
            }
        } else {
            // An empty body is reported to the user as a network failure.
            DialogHelper.showToast(activity.getApplicationContext(), "网络连接失败,请检查网络后重试");
        }
    }
}
