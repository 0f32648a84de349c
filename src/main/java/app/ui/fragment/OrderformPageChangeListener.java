/*
 * Reloads orders whenever the ViewPager settles on a page: the selected OrderformItemFragment is
 * reset to page 1 and loads with its own "status" argument. Only selection matters; the scroll
 * callbacks do nothing.
 */
package app.ui.fragment;

import android.support.v4.view.ViewPager;

import app.ui.subpage.order.OrderformItemFragment;

class OrderformPageChangeListener implements ViewPager.OnPageChangeListener {
  final OrderformFragment fragment;
  
  OrderformPageChangeListener (OrderformFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // The cast requires every entry of fragment.fragments to be an OrderformItemFragment whose
    // list index matches its pager position.
    OrderformItemFragment itemFragment = (OrderformItemFragment) fragment.fragments
        .get(position);
    itemFragment.page = 1;
    itemFragment.loadOrders(itemFragment.getArguments().getInt("status"));
  }

}
