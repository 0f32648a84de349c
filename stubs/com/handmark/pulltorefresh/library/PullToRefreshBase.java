/*
 * Stand-in for the PullToRefresh library's base view (com.handmark.pulltorefresh.library), written from its
 * callers: a vertical LinearLayout holding a list or grid with a "pull to refresh" header and a "load more"
 * footer. A tap on the header or a pull down at the top calls onPullDownToRefresh; a tap on the footer or a
 * pull up at the end calls onPullUpToRefresh. Mode.DISABLED hides both and turns the gestures off.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {

	public enum Mode {
		DISABLED, BOTH
	}

	public interface OnRefreshListener2<V extends AbsListView> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final TextView headerText;
	private final TextView footerText;
	private Mode mode = Mode.BOTH;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private float downY = -1;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context, attrs);
		headerText = indicator(context, "下拉刷新");
		headerText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pull(true);
			}
		});
		footerText = indicator(context, "加载更多");
		footerText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pull(false);
			}
		});
		addView(refreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addIndicators(wrap(headerText), wrap(footerText));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Puts the header above and the footer below the list; a ListView takes them as its own rows. */
	protected void addIndicators(View header, View footer) {
		addView(header, 0);
		addView(footer);
	}

	private TextView indicator(Context context, String text) {
		TextView view = new TextView(context);
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		view.setGravity(Gravity.CENTER);
		view.setText(text);
		return view;
	}

	private View wrap(View view) {
		FrameLayout frame = new FrameLayout(getContext());
		frame.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return frame;
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
		int visibility = mode == Mode.DISABLED ? View.GONE : View.VISIBLE;
		headerText.setVisibility(visibility);
		footerText.setVisibility(visibility);
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	/** Shows the refreshing header and asks the listener for the first page. */
	public void setRefreshing(boolean doScroll) {
		refreshing = true;
		headerText.setText("正在刷新...");
		if (doScroll) {
			refreshableView.setSelection(0);
		}
		if (listener != null) {
			listener.onPullDownToRefresh(this);
		}
	}

	public void onRefreshComplete() {
		refreshing = false;
		headerText.setText("下拉刷新");
		footerText.setText("加载更多");
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	/** Touch listeners watch the list's own touches, which the list consumes before this layout sees them. */
	@Override
	public void setOnTouchListener(View.OnTouchListener l) {
		refreshableView.setOnTouchListener(l);
	}

	private void pull(boolean down) {
		if (mode == Mode.DISABLED || refreshing) {
			return;
		}
		refreshing = true;
		if (down) {
			headerText.setText("正在刷新...");
		} else {
			footerText.setText("正在加载...");
		}
		if (listener != null) {
			if (down) {
				listener.onPullDownToRefresh(this);
			} else {
				listener.onPullUpToRefresh(this);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getRawY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
			float dy = ev.getRawY() - downY;
			int slop = (int) (48 * getResources().getDisplayMetrics().density);
			int count = refreshableView.getCount();
			if (dy > slop && refreshableView.getFirstVisiblePosition() == 0) {
				pull(true);
			} else if (dy < -slop && refreshableView.getLastVisiblePosition() >= count - 1) {
				pull(false);
			}
			downY = -1;
		}
		return super.dispatchTouchEvent(ev);
	}
}
