package app.ui.subpage.order;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to OrderDetailsActivity's save. It shows the server's msg; after a successful save the
 * rows are rebuilt from the stored order, as after a settlement.
 */
class SaveOrderSuccessListener implements com.android.volley.Response.Listener<String> {
    final OrderDetailsActivity activity;

    SaveOrderSuccessListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.v("保存订单", response);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (DataUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            activity.checkAutoLogout(json);
            DialogHelper.showToast(activity.getApplicationContext(), json.getString("msg"));
            if (json.getString("success").equals("true")) {
                activity.clearViews();
                activity.initViews(activity.getIntent());
                activity.loadOrder();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
