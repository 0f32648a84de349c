/*
 * Volley error callback for the by-date reservation analysis: it dismisses the fragment's loading
 * indicator and shows a fixed network-failure toast.
 */
package app.ui.subpage.report;

import app.util.DialogHelper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SubscribeDateErrorListener implements ErrorListener {
    final SubscribeDateAnalysisFragment fragment;

    SubscribeDateErrorListener(SubscribeDateAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.dismissLoading();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
