/*
 * Turns a paged product reply into ShopGood objects for PerformanceProdFragment and advances its
 * page counter. Both the finally block and the empty-body branch clear loading and dismiss the
 * loading dialog, so either outcome leaves the fragment ready for another request.
 */
package app.ui.fragment;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles paged product results for PerformanceProdFragment.
 */
class PerformanceProdResponseListener implements com.android.volley.Response.Listener<String> {
  final PerformanceProdFragment fragment;

  PerformanceProdResponseListener(PerformanceProdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(String data) {
    Log.i("search", data);
    if (!DataUtils.isEmpty(data)) {
      try {
        JSONObject obj = new JSONObject(data);
        if (obj.getString("success").equals("true")) {
          String beauticians = obj.getString("rows");
          // A blank "rows" empties the current list instead of parsing. addGoods is still called,
          // either with that emptied list or with null if goods was never set.
          if(!DataUtils.isEmpty(beauticians)){
            fragment.goods.clear();
            fragment.goods = fragment.gson.fromJson(beauticians,
                new PerformanceProdTypeToken(this).getType());
            
          }else if(fragment.goods!=null){
            fragment.goods.clear();
          }
          fragment.addGoods(fragment.goods);
          // pageIndex moves on only when this page held items: 20 goods turn page 3 into 4, while
          // an empty page leaves it at 3.
          if(fragment.goods!=null&&fragment.goods.size()>0){
            fragment.pageIndex ++;
          }
        }else{
          DialogHelper.showToast(fragment.getActivity(),obj.getString("msg"));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }finally{
        fragment.loading = false;
        if(fragment.loadingDialog!=null){
          fragment.loadingDialog.dismiss();
        }
      }
    }else{
      fragment.loading = false;
      if(fragment.loadingDialog!=null){
        fragment.loadingDialog.dismiss();
      }
    }

  }

}
