/*
 * Error callback for PerformanceProdFragment: it dismisses the loading dialog if one is set,
 * clears the loading flag and shows a network-failure toast.
 */
package app.ui.fragment;

import com.android.volley.VolleyError;

import app.util.DialogHelper;

class PerformanceProdErrorListener implements com.android.volley.Response.ErrorListener {
  final PerformanceProdFragment fragment;

  PerformanceProdErrorListener(PerformanceProdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if(fragment.loadingDialog!=null){
      fragment.loadingDialog.dismiss();
    }
    fragment.loading = false;
    DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
  }

}
