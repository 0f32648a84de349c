/*
 * Error callback for PerformanceProjFragment: it dismisses any loading dialog, clears the loading
 * flag, prints the stack trace and shows a network-failure toast.
 */
package app.ui.fragment;

import com.android.volley.VolleyError;

import app.util.DialogHelper;

class PerformanceProjErrorListener implements com.android.volley.Response.ErrorListener {
  final PerformanceProjFragment fragment;

  PerformanceProjErrorListener(PerformanceProjFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if(fragment.loadingDialog!=null){
      fragment.loadingDialog.dismiss();
    }
    fragment.loading = false;
    error.printStackTrace();
    DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
  }

}
