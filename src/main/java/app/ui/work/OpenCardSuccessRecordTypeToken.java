/*
 * Gson type token whose getType() lets fromJson decode a single BuyReCardRecordBean.
 */
package app.ui.work;

import app.bean.BuyReCardRecordBean;

class OpenCardSuccessRecordTypeToken extends com.google.gson.reflect.TypeToken<BuyReCardRecordBean> {
    final OpenTheCardSuccessfulActivity activity;

    OpenCardSuccessRecordTypeToken(OpenTheCardSuccessfulActivity activity) {
        this.activity = activity;
    }
}
