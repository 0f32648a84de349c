/*
 * Gson type token for a list of LeaguerExBean. Subclassing TypeToken is what keeps the full
 * generic type available at runtime.
 */
package app.ui.subpage.order;

import app.bean.LeaguerExBean;

import java.util.List;

/**
 * 选择会员卡类型转换令牌
 */
 class ChoiceCardTypeToken extends com.google.gson.reflect.TypeToken<List<LeaguerExBean>> {
    final ChoiceCardResponseHandler responseHandler;

 ChoiceCardTypeToken(ChoiceCardResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
