/*
 * Starts a POI search from the keyword box when the keyboard's Send action or an Enter key-down
 * arrives. It resets paging first and rejects empty text with a toast.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.DataUtils;
import app.util.DialogHelper;

class QueryEditorActionListener implements TextView.OnEditorActionListener {
final QueryAddressActivity activity;

QueryEditorActionListener(QueryAddressActivity activity) {
    this.activity = activity;
}

@Override
public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // The event is null for IME actions, hence the null check. Checking ACTION_DOWN keeps Enter
    // from firing twice, once on press and once on release.
    if (actionId == EditorInfo.IME_ACTION_SEND
            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
        // The page index is reset before the empty check, so even a rejected empty query puts
        // paging back to the first page.
        activity.pageIndex = 0;
        if (!DataUtils.isEmpty(v.getText().toString())) {
            activity.searchPoi(v.getText().toString());
        } else
            DialogHelper.showToast(activity, "请输入关键字");
    }
    // Returning false leaves default editor handling in place after the search starts.
    return false;
}
}
