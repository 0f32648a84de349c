/*
 * Parses the shop list reply into ShopCode objects, stores them in PerformanceFragment.shops and
 * passes them to populateTabs. A non-success reply shows the server's msg instead.
 */
package app.ui.fragment;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PerformanceResponseListener implements com.android.volley.Response.Listener<String> {
  final PerformanceFragment fragment;

  PerformanceResponseListener(PerformanceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(String data) {
    // An empty body is ignored, and no loading flag or dialog is handled here.
    if (!DataUtils.isEmpty(data)) {
      try {
        JSONObject obj = new JSONObject(data);
        fragment.checkAutoLogout(obj);
        if (obj.getString("success").equals("true")) {
          String shopArray = obj.getString("rows");
          // shops is replaced, not merged, on each successful reply.
          fragment.shops = fragment.gson.fromJson(shopArray,
              new PerformanceTypeToken(this).getType());
          fragment.populateTabs(fragment.shops);
        } else {
          DialogHelper.showToast(fragment.getActivity(), obj.getString("msg"));
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

  }
}
