/*
 * Flips OrderformFragment.locked on each callback, passes index 0 and a matching new label to
 * popupMenu.a, then reloads the current pager page from page 1 with its "status" argument.
 */
package app.ui.fragment;

import app.ui.subpage.order.OrderformItemFragment;

class OrderformTabListener implements com.l.a.e.a_2 {
  final OrderformFragment fragment;
  
  OrderformTabListener(OrderformFragment fragment) {
    this.fragment = fragment;
  }
  

  @Override
  public void a(com.l.a.a_2 nameForFilter, int position) {
    // locked true becomes false with the 旧版 label, and locked false becomes true with the 新版
    // label, so two calls restore the starting state.
    if (fragment.locked) {
      fragment.popupMenu.a(0,new com.l.a.a_2("旧版水单列表"));
      fragment.locked = false;
    } else {
      fragment.locked = true;
      fragment.popupMenu.a(0,new com.l.a.a_2("新版水单列表"));
    }
    
    OrderformItemFragment itemFragment = (OrderformItemFragment) fragment.fragments
        .get(fragment.viewPager.getCurrentItem());
    itemFragment.page = 1;
    itemFragment.loadOrders(itemFragment.getArguments().getInt("status"));
  }

}
