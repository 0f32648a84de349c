/*
 * Parses the expense-list reply for the expense fragment and appends the decoded records to its
 * list. The pull-to-refresh indicator is ended on every path.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ExpenseResponseListener implements com.android.volley.Response.Listener<String> {

    final ClientExpenseFragment activity;

    ExpenseResponseListener(ClientExpenseFragment activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        // An empty reply is shown as a timeout. The indicator is stopped here because this return
        // comes before the try, so its finally block never runs.
        if (DataUtils.isEmpty(response)) {
            DialogHelper.showToast(activity.getActivity(), "网络连接超时");
            activity.listView.onRefreshComplete();
            return;
        }
        JSONObject j = null;
        try {
            j = new JSONObject(response);
            activity.checkAutoLogout(j);
            Log.i("main", "门店预约类型" + j.toString());
            if (j.getString("success").equals("true")) {
                String result = j.getString("result");
                // Gson decodes the result string into a CustomerReseve list. That list replaces
                // expenseList and is then passed to appendExpenses.
                activity.expenseList = activity.gson.fromJson(
                        result,
                        new ExpenseListTypeToken(this)
                                .getType());
                activity.appendExpenses(activity.expenseList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            activity.listView.onRefreshComplete();
        }
    }
}
