/*
 * Gson type token for List<DT_Order_Service>, used to deserialize expense rows; it only stores the
 * listener that created it.
 */
package app.ui.subpage.member;

import app.bean.DT_Order_Service;

import java.util.List;

class MemberExpenseTypeToken extends com.google.gson.reflect.TypeToken<List<DT_Order_Service>> {
	final MemberExpenseResponseListener listener ;
	MemberExpenseTypeToken(MemberExpenseResponseListener responseListener) {
		this.listener = responseListener; 
	}

}
