/*
 * Volley success listener for the shop's appointment date request: it parses the JSON reply,
 * stores the returned dates in the activity and renders the days, or shows the server message or a
 * failure toast.
 */
package app.ui.subpage;

import android.util.Log;

import app.util.DataUtils;


import org.json.JSONException;
import org.json.JSONObject;

class SubscribeDateCallback implements
    com.android.volley.Response.Listener<String>
{
  final SubscribeDateActivity activity;

  SubscribeDateCallback(SubscribeDateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response)
  {
    Log.d("main", "getShopApptDate " + response);
    // An empty reply returns here, before the try, so it dismisses the progress itself.
    if (DataUtils.isEmpty(response))
    {
      this.activity.showToast("服务器返回空");
      this.activity.dismissProgress();
      return;
    }
    try
    {
      JSONObject jsonObject = new JSONObject(response);
      this.activity.checkAutoLogout(jsonObject);
      // A missing "success" or "result" key throws JSONException, which lands in the catch below;
      // the value is compared as the string "true".
      if (jsonObject.getString("success").equals("true"))
      {
        String result = jsonObject.getString("result");
        // The result is a JSON array string decoded with Gson into the type given by
        // StringListTypeToken; renderDays then reads dateList.
        this.activity.dateList = this.activity.gson.fromJson(result,
            new StringListTypeToken(this).getType());

        this.activity.renderDays();
      }
      else
      {
        this.activity.showToast(jsonObject.getString("msg"));
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      this.activity.showToast("获取时间失败");
    }
    finally
    {
      // The finally block dismisses the progress on the success, server message and JSON failure
      // paths.
      this.activity.dismissProgress();
    }
  }
}
