/*
 * Gson type token for List<ReserveRankEmp>, which SubscribeRankResponseListener uses to parse the
 * ranking result array.
 */
package app.ui.subpage.report;

import app.bean.ReserveRankEmp;

import java.util.List;

class ReserveRankEmpListToken extends com.google.gson.reflect.TypeToken<List<ReserveRankEmp>> {
    final SubscribeRankResponseListener owner;

    ReserveRankEmpListToken(SubscribeRankResponseListener owner) {
        this.owner = owner;
    }
}
