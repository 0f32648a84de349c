/*
 * Gson TypeToken whose getType() gives RechargeCardConsumeRecordExxBean. CardInfoListener uses it
 * to decode the obj field.
 */
package app.ui.work;

import app.bean.RechargeCardConsumeRecordExxBean;

class CardInfoTypeToken extends com.google.gson.reflect.TypeToken<RechargeCardConsumeRecordExxBean> {

    final CardInfoListener listener;

    CardInfoTypeToken(CardInfoListener listener) {
        this.listener = listener;
    }

}
