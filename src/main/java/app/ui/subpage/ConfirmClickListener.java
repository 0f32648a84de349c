/*
 * Confirm handler for DataSelectActivity: it does nothing but toast until a time slot is chosen,
 * then returns the date and time and closes the screen.
 */
package app.ui.subpage;

import android.content.Intent;
import android.view.View;

import app.util.StringUtil;

class ConfirmClickListener implements View.OnClickListener
{
  final DataSelectActivity activity;

  ConfirmClickListener(DataSelectActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    if (StringUtil.isEmpty(this.activity.nowTime))
    {
      this.activity.showToast3("请选择预约时间");
      return;
    }
    // Result code 1 carries extra "time", the selected full date and the slot joined by one space,
    // so date D and slot T give "D T".
    this.activity.setResult(1, new Intent().putExtra(
        "time", this.activity.selectedFullDate + " " + this.activity.nowTime));
    this.activity.finishWithAnimation();
  }
}
