/*
 * Loads payment types for SetPaymentFragment. On success the "rows" field is parsed with a new
 * Gson instance into payTypeList and passed to bindPayTypes. A false success flag is passed over
 * without a message. The loading dialog closes on every path, either in the finally block or in
 * the empty-response branch.
 */
package app.ui.subpage.staff;

import android.util.Log;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentTypeListener implements com.android.volley.Response.Listener<String> {
    final SetPaymentFragment fragment;

    PaymentTypeListener(SetPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG",response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject resp = new JSONObject(response);
                fragment.checkAutoLogout(resp);
                if (resp.getString("success").equals("true")) {
                    // rows is read as a JSON string and handed to Gson, which builds the
                    // DT_PayTypeDed objects from it.
                    String rows = resp.getString("rows");
                    com.google.gson.Gson json = new com.google.gson.Gson();
                    fragment.payTypeList = json.fromJson(rows, new PaymentTypeListType(this).getType());
                    fragment.bindPayTypes(fragment.payTypeList);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                fragment.loadingDialog.dismiss();
            }
        } else {
            fragment.loadingDialog.dismiss();
        }
    }

}
