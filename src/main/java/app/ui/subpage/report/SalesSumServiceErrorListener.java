package app.ui.subpage.report;

import app.util.DialogHelper;

import com.a.a.t.a_2;
import com.a.a.y;

/**
 * On a request error, hides loading and clears the chart before showing the network-failure toast.
 */
class SalesSumServiceErrorListener implements a_2 {
    final SalesSumServiceFragment fragment;

    SalesSumServiceErrorListener(SalesSumServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(y error) {
        fragment.dismissLoading();
        fragment.resetChart();
        DialogHelper.showToast(fragment.getActivity(),"网络连接失败,请检查网络后重试");
    }
}
