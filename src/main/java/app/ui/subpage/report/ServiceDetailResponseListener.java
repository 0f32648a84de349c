/*
 * Turns the service detail response into per-date rows for the fragment's list. After the
 * auto-logout check, a success flag leads to parsing obj.salesSummary into ReportDetail rows keyed
 * by statistical date, with the largest service count as the adapter maximum and the count for the
 * fragment's date as the shown total. A failure flag or any exception resets the fragment, and the
 * loading indicator is dismissed on every path.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.statistics.ReportDetail;
import app.bean.statistics.SalesSummary;
import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONObject;

class ServiceDetailResponseListener implements com.android.volley.Response.Listener<String> {
    final SalesSumServiceDetailFragment fragment;

    ServiceDetailResponseListener(SalesSumServiceDetailFragment salesSumServiceDetailFragment) {
        this.fragment = salesSumServiceDetailFragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", "salse service sum \n" + response);
        try {
            // An empty body leaves the current rows untouched; only the finally block runs.
            if (!DataUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                this.fragment.checkAutoLogout(json);
                // A missing success key throws and lands in the catch, which resets the fragment
                // without a toast.
                if (json.getString("success").equals("true")) {
                    List<SalesSummary> salesSummaries = this.fragment.gson.fromJson(new JSONObject(json.getString("obj")).getString("salesSummary"), new ServiceSummaryListTypeToken(this).getType());
                    // Rows from the previous response are dropped before this response's rows are
                    // added.
                    this.fragment.details.clear();
                    int i = 0;
                    Double valueOf = Double.valueOf(0.0d);
                    for (SalesSummary salesSummary : salesSummaries) {
                        // The first entry sets maxAmount outright; later entries only raise it,
                        // e.g. counts 2, 9, 4 give 9. An empty list keeps the previous maximum.
                        if (i > 0) {
                            if (this.fragment.maxAmount < salesSummary.getServiceSaleCount()) {
                                this.fragment.maxAmount = salesSummary.getServiceSaleCount();
                            }
                        } else {
                            this.fragment.maxAmount = salesSummary.getServiceSaleCount();
                        }
                        ReportDetail reportDetail = new ReportDetail();
                        reportDetail.setKey(salesSummary.getStatisticalDate());
                        reportDetail.setValue(salesSummary.getServiceSaleCount());
                        // The last entry whose statistical date is a prefix of the fragment's date
                        // sets the total; with no match it stays 0.0.
                        if (this.fragment.date.startsWith(salesSummary.getStatisticalDate())) {
                            valueOf = salesSummary.getServiceSaleCount();
                        }
                        this.fragment.details.add(reportDetail);
                        i++;
                    }
                    this.fragment.showTotalAmount(valueOf);
                    this.fragment.detailAdapter.setMaxValue(this.fragment.maxAmount);
                    this.fragment.detailAdapter.setItems(this.fragment.details);
                    this.fragment.detailAdapter.notifyDataSetChanged();
                } else {
                    this.fragment.reset();
                    String msg = json.getString("msg");
                    if (!DataUtils.isEmpty(msg)) {
                        DialogHelper.showToast(this.fragment.getActivity(), msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.reset();
        } finally {
            fragment.dismissLoading();
        }
    }
}
