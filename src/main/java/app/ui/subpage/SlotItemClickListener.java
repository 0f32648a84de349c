/*
 * Item tap handler for the time slot grid of DataSelectActivity: it accepts only real rows whose
 * status text is "0", then makes that slot the current time and highlights it.
 */
package app.ui.subpage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.util.StringUtil;

import com.rentelor.beautyorder.R;

class SlotItemClickListener implements AdapterView.OnItemClickListener
{
  final DataSelectActivity activity;

  SlotItemClickListener(DataSelectActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id)
  {
    // Rows reporting id -1 are ignored before any view lookup.
    if (id == -1)
      return;
    // only slots whose status is "0" can be picked
    String status = ((TextView) view.findViewById(R.id.tv_status)).getText()
        .toString();
    if ((StringUtil.isEmpty(status)) || (!"0".equals(status)))
      return;
    // The item value is the time string itself; stored as nowTime, it is what the confirm button
    // later checks and sends back.
    String time = (String) parent.getItemAtPosition(position);
    if (!StringUtil.isEmpty(time))
    {
      activity.nowTime = time;
      activity.timeAdapter.setSelected(time);
      activity.timeAdapter.notifyDataSetChanged();
    }
  }
}
