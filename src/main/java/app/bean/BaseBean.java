package app.bean;

import java.io.Serializable;

/**
 * Bean基类
 */
public class BaseBean implements Serializable {
}
