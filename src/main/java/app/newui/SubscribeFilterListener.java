/*
 * Applies a picked filter entry to the subscribe fragment. It maps the position to a status code,
 * reloads from page 1 and shows item.b in the service type label.
 */
package app.newui;

class SubscribeFilterListener implements com.l.a.e.a_2 {

    final ClientSubscribeFragment activity;

    SubscribeFilterListener(ClientSubscribeFragment activity){
        this.activity = activity;
    }

    @Override
    public void a(com.l.a.a_2 item, int position) {
        // For example, position 3 sets status 99. A position above 6 leaves status unchanged but
        // still triggers the reload.
        switch (position){
            case 0: activity.status = -1; break;
            case 1: activity.status = 1; break;
            case 2: activity.status = 0; break;
            case 3: activity.status = 99; break;
            case 4: activity.status = 98; break;
            case 5: activity.status = 3; break;
            case 6: activity.status = 6; break;
        }
        activity.page = 1;
        activity.loadRecords();
        activity.serviceTypeText.setText(item.b);
    }
}
