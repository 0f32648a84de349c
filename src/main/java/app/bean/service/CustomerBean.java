/*
 * Adds no members; it is BaseCustomer under this type name, marked Serializable.
 */
package app.bean.service;

import java.io.Serializable;

public class CustomerBean extends BaseCustomer implements Serializable {

}
