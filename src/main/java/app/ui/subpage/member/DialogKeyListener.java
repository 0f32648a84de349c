/*
 * Key listener for the add-brand popup: Back while the popup shows dismisses it and clears the
 * activity's reference to it.
 */
package app.ui.subpage.member;

import android.view.KeyEvent;
import android.view.View;

// 自定义对话框的key事件
class DialogKeyListener implements View.OnKeyListener {
       final ChooseTheBrandActivity activity;

        DialogKeyListener(ChooseTheBrandActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            if ((keyCode == KeyEvent.KEYCODE_BACK) && activity.popupWindow != null && activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
                activity.popupWindow = null;
            }

            // Returning false leaves the key event unconsumed, so other Back handling still runs.
            return false;
        }

    }
