/*
 * Gson type token for List<CustomerBean>; ServiceDetailsCustomerListener passes its getType to
 * fromJson to get a typed customer list.
 */
package app.newui;

import app.bean.service.CustomerBean;

import java.util.List;

class ServiceDetailsCustomerListType extends com.google.gson.reflect.TypeToken<List<CustomerBean>> {

    final ServiceDetailsCustomerListener outer;

    ServiceDetailsCustomerListType(ServiceDetailsCustomerListener outer) {
        super();
        this.outer = outer;
    }
}
