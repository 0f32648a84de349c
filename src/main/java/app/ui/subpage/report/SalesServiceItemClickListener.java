/*
 * Opens the service statistics screen with the fragment's date and date type when a row is tapped.
 * The tapped position and row are not used, so every row leads to the same screen.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SalesServiceItemClickListener implements AdapterView.OnItemClickListener {
    final SalesSumServiceFragment fragment;

    SalesServiceItemClickListener(SalesSumServiceFragment salesSumServiceFragment) {
        this.fragment = salesSumServiceFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), ServiceStatisticsActivity.class).putExtra("dateFrom", this.fragment.date).putExtra("dateType", this.fragment.dateType));
    }
}
