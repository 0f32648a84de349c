/*
 * Gson TypeToken for List<UserTO>, the type SalerListResponseListener uses to decode the result
 * field.
 */
package app.ui.work;

import app.bean.UserTO;

import java.util.List;

class SalerListTypeToken extends com.google.gson.reflect.TypeToken<List<UserTO>> {

    final SalerListResponseListener listener;

    SalerListTypeToken(SalerListResponseListener listener) {
        this.listener = listener;
    }

}
