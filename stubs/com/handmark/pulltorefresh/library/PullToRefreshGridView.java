/*
 * Stand-in for the PullToRefresh library's grid (com.handmark.pulltorefresh.library), written from its callers.
 * The header and footer sit above and below the grid, so item positions start at 0.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		// The grid takes the layout's attributes (numColumns, spacing ...) but not its id.
		GridView grid = new GridView(context, attrs);
		grid.setId(NO_ID);
		return grid;
	}
}
