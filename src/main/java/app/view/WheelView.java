package app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows offset items above and below the selected one, which sits between
 * two divider lines. After a fling it settles on the nearest item.
 */
public class WheelView extends ScrollView {

	/** Blank rows above and below the items, so the first and last can reach the middle. */
	int offset = 1;
	int itemHeight;
	int viewWidth;
	/** The selected row, counting the blank rows before the items. */
	int selectedIndex = 1;
	int initialY;
	Paint paint;
	private final LinearLayout views;
	private final List<String> items = new ArrayList<String>();
	private final WheelHolder scrollerTask;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		views = new LinearLayout(context);
		views.setOrientation(LinearLayout.VERTICAL);
		addView(views);
		itemHeight = Math.round(40 * getResources().getDisplayMetrics().density);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#83cde6"));
		paint.setStrokeWidth(Math.max(1, itemHeight / 20));
		scrollerTask = new WheelHolder(this);
	}

	public void setItems(List<String> list) {
		items.clear();
		for (int i = 0; i < offset; i++) {
			items.add("");
		}
		items.addAll(list);
		for (int i = 0; i < offset; i++) {
			items.add("");
		}
		views.removeAllViews();
		for (String item : items) {
			TextView tv = new TextView(getContext());
			tv.setText(item);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(18);
			tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
			views.addView(tv);
		}
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
		}
		params.height = itemHeight * (offset * 2 + 1);
		setLayoutParams(params);
		selectedIndex = offset;
		refreshItemColors();
	}

	/**
	 * Selects item (a value of the list set with setItems); an unknown or empty item leaves the
	 * selection as it is.
	 */
	public void setSelectedItem(String item) {
		int position = items.indexOf(item) - offset;
		if (position < 0) {
			return;
		}
		selectedIndex = position + offset;
		post(new ScrollByStep(this, position));
		refreshItemColors();
	}

	public String getSeletedItem() {
		return items.get(selectedIndex);
	}

	/**
	 * The top and bottom y of the selected area, in the wheel's own coordinates.
	 */
	int[] obtainSelectedAreaBorder() {
		return new int[] { itemHeight * offset, itemHeight * (offset + 1) };
	}

	void onSelectedCallBack() {
		refreshItemColors();
	}

	private void refreshItemColors() {
		for (int i = 0; i < views.getChildCount(); i++) {
			((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#0288ce")
					: Color.parseColor("#bbbbbb"));
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		setBackgroundDrawable(new DividerDrawable(this));
	}

	@Override
	public void fling(int velocityY) {
		super.fling(velocityY / 3);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			startScrollerTask();
		}
		return super.onTouchEvent(ev);
	}

	void startScrollerTask() {
		initialY = getScrollY();
		postDelayed(scrollerTask, 50);
	}
}
