/* Stand-in for SwipeMenuListView's menu factory (com.baoyz.swipemenulistview): fills each row's menu. */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
