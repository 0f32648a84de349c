/*
 * Stand-in for the XListView pull-to-refresh / load-more list (me.maxwin.view), written from its callers.
 * A ListView with a header row (position 0: "pull to refresh" and the refresh time; a tap or a pull down
 * refreshes) and a footer row ("load more"; a tap or a pull up at the end loads the next page).
 * a() stops the refresh, b() stops the load-more.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

	/** The screen's refresh (e) and load-more (f) callbacks. */
	public interface IXListViewListener {
		void e();

		void f();
	}

	private IXListViewListener listener;
	private final LinearLayout headerContent;
	private final TextView headerText;
	private final TextView timeText;
	private final LinearLayout footerContent;
	private final TextView footerText;
	private boolean pullRefresh = true;
	private boolean pullLoad;
	private boolean refreshing;
	private boolean loadingMore;
	private float downY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		LinearLayout header = new LinearLayout(context);
		headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.VERTICAL);
		headerContent.setGravity(Gravity.CENTER);
		headerContent.setPadding(pad, pad, pad, pad);
		headerText = new TextView(context);
		headerText.setText("下拉刷新");
		timeText = new TextView(context);
		headerContent.addView(headerText);
		headerContent.addView(timeText);
		header.addView(headerContent, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// A tap on the header starts a refresh here, unlike the library's list, whose header
		// refreshes only on a pull.
		headerContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startRefresh();
			}
		});
		addHeaderView(header, null, false);

		LinearLayout footer = new LinearLayout(context);
		footerContent = new LinearLayout(context);
		footerContent.setGravity(Gravity.CENTER);
		footerContent.setPadding(pad, pad, pad, pad);
		footerText = new TextView(context);
		footerText.setText("查看更多");
		footerContent.addView(footerText);
		footer.addView(footerContent, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		footerContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footerContent.setVisibility(View.GONE);
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		timeText.setText(time);
	}

	/** Stops the refresh. */
	public void a() {
		refreshing = false;
		headerText.setText("下拉刷新");
	}

	/** Stops the load-more. */
	public void b() {
		loadingMore = false;
		footerText.setText("查看更多");
	}

	private void startRefresh() {
		if (!pullRefresh || refreshing) {
			return;
		}
		refreshing = true;
		headerText.setText("正在刷新...");
		if (listener != null) {
			listener.e();
		}
	}

	private void startLoadMore() {
		if (!pullLoad || loadingMore) {
			return;
		}
		loadingMore = true;
		footerText.setText("正在加载...");
		if (listener != null) {
			listener.f();
		}
	}

	/**
	 * Refresh and load-more start only on release, after a drag of more than 48 dp with the first
	 * or last row in view; the header and footer never stretch with the finger, unlike the
	 * library's list, which resizes them during the move.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0) {
				float dy = ev.getRawY() - downY;
				int slop = (int) (48 * getResources().getDisplayMetrics().density);
				if (dy > slop && getFirstVisiblePosition() == 0) {
					startRefresh();
				} else if (dy < -slop && getLastVisiblePosition() == getCount() - 1) {
					startLoadMore();
				}
			}
			downY = -1;
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
