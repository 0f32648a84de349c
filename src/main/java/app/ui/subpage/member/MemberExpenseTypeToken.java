package app.ui.subpage.member;

import app.bean.DT_Order_Service;

import java.util.List;

class MemberExpenseTypeToken extends com.d.a.c.a_2<List<DT_Order_Service>> {
	final MemberExpenseResponseListener listener ;
	MemberExpenseTypeToken(MemberExpenseResponseListener responseListener) {
		this.listener = responseListener; 
	}

}
