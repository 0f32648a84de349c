/*
 * Click handler that passes the mobile number of the customer at a fixed position to
 * DeviceUtil.sendMessage.
 */
package app.newadapter;

import android.view.View;

import app.util.DeviceUtil;

class CallClickListener implements View.OnClickListener {

    final ClientListAdapter adapter;
    final int position;

    CallClickListener(ClientListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // Any exception from the lookup or the send is caught and its stack trace printed, so the
        // click never throws.
        try {
            DeviceUtil.sendMessage(adapter.context, adapter.customers.get(position).getMobile());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
