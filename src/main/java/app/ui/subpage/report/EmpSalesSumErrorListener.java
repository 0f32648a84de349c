package app.ui.subpage.report;

import app.util.DialogHelper;

class EmpSalesSumErrorListener implements com.a.a.t.a_2 {
    final SalesSumEmpFragment fragment;

    EmpSalesSumErrorListener(SalesSumEmpFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On network failure this dismisses loading and clears the chart, then shows a fixed message.
     */
    @Override
    public void a(com.a.a.y error) {
        fragment.dismissLoading();
        fragment.showEmptyChart();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
