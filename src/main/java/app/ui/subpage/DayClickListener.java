/*
 * Switches the time grid of DataSelectActivity to the day shift by showing the day icon, hiding
 * the night icon and redrawing the adapter with shift 1.
 */
package app.ui.subpage;

import android.util.Log;
import android.view.View;

class DayClickListener implements View.OnClickListener
{
  final DataSelectActivity activity;

  DayClickListener(DataSelectActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.dayIcon.setVisibility(View.VISIBLE);
    this.activity.nightIcon.setVisibility(View.INVISIBLE);
    this.activity.timeAdapter.setShift(1);
    // The highlighted slot is cleared so a pick from the other shift is not shown, and the stored
    // chosen slots are handed over again before the redraw.
    this.activity.timeAdapter.setSelected("");
    this.activity.timeAdapter.setSelectedSlots(this.activity.selectedTimes);
    Log.i("main", "times day " + this.activity.gson.toJson(this.activity.selectedTimes));
    this.activity.timeAdapter.notifyDataSetChanged();
  }
}
