/*
 * Gson type token carrying List<CustomerReseve>, so fromJson can build a typed list despite
 * generic erasure.
 */
package app.newui;

import app.bean.CustomerReseve;

import java.util.List;

class ClientSubscribeListType extends com.google.gson.reflect.TypeToken<List<CustomerReseve>> {

    final ClientSubscribeResultListener outer;

    ClientSubscribeListType(ClientSubscribeResultListener outer) {
        super();
        this.outer = outer;
    }
}
