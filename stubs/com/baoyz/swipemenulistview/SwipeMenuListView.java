/*
 * Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), written from its callers: a ListView whose
 * rows carry the menu that the SwipeMenuCreator fills. A swipe to the left or a long press on a row shows its
 * menu items as buttons beside the row; a tap on one closes the menu and calls
 * onMenuItemClick(position, menu, index). Inside the ScrollView given by setParentScrollView the list shows
 * all its rows, and a sideways swipe is kept from the ScrollView.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener menuItemClickListener;
	private ScrollView parentScrollView;
	private int openPosition = -1;
	private float downX;
	private float downY;
	private int downPosition = INVALID_POSITION;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Opening a row's menu on a long press belongs to this stub; the library's list leaves
		// long presses to the ordinary item long-click listener and opens menus only by swiping.
		setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				openMenu(position - getHeaderViewsCount());
				return true;
			}
		});
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.menuItemClickListener = listener;
	}

	public void setParentScrollView(ScrollView scrollView) {
		this.parentScrollView = scrollView;
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		openPosition = -1;
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (parentScrollView != null) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			downPosition = pointToPosition((int) downX, (int) downY);
			break;
		case MotionEvent.ACTION_MOVE:
			if (parentScrollView != null && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
				parentScrollView.requestDisallowInterceptTouchEvent(true);
			}
			break;
		// Here the menu appears or hides all at once when the finger lifts, with no sliding,
		// unlike the library, whose rows follow the finger and then animate open or shut.
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			int slop = (int) (32 * getResources().getDisplayMetrics().density);
			if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(ev.getY() - downY)
					&& downPosition != INVALID_POSITION) {
				if (dx < 0) {
					openMenu(downPosition - getHeaderViewsCount());
				} else {
					openMenu(-1);
				}
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	/** Shows the menu of the row at this adapter position (-1 closes it) and hides the others. */
	private void openMenu(int position) {
		openPosition = position;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof MenuRow) {
				MenuRow row = (MenuRow) child;
				row.menuView.setVisibility(row.position == openPosition ? View.VISIBLE : View.GONE);
			}
		}
	}

	/** A row: the adapter's own view with the menu buttons to its right. */
	private static final class MenuRow extends LinearLayout {
		final LinearLayout menuView;
		View content;
		int position;

		MenuRow(Context context) {
			super(context);
			menuView = new LinearLayout(context);
			addView(menuView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}

		void setContent(View view) {
			if (content == view) {
				return;
			}
			if (content != null) {
				removeView(content);
			}
			content = view;
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
			addView(view, 0, new LinearLayout.LayoutParams(0, height, 1f));
		}
	}

	private final class MenuAdapter implements WrapperListAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
			row.setContent(adapter.getView(position, row.content, parent));
			row.position = position;
			row.menuView.removeAllViews();
			if (menuCreator != null) {
				final SwipeMenu menu = new SwipeMenu();
				// The creator runs again every time this stub binds a row, and the SwipeMenu
				// carries no view type, unlike the library, which builds a row's menu once when it
				// creates the row's view and sets the item's view type on it first.
				menuCreator.create(menu);
				for (int i = 0; i < menu.items.size(); i++) {
					SwipeMenuItem item = menu.items.get(i);
					ImageView button = new ImageView(getContext());
					button.setScaleType(ImageView.ScaleType.CENTER);
					button.setBackground(item.background);
					if (item.icon != 0) {
						button.setImageResource(item.icon);
					}
					final int index = i;
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openMenu(-1);
							if (menuItemClickListener != null) {
								menuItemClickListener.onMenuItemClick(position, menu, index);
							}
						}
					});
					row.menuView.addView(button, new LinearLayout.LayoutParams(
							item.width > 0 ? item.width : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
				}
			}
			row.menuView.setVisibility(position == openPosition ? View.VISIBLE : View.GONE);
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
