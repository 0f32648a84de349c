package app.ui.work;

import app.bean.UserTO;

import java.util.List;

/**
 * Subclassed so List<UserTO> stays readable at runtime.
 */
class SalerListTypeToken extends com.d.a.c.a_2<List<UserTO>> {

    final SalerListResponseListener listener;

    SalerListTypeToken(SalerListResponseListener listener) {
        this.listener = listener;
    }

}
