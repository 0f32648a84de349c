package app.newui;

import app.bean.service.CustomerBean;

import java.util.List;

/**
 * Fixes the type argument to List<CustomerBean>, for gson.a in CustomerDataResponseListener.
 */
class CustomerListTypeToken2 extends
		com.google.gson.reflect.TypeToken<List<CustomerBean>> {
	final CustomerDataResponseListener parent;

	CustomerListTypeToken2(CustomerDataResponseListener customerDataResponseListener) {
		parent = customerDataResponseListener;
	}
}
