package app.bean;

import java.io.Serializable;

/**
 * 注册信息
 */
public class ReqRegisterInfo implements Serializable {
}
