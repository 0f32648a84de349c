/*
 * Key handler for ProductFragment: the menu key opens popupWindow at the bottom centre, and a back
 * press closes that popup if it is open or else ends the process through System.exit(0).
 */
package app.ui.subpage.project;

import android.view.KeyEvent;
import android.view.View;
import android.view.Gravity;

import com.rentelor.beautyorder.R;

class ProductFragmentKeyListener implements View.OnKeyListener {
    final ProductFragment fragment;

    ProductFragmentKeyListener(ProductFragment productfragment) {
        this.fragment = productfragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // 82: menu key, 4: back key
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            this.fragment.popupWindow.showAtLocation((View) this.fragment.getActivity().findViewById(R.id.product_subscribe_select_date), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.fragment.popupWindow.isShowing()) {
                this.fragment.popupWindow.dismiss();
            } else {
                System.exit(0);
            }
        }
        // Returning false leaves every key unconsumed so default handling still runs; the menu
        // branch checks no action, so it runs for both down and up.
        return false;
    }
}
