package app.ui.subpage.order;

import android.view.View;

/**
 * Tap listener for the list helper's empty and failure views, split into the list's two refresh
 * ends: onHead reloads from the top, onFoot loads more. A tap on the state view is a refresh from
 * the top.
 */
abstract class OnRefreshVisibleListener implements View.OnClickListener {

    public abstract void onFoot();

    public abstract void onHead();

    @Override
    public void onClick(View v) {
        onHead();
    }
}
