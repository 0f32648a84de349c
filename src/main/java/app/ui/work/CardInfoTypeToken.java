package app.ui.work;

import app.bean.RechargeCardConsumeRecordExxBean;

/**
 * Subclassed so the generic argument RechargeCardConsumeRecordExxBean stays readable at runtime.
 */
class CardInfoTypeToken extends com.d.a.c.a_2<RechargeCardConsumeRecordExxBean> {

    final CardInfoListener listener;

    CardInfoTypeToken(CardInfoListener listener) {
        this.listener = listener;
    }

}
