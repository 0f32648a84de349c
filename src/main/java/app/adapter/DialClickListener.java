/*
 * Phone-icon handler for a reservation row. It records a tracking event, then starts an
 * ACTION_DIAL intent with a tel: URI of the customer's mobile, which opens the dialer with the
 * number filled in rather than placing the call.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.BeautyApplication;
import app.ui.subpage.PageType;

//拨打电话
class DialClickListener implements View.OnClickListener {
    final ReserveAdapter adapter;
    final int position;

    DialClickListener(ReserveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BeautyApplication.getInstance().trackEvent(PageType.Subscribe_Phone, "");
        Intent intent = new Intent(Intent.ACTION_DIAL);   //意图对象：动作 + 数据
        Uri data = Uri.parse("tel:" + adapter.reserves.get(position).getUserMobile());
        intent.setData(data);
        adapter.context.startActivity(intent);
    }
}
