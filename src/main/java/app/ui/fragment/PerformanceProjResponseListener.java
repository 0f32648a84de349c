/*
 * Turns a paged project reply into ShopProjectBean objects for PerformanceProjFragment, once
 * checkAutoLogout has seen it. The loading dialog is dismissed before parsing starts and again in
 * finally, and loading is cleared whether or not parsing succeeds.
 */
package app.ui.fragment;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles paged project results for PerformanceProjFragment.
 */
class PerformanceProjResponseListener implements com.android.volley.Response.Listener<String> {
  final PerformanceProjFragment fragment;

  PerformanceProjResponseListener(PerformanceProjFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(String data) {
    Log.i("search", data);
    if(fragment.loadingDialog!=null){
      fragment.loadingDialog.dismiss();
    }
    if (!DataUtils.isEmpty(data)) {
      try {
        JSONObject obj = new JSONObject(data);
        fragment.checkAutoLogout(obj);
        if (obj.getString("success").equals("true")) {
          String beauticians = obj.getString("rows");
          // Only a non-blank "rows" reaches addProjects; a blank one leaves the current list and
          // the page counter as they are.
          if(!DataUtils.isEmpty(beauticians)){
            fragment.projects.clear();
            fragment.projects = fragment.gson.fromJson(beauticians,
                new PerformanceProjTypeToken(this).getType());
            
            
            fragment.addProjects(fragment.projects);
            // The page counter advances only for a non-empty page, so 5 projects move pageIndex
            // from 2 to 3.
            if(fragment.projects!=null&&fragment.projects.size()>0){
              fragment.pageIndex ++;
            }
          }
        }else{
          DialogHelper.showToast(fragment.getActivity(),obj.getString("msg"));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }finally{
        if(fragment.loadingDialog!=null){
          fragment.loadingDialog.dismiss();
        }
      fragment.loading = false;
      }
    } else {
      fragment.loading = false;
    }

  }

}
