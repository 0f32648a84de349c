/*
 * Gson type token for a list of CustomerExBean, used by ListResponseListener to decode the
 * customer list.
 */
package app.newui;

import app.bean.CustomerExBean;

import java.util.List;

class ListTypeToken extends com.google.gson.reflect.TypeToken<List<CustomerExBean>> {

    final ListResponseListener outer;

    ListTypeToken(ListResponseListener outer){
        super();
        this.outer = outer;
    }
}
