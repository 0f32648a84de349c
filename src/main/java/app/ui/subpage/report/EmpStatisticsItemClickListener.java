/*
 * Opens the per-employee statistics detail screen when a row of the employee statistics list is
 * tapped. It passes the activity's current date selection and the tapped row's employee data as
 * intent extras.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.statistics.EmpSalesExSummary;

class EmpStatisticsItemClickListener implements AdapterView.OnItemClickListener {
    final EmpStatisticsActivity activity;

    EmpStatisticsItemClickListener(EmpStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter's item at the tapped position is cast to EmpSalesExSummary, so the list must
        // be backed by those objects or this throws ClassCastException.
        EmpSalesExSummary empSalesExSummary = (EmpSalesExSummary) adapterView.getItemAtPosition(i);
       // The detail screen reads these extra keys; the employee id is sent under employeeSerial,
       // and the date is read from the activity's selectedDate at tap time.
       this.activity.startActivity(new Intent(this.activity, EmpStatisticsDetailActivity.class)
                .putExtra("dateFrom", this.activity.selectedDate)
                .putExtra("dateType", this.activity.dateType)
                .putExtra("empName", empSalesExSummary.getEmpName())
                .putExtra("sumCount", empSalesExSummary.getSumCount())
                .putExtra("employeeSerial", empSalesExSummary.getEmpId()));

    }
}
