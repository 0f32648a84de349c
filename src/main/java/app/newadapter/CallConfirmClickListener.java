/*
 * Click handler that asks for confirmation before a call, showing the customer's mobile number in
 * a confirm dialog.
 */
package app.newadapter;

import android.view.View;

import app.util.DialogHelper;

class CallConfirmClickListener implements View.OnClickListener {

    final ClientListAdapter adapter;
    final int position;

    CallConfirmClickListener(ClientListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The dialog gets a CallConfirmDialogListener that reads adapter and position back from
        // this object; the last argument is passed as null.
        DialogHelper.showConfirmDialog(adapter.context, "确认通话吗", adapter.customers.get(position).getMobile(), new CallConfirmDialogListener(this), null);
    }

}
