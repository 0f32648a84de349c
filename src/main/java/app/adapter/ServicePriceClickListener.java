/*
 * Opens the ServiceOrderAdapter price editor for the service at the captured position. It passes
 * the row's price view so the confirmed price can be written back to it.
 */
package app.adapter;

import android.view.View;

class ServicePriceClickListener implements View.OnClickListener {
    private final ServiceOrderAdapter adapter;
    final int position;
    final ServiceOrderAdapter.ServiceViewHolder holder;

    ServicePriceClickListener(final ServiceOrderAdapter adapter,
            int position, ServiceOrderAdapter.ServiceViewHolder holder) {
        this.adapter = adapter;

        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens on the details screen (mode 2), or when the list was set as not
        // editable.
        if (adapter.editable && adapter.mode != 2) {
            adapter.showPriceEditor(adapter.services.get(position),
                    holder.priceView);
        }
    }
}
