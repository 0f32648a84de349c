package app.ui.subpage.report;

import app.util.DialogHelper;

class SalesSumErrorListener implements com.a.a.t.a_2 {
    final SalesSumFragment fragment;

    SalesSumErrorListener(SalesSumFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On network failure this dismisses loading and empties the chart, then shows a fixed message.
     */
    @Override
    public void a(com.a.a.y error) {
        fragment.dismissLoading();
        fragment.showEmptyChart();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
