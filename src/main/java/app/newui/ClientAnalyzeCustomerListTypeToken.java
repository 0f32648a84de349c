/*
 * Gson type token subclass that records List<CustomerBean> as its full generic type, which a plain
 * class literal would lose to erasure, and keeps the listener passed in.
 */
package app.newui;

import app.bean.service.CustomerBean;

import java.util.List;

/**
 * Fixes List<CustomerBean> as the result type for ClientAnalyzeCustomerListener.
 */
class ClientAnalyzeCustomerListTypeToken extends com.google.gson.reflect.TypeToken<List<CustomerBean>> {
    final ClientAnalyzeCustomerListener listener;

    ClientAnalyzeCustomerListTypeToken(ClientAnalyzeCustomerListener listener) {
        super();
        this.listener = listener;
    }
}
