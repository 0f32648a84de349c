package app.ui.subpage.order;

import android.util.Log;

import org.json.JSONObject;

class PaymentUploadCallback implements com.i.a.c.l {
    final PaymentActivity paymentActivity;

    PaymentUploadCallback(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    /**
     * This only logs, choosing the success or failure message by info.c(). Nothing else reacts.
     */
    @Override
    public void a(String key, com.i.a.b.g info, JSONObject response) {
        if (info.c()) {
            Log.i("main", "上传成功");
        } else {
            Log.i("main", "上传失败" + info.h);
        }
    }
}
