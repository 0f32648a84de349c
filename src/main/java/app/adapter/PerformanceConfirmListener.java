package app.adapter;

import android.view.View;
import android.widget.TextView;

import app.bean.DT_Order_Service_Emp;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.UiHelper;

/**
 * Applies the amount typed in the performance popup to one service slot, as long as it does not
 * exceed the cap passed as maxAmount.
 */
class PerformanceConfirmListener implements View.OnClickListener {
    final PerformanceAdapter adapter;
    final View priceView;
    final double maxAmount;
    final int groupIndex;
    final int childIndex;

    PerformanceConfirmListener(PerformanceAdapter adapter, View view, double amount, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.priceView = view;
        this.maxAmount = amount;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View v) {

        double enterAmount = 0;
        // An empty field or a lone "." leaves enterAmount at 0, which then passes the check below
        // and stores 0.
        if (DataUtils.isEmpty(this.adapter.amountEdit.getText().toString())
                || (this.adapter.amountEdit.getText().toString().equals("."))) {


        } else {
            enterAmount = Double.parseDouble(this.adapter.amountEdit.getText().toString());
            // The price text changes only when compareDoubles ranks maxAmount at or above the
            // entry; with a cap of 100.0, typing 120 leaves the text unchanged and reaches the
            // toast below.
            if (DataUtils.compareDoubles(maxAmount, enterAmount) >= 0) {
                ((TextView) priceView).setText("¥" + DataUtils.formatOneDecimal(enterAmount));
            }
        }

        if (DataUtils.compareDoubles(maxAmount, enterAmount) >= 0) {

            // The slot is fetched from the activity's data and written back at the same indices,
            // so the activity's order, not just the row, holds the new amount.
            DT_Order_Service_Emp emp = adapter.activity.getServiceEmp(groupIndex, childIndex);
            emp.setAmount(enterAmount);

            adapter.activity.orderServices.get(groupIndex).getOrderSeviceEmp().set(childIndex, emp);
            adapter.popupWindow.dismiss();

            adapter.activity.logoutToLogin();
            UiHelper.hideKeyboard(adapter.amountEdit, adapter.activity);
        } else {
            DialogHelper.showToast(adapter.context, "业绩不能大于服务金额");
        }
    }
}
