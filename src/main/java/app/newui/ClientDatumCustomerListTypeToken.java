/*
 * Gson type token for List<CustomerBean>. The subclass keeps the element type at runtime, and the
 * token holds its CustomerDataResponseListener.
 */
package app.newui;

import app.bean.service.CustomerBean;

import java.util.List;

class ClientDatumCustomerListTypeToken extends
		com.google.gson.reflect.TypeToken<List<CustomerBean>> {
	final CustomerDataResponseListener parent;

	ClientDatumCustomerListTypeToken(CustomerDataResponseListener customerDataResponseListener) {
		parent = customerDataResponseListener;
	}
}
