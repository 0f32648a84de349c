/*
 * When a service group is expanded, loads that group's employee detail by group position and
 * service id. This happens only if the service recorded more than zero sales, so groups without
 * sales send no request.
 */
package app.ui.subpage.report;

import android.widget.ExpandableListView;

import app.bean.statistics.ServiceSalesExSummary;

class ServiceGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ServiceStatisticsActivity activity;

    ServiceGroupExpandListener(ServiceStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        ServiceSalesExSummary item = activity.services.get(groupPosition);
        if (item.getSalesTimes() > 0) {
            activity.loadEmployeeDetail(groupPosition, item.getServiceId());
        }
    }
}
