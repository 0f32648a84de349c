/*
 * Applies the unit price typed into the ServiceOrderAdapter popup. It parses the edit field, shows
 * the value on the row, and writes it into the service object held by the owning activity. For the
 * add and update screens it then puts that object back into the order and refreshes the totals.
 * The adapter's mode picks which activity is used, the same one its constructor set.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import app.bean.DT_Order_Service;
import app.bean.DT_Order_Service_Emp;
import app.util.DataUtils;
import app.util.UiHelper;

class PriceConfirmListener implements View.OnClickListener {
    private final ServiceOrderAdapter adapter;
    final DT_Order_Service service;
    final View priceView;

    PriceConfirmListener(final ServiceOrderAdapter adapter,
            View priceView, DT_Order_Service service) {
        this.adapter = adapter;
        this.priceView = priceView;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        double totalPrice = 0;
        // The field accepts only digits and a decimal point, so empty text or a lone "." would
        // make Double.parseDouble throw. In those cases totalPrice stays 0 and the row text is
        // left unchanged.
        if (!DataUtils.isEmpty(adapter.goodsEditText.getText().toString())
                && !adapter.goodsEditText.getText().toString().equals(".")) {
            totalPrice = Double.parseDouble(adapter.goodsEditText.getText()
                    .toString());
            ((TextView) priceView).setText("¥"
                    + DataUtils.formatOneDecimal(totalPrice));
        }
        DT_Order_Service mos;
        if (adapter.mode == 1) {
            mos = adapter.addActivity.findService(service.getServiceId());
        } else if (adapter.mode == 2) {
            mos = adapter.detailsActivity.findOrderService(service.getServiceId());
        } else {
            mos = adapter.updateActivity.findOrderService(service
                    .getServiceId());
        }
        // The same value, for example 12.5, becomes the unit price of the service and the amount
        // of each of its employee entries.
        mos.setPayUnitPrice(totalPrice);
        for (DT_Order_Service_Emp ose : mos.getOrderSeviceEmp()) {
            ose.setAmount(totalPrice);
        }

        // Mode 2, the details screen, gets no write-back and no refresh; only the popup is
        // dismissed below.
        if (adapter.mode == 1) {
            adapter.addActivity.order.getOrderService().set(
                    adapter.addActivity.indexOfService(mos.getServiceId()),
                    mos);
            adapter.addActivity
                    .showPerformances(adapter.addActivity.order
                            .getOrderService());
            adapter.addActivity.updateTotals();
            UiHelper.hideKeyboard(adapter.goodsEditText, adapter.addActivity);
        } else if (adapter.mode != 2) {
            adapter.updateActivity.order
                    .getOrderService()
                    .set(adapter.updateActivity.indexOfService(mos
                            .getServiceId()), mos);
            adapter.updateActivity
                    .setOrderServices(adapter.updateActivity.order
                            .getOrderService());
            adapter.updateActivity.updateTotal();
            UiHelper.hideKeyboard(adapter.goodsEditText, adapter.updateActivity);
        }
        // popupWindow is not cleared here, so the next showPriceEditor reuses this same window.
        adapter.popupWindow.dismiss();
    }
}
