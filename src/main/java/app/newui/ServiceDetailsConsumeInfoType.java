package app.newui;

import app.bean.ConsumeInfo;

/**
 * Subclassing keeps ConsumeInfo in the generic superclass signature.
 */
class ServiceDetailsConsumeInfoType extends com.d.a.c.a_2<ConsumeInfo> {

    final ServiceDetailsConsumeInfoListener outer;

    ServiceDetailsConsumeInfoType(ServiceDetailsConsumeInfoListener outer) {
        super();
        this.outer = outer;
    }
}
