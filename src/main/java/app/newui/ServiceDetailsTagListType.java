/*
 * Gson type token for List<Tag>, consumed by ServiceDetailsTagListener when parsing project types.
 */
package app.newui;

import app.bean.Tag;

import java.util.List;

class ServiceDetailsTagListType extends com.google.gson.reflect.TypeToken<List<Tag>> {

    final ServiceDetailsTagListener outer;

    ServiceDetailsTagListType(ServiceDetailsTagListener outer) {
        super();
        this.outer = outer;
    }
}
