package app.ui.subpage.report;

import app.bean.ReserveRankEmp;

import java.util.List;

class ReserveRankEmpListToken extends com.d.a.c.a_2<List<ReserveRankEmp>> {
    final SubscribeRankResponseListener owner;

    ReserveRankEmpListToken(SubscribeRankResponseListener owner) {
        this.owner = owner;
    }
}
