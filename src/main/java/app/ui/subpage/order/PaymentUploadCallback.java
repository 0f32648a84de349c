package app.ui.subpage.order;

import android.util.Log;

import org.json.JSONObject;

class PaymentUploadCallback implements com.i.a.c.l {
    final PaymentActivity paymentActivity;

    PaymentUploadCallback(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    /**
     * This only logs, choosing the success or failure message by arg1.c(). Nothing else reacts.
     */
    @Override
    public void a(String arg0, com.i.a.b.g arg1, JSONObject arg2) {
        if (arg1.c()) {
            Log.i("main", "上传成功");
        } else {
            Log.i("main", "上传失败" + arg1.h);
        }
    }
}
