/*
 * Gson type token for one RechargeCardConsumeRecordExxBean. The top-up success response uses it to
 * decode its obj field.
 */
package app.ui.work;

import app.bean.RechargeCardConsumeRecordExxBean;

class RechargeRecordTypeToken extends com.google.gson.reflect.TypeToken<RechargeCardConsumeRecordExxBean> {
    final TopUpSuccessResponseListener listener;

    RechargeRecordTypeToken(TopUpSuccessResponseListener listener) {
        this.listener = listener;
    }
}
