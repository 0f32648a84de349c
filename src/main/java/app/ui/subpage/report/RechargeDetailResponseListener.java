/*
 * Turns the recharge detail response into per-date rows for the fragment's list. After the
 * auto-logout check, a success flag leads to parsing obj.salesSummary into ReportDetail rows, with
 * the largest recharge count as the adapter maximum and the count for the fragment's date as the
 * shown total. A failure flag or any exception resets the fragment, and the loading indicator is
 * dismissed on every path.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.bean.statistics.ReportDetail;
import app.bean.statistics.SalesSummary;
import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONObject;

class RechargeDetailResponseListener implements com.android.volley.Response.Listener<String> {
    final SalesSumRechargeDetailFragment fragment;

    RechargeDetailResponseListener(SalesSumRechargeDetailFragment salesSumRechargeDetailFragment) {
        this.fragment = salesSumRechargeDetailFragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", response);
        try {
            // An empty body leaves the current rows untouched; only the finally block runs.
            if (!DataUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                fragment.checkAutoLogout(json);
                // A missing success key throws and lands in the catch, which resets the fragment
                // without a toast.
                if (json.getString("success").equals("true")) {
                    // obj holds JSON as a string, so it is parsed a second time before
                    // salesSummary is read.
                    List<SalesSummary> salesSummaries = fragment.gson.fromJson(new JSONObject(json.getString("obj")).getString("salesSummary"), new SalesSummaryListTypeToken(this).getType());
                    if (fragment.details != null) {
                        fragment.details.clear();
                    }
                    // The first entry sets maxAmount outright, replacing any earlier response's
                    // value; later entries only raise it, e.g. counts 3, 8, 5 give 8. An empty
                    // list keeps the previous maximum.
                    int i = 0;
                    Double valueOf = Double.valueOf(0.0d);
                    for (SalesSummary salesSummary : salesSummaries) {
                        if (i > 0) {
                            if (fragment.maxAmount < salesSummary.getRechargeSaleCount()) {
                                fragment.maxAmount = salesSummary.getRechargeSaleCount();
                            }
                        } else {
                            fragment.maxAmount = salesSummary.getRechargeSaleCount();
                        }
                        ReportDetail reportDetail = new ReportDetail();
                        reportDetail.setKey(salesSummary.getStatisticalDate());
                        reportDetail.setValue(salesSummary.getRechargeSaleCount());
                        // The last entry whose statistical date is a prefix of the fragment's date
                        // sets the total; with no match it stays 0.0.
                        if (fragment.date.startsWith(salesSummary.getStatisticalDate())) {
                            valueOf = salesSummary.getRechargeSaleCount();
                        }
                        fragment.details.add(reportDetail);
                        i++;
                    }
                    fragment.showTotalAmount(valueOf);
                    fragment.detailAdapter.setMaxValue(fragment.maxAmount);
                    fragment.detailAdapter.setItems(fragment.details);
                    fragment.detailAdapter.notifyDataSetChanged();
                } else {
                    fragment.reset();
                    String msg = json.getString("msg");
                    if (!DataUtils.isEmpty(msg)) {
                        DialogHelper.showToast(fragment.getActivity(), msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.reset();
        } finally {
            fragment.dismissLoading();
        }
    }
}
