package app.bean;

import java.io.Serializable;

/**
 * 回复人
 */
public class FromUser implements Serializable {
}
