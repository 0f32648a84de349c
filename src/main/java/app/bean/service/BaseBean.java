package app.bean.service;

import java.io.Serializable;

/**
 * 业务Bean基类
 */
public class BaseBean implements Serializable {
}
