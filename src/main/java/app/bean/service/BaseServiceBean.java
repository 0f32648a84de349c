/*
 * Abstract holder of a request id and a transaction number as protected Strings with public
 * accessors. Because it is abstract, it is only instantiated through a subclass, and subclasses
 * may write both fields directly without the setters.
 */
package app.bean.service;

import java.io.Serializable;

/**
 * <p>Title: BaseServiceBean</p>
 * <p>Description: 基础业务Bean(请求/请求码)</p>
 */
public abstract class BaseServiceBean implements Serializable {

    protected String requestId;
    protected String transNo;
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }
}
