/*
 * Sends the tapped staff member back to whoever started SelectSalerActivity, using result code
 * 1002 and the extras empId, empName, userId and id, then finishes.
 */
package app.ui.work;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SalerItemClickListener implements AdapterView.OnItemClickListener {

    final SelectSalerActivity activity;

    SalerItemClickListener(SelectSalerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped. Staff rows are offset by one, so position 3 reads adapter staff
        // index 2.
        if(position != 0) {
            Intent intent = new Intent(activity, AddSaler.class);
            intent.putExtra("empId",activity.salerAdapter.getStaff(position - 1).getEmpId());
            intent.putExtra("empName",activity.salerAdapter.getStaff(position - 1).getRealName());
            intent.putExtra("userId",activity.salerAdapter.getStaff(position - 1).getId());
            intent.putExtra("id", activity.salerAdapter.getStaff(position - 1).getEmpSerial());
            activity.setResult(1002, intent);
            activity.finish();
        }
    }

}
