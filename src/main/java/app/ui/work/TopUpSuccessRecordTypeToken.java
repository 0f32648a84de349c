/*
 * Gson type token whose getType() lets fromJson decode one BuyReCardRecordBean.
 */
package app.ui.work;

import app.bean.BuyReCardRecordBean;

class TopUpSuccessRecordTypeToken extends com.google.gson.reflect.TypeToken<BuyReCardRecordBean> {
    final TopUpSuccessfulActivity activity;

    TopUpSuccessRecordTypeToken(TopUpSuccessfulActivity activity) {
        this.activity = activity;
    }
}
