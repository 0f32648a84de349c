/*
 * Menu selection callback that maps the chosen position to a sort field name on
 * SubscribeRankEmpActivity. It then resets paging, reloads the ranking and sets orderByText from
 * the selected item's b field.
 */
package app.ui.subpage.report;

class RankTypeSelectListener implements com.l.a.e.a_2 {
    final SubscribeRankEmpActivity activity;

    RankTypeSelectListener(SubscribeRankEmpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.l.a.a_2 item, int position) {
        // Positions outside 0 to 5 keep the previous orderBy, but the page is still reset and the
        // data reloaded.
        switch (position) {
        case 0:
            activity.orderBy = "reservedCnt";
            break;
        case 1:
            activity.orderBy = "acceptedCnt";
            break;
        case 2:
            activity.orderBy = "waitCnt";
            break;
        case 3:
            activity.orderBy = "cancelCnt";
            break;
        case 4:
            activity.orderBy = "promisesBreakCnt";
            break;
        case 5:
            activity.orderBy = "completeCnt";
            break;
        }

        // The page is set to 1 before loadData, so the reload with the new order starts from the
        // first page.
        activity.page = 1;
        activity.loadData();
        activity.orderByText.setText(item.b);
    }
}
