/*
 * Stand-in for the list loading/empty/error helper under the obfuscated name the app code uses (com.f.a.b_2),
 * written from its callers. It puts a state view (built in code) beside the list in the list's parent and
 * swaps the list for it: loading (showLoading), empty (t() with no rows, showEmptyView) or failed (v());
 * a tap on the empty view calls the b(listener), a tap on the failure view the c(listener) (retry). Like a list's
 * empty view, the state view gives way to the list as soon as the list's adapter has rows.
 * Texts: b(String) empty, c(String) loading, a(String) failure.
 */
package com.f.a;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import me.maxwin.view.XListView;

public class b_2 {
	private final View target;
	private final ListView list;
	private final LinearLayout stateView;
	private final ProgressBar progress;
	private final TextView stateText;
	private String emptyText = "";
	private String loadingText = "";
	private String errorText = "";
	private View.OnClickListener emptyListener;
	private View.OnClickListener retryListener;
	private String errorType;
	private DataSetObserver rowsObserver;

	public b_2(Context context, ListView list) {
		this(context, list, list);
	}

	/** target is the view that is swapped out: the list itself or the view holding it. */
	protected b_2(Context context, View target, ListView list) {
		this.target = target;
		this.list = list;
		stateView = new LinearLayout(context);
		stateView.setOrientation(LinearLayout.VERTICAL);
		stateView.setGravity(Gravity.CENTER);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		stateView.setPadding(pad, pad, pad, pad);
		progress = new ProgressBar(context);
		stateText = new TextView(context);
		stateText.setGravity(Gravity.CENTER);
		stateView.addView(progress);
		stateView.addView(stateText);
		stateView.setVisibility(View.GONE);
	}

	/** Empty text. */
	public void b(String text) {
		emptyText = text;
	}

	/** Loading text. */
	public void c(String text) {
		loadingText = text;
	}

	/** Failure text. */
	public void a(String text) {
		errorText = text;
	}

	/** Called on a tap on the empty view. */
	public void b(View.OnClickListener listener) {
		emptyListener = listener;
	}

	/** Called on a tap on the failure view (retry). */
	public void c(View.OnClickListener listener) {
		retryListener = listener;
	}

	/** A load starts: an empty list gives way to the loading view. */
	public void showLoading() {
		errorType = null;
		if (rowCount() == 0) {
			show(true, loadingText, null);
		}
	}

	/** The load is over: the list when it has rows, else the empty view. */
	public void t() {
		if (rowCount() > 0) {
			showList();
		} else {
			showEmptyView();
		}
	}

	/** The load failed: an empty list gives way to the failure view. */
	public void v() {
		if (rowCount() > 0) {
			showList();
		} else {
			showError();
		}
	}

	/** Shows the empty view, or the failure view after setErrorType. */
	public void showEmptyView() {
		if (errorType != null) {
			showError();
		} else {
			show(false, emptyText, emptyListener);
		}
	}

	/** Marks the last load as failed ("network", "data"), until the next showLoading. */
	public void setErrorType(String type) {
		errorType = type;
	}

	/** Whether an XListView offers its pull-to-refresh header. */
	public void showListHeader(boolean show) {
		if (list instanceof XListView) {
			((XListView) list).setPullRefreshEnable(show);
		}
	}

	/** Whether an XListView offers its load-more footer. */
	public void showListEndFooter(boolean show) {
		if (list instanceof XListView) {
			((XListView) list).setPullLoadEnable(show);
		}
	}

	private void showError() {
		show(false, errorText == null || errorText.length() == 0 ? "加载失败，点击重试" : errorText, retryListener);
	}

	private int rowCount() {
		ListAdapter adapter = list.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter == null ? 0 : adapter.getCount();
	}

	private void showList() {
		stateView.setVisibility(View.GONE);
		target.setVisibility(View.VISIBLE);
	}

	private void show(boolean loading, String text, View.OnClickListener listener) {
		if (!attach()) {
			return;
		}
		watchRows();
		progress.setVisibility(loading ? View.VISIBLE : View.GONE);
		stateText.setText(text);
		stateView.setOnClickListener(listener);
		stateView.setClickable(listener != null);
		target.setVisibility(View.GONE);
		stateView.setVisibility(View.VISIBLE);
	}

	private void watchRows() {
		ListAdapter adapter = list.getAdapter();
		if (rowsObserver != null || adapter == null) {
			return;
		}
		rowsObserver = new DataSetObserver() {
			@Override
			public void onChanged() {
				if (rowCount() > 0) {
					showList();
				}
			}
		};
		adapter.registerDataSetObserver(rowsObserver);
	}

	/** Puts the state view beside the target, with the target's layout, the first time it is needed. */
	private boolean attach() {
		if (stateView.getParent() != null) {
			return true;
		}
		if (!(target.getParent() instanceof ViewGroup) || target.getParent() instanceof ScrollView) {
			return false;
		}
		ViewGroup parent = (ViewGroup) target.getParent();
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		ViewGroup.LayoutParams copy;
		if (lp instanceof LinearLayout.LayoutParams) {
			copy = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp);
		} else if (lp instanceof RelativeLayout.LayoutParams) {
			copy = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp);
		} else if (lp instanceof FrameLayout.LayoutParams) {
			copy = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) lp);
		} else if (lp instanceof ViewGroup.MarginLayoutParams) {
			copy = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) lp);
		} else if (lp != null) {
			copy = new ViewGroup.LayoutParams(lp);
		} else {
			copy = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		parent.addView(stateView, parent.indexOfChild(target) + 1, copy);
		return true;
	}
}
