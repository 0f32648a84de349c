/*
 * Opens SubscribeParticularsActivity for a tapped time-slot row. It passes a begin time and an end
 * time, both built from the fragment's date and the row's resDate, and sets flg to 1.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.bean.ReserveTrend;
import app.ui.subpage.SubscribeParticularsActivity;

class SubscribeTimeItemClickListener implements AdapterView.OnItemClickListener {
    final SubscribeTimeAnalysisFragment fragment;

    SubscribeTimeItemClickListener(SubscribeTimeAnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReserveTrend trend = (ReserveTrend) parent.getItemAtPosition(position);
        // Position 0 is skipped because SubscribeTimeResponseListener puts the synthetic total row
        // there.
        if (trend != null && position > 0) {
            String begaintime = fragment.date+" "+trend.getResDate();
            // The end time keeps the first three characters of resDate and appends 59. For
            // example, a resDate of 09:00 gives 09:59.
            String overtime = fragment.date+" "+trend.getResDate().substring(0,3)+"59";
            Log.d("aa",begaintime+" - "+overtime);
            fragment.startActivity(new Intent(fragment.getActivity(), SubscribeParticularsActivity.class)
                    .putExtra("begaintime", begaintime)
                    .putExtra("overtime", overtime)
                    .putExtra("flg",1));
        }
    }
}
