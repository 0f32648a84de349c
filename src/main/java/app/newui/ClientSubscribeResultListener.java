/*
 * Processes the reservation list response for ClientSubscribeFragment. It parses the envelope and
 * lets the fragment check for auto-logout. On success it stores the deserialized list in
 * fragment.reserves and renders it. Both the non-empty and the empty branch end by calling
 * recordList.onRefreshComplete.
 */
package app.newui;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ClientSubscribeResultListener implements com.android.volley.Response.Listener<String> {

    final ClientSubscribeFragment fragment;

    ClientSubscribeResultListener(ClientSubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("TAG", response);
        if (!DataUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                // This runs before the success test, so it sees every parsed response, failed ones
                // included.
                fragment.checkAutoLogout(obj);
                Log.i("main", "客户预约列表" + obj.toString());
                if (obj.getString("success").equals("true")) {
                    String json = obj.getString("result");
                    fragment.reserves = fragment.gson.fromJson(json, new ClientSubscribeListType(this).getType());
                    fragment.showRecords(fragment.reserves);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Placed in finally, so the refresh ends even when parsing or deserializing
                // throws.
                fragment.recordList.onRefreshComplete();
            }
        } else {
            // An empty body gets a toast and also stops the refresh indicator.
            DialogHelper.showToast(fragment.getActivity(), "网络连接超时");
            fragment.recordList.onRefreshComplete();
        }
    }
}
