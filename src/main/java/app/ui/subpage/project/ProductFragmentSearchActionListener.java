/*
 * Editor-action handler for ProductFragment's search field: on a send action or an Enter key it
 * reloads the page fragment shown in the pager, shows btn_cancel and hides product_title_laft.
 */
package app.ui.subpage.project;

import android.view.KeyEvent;
import android.widget.TextView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.rentelor.beautyorder.R;

class ProductFragmentSearchActionListener implements TextView.OnEditorActionListener {
    final ProductFragment fragment;

    ProductFragmentSearchActionListener(ProductFragment productfragment) {
        this.fragment = productfragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME action 4 (send) or the Enter key (66) triggers the search
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            this.fragment.currentFragment = (ProductfromItemFargment) this.fragment.fragments.get(this.fragment.viewPager.getCurrentItem());
            this.fragment.currentFragment.reload();
            this.fragment.rootView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
            this.fragment.rootView.findViewById(R.id.product_title_laft).setVisibility(View.GONE);
        }
        // Returns false even after a search, so the editor still runs its own handling of the
        // action.
        return false;
    }
}
