/*
 * Gson type token for a list of CustomerReseve. Subclassing keeps the generic list type available
 * at runtime for fromJson.
 */
package app.newui;

import app.bean.CustomerReseve;

import java.util.List;

class ExpenseListTypeToken extends com.google.gson.reflect.TypeToken<List<CustomerReseve>> {

    final ExpenseResponseListener outer;

    ExpenseListTypeToken(ExpenseResponseListener outer){
        super();
        this.outer = outer;
    }
}
