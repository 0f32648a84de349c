package app.newui;

import app.bean.CustomerExBean;

import java.util.List;

/**
 * Subclassing keeps List<CustomerExBean> in the class signature, where reflection can read it.
 */
class ListTypeToken extends com.d.a.c.a_2<List<CustomerExBean>> {

    final ListResponseListener outer;

    ListTypeToken(ListResponseListener outer){
        super();
        this.outer = outer;
    }
}
