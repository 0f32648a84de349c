/*
 * Opens the detail screen for a tapped message, passing its url and id as the url and noticeid
 * extras.
 */
package app.ui.subpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessItemClickListener implements AdapterView.OnItemClickListener {
    final MessHandler messHandler;

    MessItemClickListener(MessHandler messHandler) {
        this.messHandler = messHandler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(messHandler.messActivity, UserMessDetailActivity.class);
        // position indexes messages directly, so the adapter must list them in the same order with
        // no header rows.
        intent.putExtra("url", messHandler.messActivity.messages.get(position).getUrl());
        intent.putExtra("noticeid", messHandler.messActivity.messages.get(position).getId());
        messHandler.messActivity.startActivity(intent);
    }
}
