/*
 * Saves the salesperson form of the AddSaler screen. When both the employee ID and the sales text
 * are filled, it copies the form values into the activity's employee object and returns that
 * object to the caller. Otherwise it only shows a toast asking for the missing information.
 */
package app.ui.work;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.util.DataUtils;
import app.util.UiHelper;

class AddSalerSaveClickListener implements View.OnClickListener {
    final AddSaler activity;

    AddSalerSaveClickListener(AddSaler activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if ((!DataUtils.isEmpty(this.activity.empIdView.getText().toString())) && (!DataUtils.isEmpty(this.activity.salesEdit.getText().toString()))) {
            this.activity.employee.setId(this.activity.salerId);
            this.activity.employee.setUserId(this.activity.userId);
            // Sales text that is not a number makes Double.valueOf throw NumberFormatException,
            // which nothing here catches. The same text also fills preSales below.
            this.activity.employee.setSales(Double.valueOf(this.activity.salesEdit.getText().toString()));
            this.activity.employee.setRank(Integer.valueOf(1));
            this.activity.employee.setEmpName(this.activity.empNameView.getText().toString());
            this.activity.employee.setEmpId(this.activity.empIdView.getText().toString());
            this.activity.employee.setShopSerial(this.activity.prefs.getString("shopId", ""));
            this.activity.employee.setPreSales(Double.valueOf(Double.parseDouble(this.activity.salesEdit.getText().toString())));
            Intent intent = new Intent();
            intent.putExtra("ems", this.activity.employee);
            // The caller gets result code 1001 with the employee under "ems". The keyboard is
            // hidden before finish.
            this.activity.setResult(1001, intent);
            UiHelper.hideActivityKeyboard(this.activity);
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "请将信息补充完整", Toast.LENGTH_SHORT).show();
        }
    }
}
