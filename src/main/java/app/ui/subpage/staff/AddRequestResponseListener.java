/*
 * Handles the add request's reply: it logs it, closes the loading dialog and parses the JSON. When
 * "success" is the string "true" it toasts and finishes the activity; otherwise it toasts the
 * server's "msg".
 */
package app.ui.subpage.staff;

import android.util.Log;
import android.widget.Toast;

import app.util.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AddRequestResponseListener implements com.android.volley.Response.Listener<String> {
    final EmployeeAcceptanceApplication application;

    AddRequestResponseListener(EmployeeAcceptanceApplication employeeAcceptanceApplication) {
        this.application = employeeAcceptanceApplication;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        this.application.loadingDialog.dismiss();
        // An empty response skips parsing, so the user sees only the dialog closing.
        if (!DataUtils.isEmpty(response))
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing "success" or "msg" key throws JSONException, which is only printed
                // below.
                if (jsonObject.getString("success").equals("true")) {
                    Toast.makeText(this.application, "添加成功", Toast.LENGTH_SHORT).show();
                    this.application.finish();
                } else {
                    Toast.makeText(this.application, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }
}
