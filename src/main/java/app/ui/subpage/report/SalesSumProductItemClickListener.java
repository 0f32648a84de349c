/*
 * Opens ProductStatisticsActivity when a row in the product sales list is clicked. It passes the
 * fragment's date and dateType as the extras "dateFrom" and "dateType". The clicked position and
 * id do not change what is opened.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SalesSumProductItemClickListener implements AdapterView.OnItemClickListener {
    final SalesSumProductFragment fragment;

    SalesSumProductItemClickListener(SalesSumProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        /**进入产品销售统计*/
        Intent intent = new Intent(fragment.getActivity(), ProductStatisticsActivity.class);
        intent.putExtra("dateFrom", fragment.date);
        intent.putExtra("dateType", fragment.dateType);
        fragment.startActivity(intent);
    }
}
