/*
 * Page listener for ProductFragment's pager: each selected page becomes currentFragment and has
 * reload() called, so every tab switch asks that page to reload.
 */
package app.ui.subpage.project;

import android.support.v4.view.ViewPager;

class ProductFragmentPageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductFragment fragment;

    ProductFragmentPageChangeListener(ProductFragment productfragment) {
        this.fragment = productfragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Every entry in fragments must be a ProductfromItemFargment, or this cast throws when
        // that page is selected.
        this.fragment.currentFragment = (ProductfromItemFargment) this.fragment.fragments.get(position);
        this.fragment.currentFragment.reload();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
