/*
 * Item handler for ProductFragment's popup list that moves the pager and closes the popup.
 */
package app.ui.subpage.project;

import android.view.View;
import android.widget.AdapterView;

class ProductFragmentPopupItemClickListener implements AdapterView.OnItemClickListener {
    final ProductFragment fragment;

    ProductFragmentPopupItemClickListener(ProductFragment productfragment) {
        this.fragment = productfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are offset by one: row 0 selects page 1 and row 2 selects page 3.
        this.fragment.viewPager.setCurrentItem(position + 1);
        this.fragment.popupWindow.dismiss();
    }
}
