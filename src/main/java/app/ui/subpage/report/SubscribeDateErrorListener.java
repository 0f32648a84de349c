package app.ui.subpage.report;

import app.util.DialogHelper;

import com.a.a.t.a_2;
import com.a.a.y;

/**
 * Dismisses loading, then shows the network-failure toast.
 */
class SubscribeDateErrorListener implements a_2 {
    final SubscribeDateAnalysisFragment fragment;

    SubscribeDateErrorListener(SubscribeDateAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(y error) {
        fragment.dismissLoading();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
