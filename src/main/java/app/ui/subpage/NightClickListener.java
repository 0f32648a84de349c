/*
 * Switches the time grid of DataSelectActivity to the night shift by hiding the day icon, showing
 * the night icon and redrawing the adapter with shift 2.
 */
package app.ui.subpage;

import android.util.Log;
import android.view.View;

class NightClickListener implements View.OnClickListener
{
  final DataSelectActivity activity;

  NightClickListener(DataSelectActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.dayIcon.setVisibility(View.INVISIBLE);
    this.activity.nightIcon.setVisibility(View.VISIBLE);
    this.activity.timeAdapter.setShift(2);
    // As for the day shift, the highlighted slot is cleared and the stored chosen slots are passed
    // again, so the redraw marks them under the new shift.
    this.activity.timeAdapter.setSelected("");
    this.activity.timeAdapter.setSelectedSlots(this.activity.selectedTimes);
    Log.i("main", "times night " + this.activity.gson.toJson(this.activity.selectedTimes));
    this.activity.timeAdapter.notifyDataSetChanged();
  }
}
