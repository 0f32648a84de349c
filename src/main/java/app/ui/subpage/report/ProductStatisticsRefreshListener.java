/*
 * Click handler that ignores the clicked view. Its only action is to call the
 * ProductStatisticsActivity's logoutToLogin method.
 */
package app.ui.subpage.report;

import android.view.View;

class ProductStatisticsRefreshListener implements View.OnClickListener {
    final ProductStatisticsActivity activity;

    ProductStatisticsRefreshListener(ProductStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logoutToLogin();
    }
}
