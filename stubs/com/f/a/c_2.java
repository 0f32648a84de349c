/*
 * Stand-in for the list loading/empty/error helper of a pull-to-refresh list, under the obfuscated name the app
 * code uses (com.f.a.c_2): the same helper as com.f.a.b_2, swapping the whole PullToRefreshListView.
 */
package com.f.a;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class c_2 extends b_2 {

	public c_2(Context context, PullToRefreshListView listView) {
		super(context, listView, listView.getRefreshableView());
	}
}
