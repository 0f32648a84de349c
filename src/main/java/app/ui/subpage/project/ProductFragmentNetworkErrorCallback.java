/*
 * Volley error handler for ProductFragment: it closes loadingDialog when one exists and shows a
 * network-failure toast on the fragment's activity.
 */
package app.ui.subpage.project;

import app.util.DialogHelper;

class ProductFragmentNetworkErrorCallback implements com.android.volley.Response.ErrorListener {
    final ProductFragment fragment;

    ProductFragmentNetworkErrorCallback(ProductFragment productfragment) {
        this.fragment = productfragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // loadingDialog may be null here; the check then skips the dismiss but still shows the
        // toast.
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.dismiss();
        }
        DialogHelper.showToast(this.fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
