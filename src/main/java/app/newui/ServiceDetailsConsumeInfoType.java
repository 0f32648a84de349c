/*
 * Gson type token for a single ConsumeInfo, used by ServiceDetailsConsumeInfoListener when
 * deserializing the result field.
 */
package app.newui;

import app.bean.ConsumeInfo;

class ServiceDetailsConsumeInfoType extends com.google.gson.reflect.TypeToken<ConsumeInfo> {

    final ServiceDetailsConsumeInfoListener outer;

    ServiceDetailsConsumeInfoType(ServiceDetailsConsumeInfoListener outer) {
        super();
        this.outer = outer;
    }
}
