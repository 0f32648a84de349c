/*
 * Handles a failed Volley request for the all-works grid: it ends the grid's pull-to-refresh state
 * so the grid can be pulled again, prints the error and shows a network-failure toast.
 */
package app.ui.subpage.staff;

import app.util.DialogHelper;

class AllWorksErrorListener implements com.android.volley.Response.ErrorListener {
    final AllWorksFragment fragment;

    AllWorksErrorListener(AllWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.fragment.worksGrid.onRefreshComplete();
        error.printStackTrace();
        DialogHelper.showToast(this.fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
