/*
 * Volley error callback for LatestWorksFragment that ends the works grid's pull-to-refresh, logs
 * the stack trace and shows a network-failure toast.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class LatestWorksErrorListener implements com.android.volley.Response.ErrorListener {

    final LatestWorksFragment fragment;

    LatestWorksErrorListener(LatestWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The refresh state is ended first so the grid does not stay in its refreshing state after
        // the failed request.
        fragment.worksGrid.onRefreshComplete();
        error.printStackTrace();
        DialogHelper.showToast(fragment.getActivity(),"网络连接失败,请检查网络后重试");
    }
}
