/*
 * Mirrors a ViewPager as a horizontal row of TextView tabs. setViewPager puts PageListener on the
 * pager and builds the tabs. From then on the pager's scroll callbacks update currentPosition and
 * currentPositionOffset, which onDraw reads to slide the indicator between two tabs, and they
 * scroll the strip so that the tab being approached stays in view. The pager's own listener slot
 * is taken, so other code registers through setOnPageChangeListener and gets each callback after
 * the strip has handled it. notifyDataSetChanged reads pager, so setViewPager must come first.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled with the adapter's page titles. Tapping a
 * tab shows its page; an indicator under the tabs follows the pager as it scrolls, and the
 * current tab's title takes the indicator colour.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	ViewPager pager;
	int currentPosition;
	/**
	 * Fraction from 0 to 1 of the way from currentPosition's tab to the next one, as reported by
	 * the pager while it scrolls.
	 */
	private float currentPositionOffset;
	private final LinearLayout tabsContainer;
	private ViewPager.OnPageChangeListener delegatePageListener;
	private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	/**
	 * Heights are in pixels and are measured up from the bottom edge.
	 */
	private int indicatorHeight = 8;
	private int underlineHeight = 2;
	/**
	 * Kept in scaled pixels and multiplied by scaledDensity each time the tabs are built.
	 */
	private int textSize = 14;
	/**
	 * When true, tabs share the width equally by weight; otherwise each tab is as wide as its
	 * title.
	 */
	private boolean shouldExpand;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Lets the container stretch to the full width when the tabs are narrower than the strip,
		// which the weighted layout of shouldExpand needs.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default, and this turns it back on so the indicator and
		// dividers are painted.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dividerPaint.setColor(0x1A000000);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Replaces any listener already on the pager; setOnPageChangeListener's delegate receives
		// the callbacks instead.
		pager.setOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	/**
	 * Rebuilds the tabs from the pager's adapter.
	 */
	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		// With no adapter, no tabs are made; getAdapter in the loop is reached only when count is
		// above 0.
		int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		// 4 dp of side padding rounded to whole pixels, for example 6 at density 1.5.
		int padding = Math.round(4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			CharSequence title = pager.getAdapter().getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setPadding(padding, 0, padding, 0);
			// Converts textSize from sp to pixels: 14 at scaledDensity 2 gives 28 px.
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * getResources().getDisplayMetrics().scaledDensity);
			tab.setOnClickListener(new PagerTabClickListener(this, i));
			tabsContainer.addView(tab, shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// Takes the pager's current page, so the coloured tab matches it from the start.
		currentPosition = pager.getCurrentItem();
		setCurrentTab(currentPosition);
		getViewTreeObserver().addOnGlobalLayoutListener(new PagerTabLayoutListener(this));
	}

	/**
	 * Gives the tab at position the indicator colour and the others grey.
	 */
	void setCurrentTab(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? indicatorColor : Color.DKGRAY);
		}
	}

	/**
	 * Scrolls so that the tab at position, moved by offset pixels, is in view.
	 */
	void scrollToChild(int position, int offset) {
		if (tabsContainer.getChildCount() == 0) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// Except at the very start, the target moves left by a third of the strip's width, so the
		// tab sits a third of the way in rather than at the edge: width 900, tab left 600 and
		// offset 0 give a scroll of 300.
		if (position > 0 || offset > 0) {
			newScrollX -= getWidth() / 3;
		}
		// HorizontalScrollView clamps scrollTo to the scrollable range, so a negative target
		// scrolls to the start.
		scrollTo(newScrollX, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		if (isInEditMode() || count == 0) {
			return;
		}
		int height = getHeight();
		View current = tabsContainer.getChildAt(currentPosition);
		float left = current.getLeft();
		float right = current.getRight();
		// The last tab has no next one, so there the indicator stays under it.
		if (currentPositionOffset > 0f && currentPosition < count - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			// Linear blend between the two tabs: offset 0.25, a current tab from 0 to 200 and a
			// next tab from 200 to 300 give a left of 50 and a right of 225.
			left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
			right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);
		rectPaint.setColor(underlineColor);
		// The underline spans the container's full width, tabs scrolled out of view included.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
		// A divider goes at the right edge of each tab but the last, over the middle half of the
		// height.
		for (int i = 0; i < count - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), height / 4, tab.getRight(), height * 3 / 4, dividerPaint);
		}
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		// Before setViewPager there are no tabs to rebuild; the flag takes effect when they are
		// built.
		if (pager != null) {
			notifyDataSetChanged();
		}
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		// Recolours the current tab's title, which shares the indicator colour.
		setCurrentTab(currentPosition);
		invalidate();
	}

	public void setIndicatorHeight(int indicatorHeight) {
		this.indicatorHeight = indicatorHeight;
		invalidate();
	}

	public void setUnderlineColor(int underlineColor) {
		this.underlineColor = underlineColor;
		invalidate();
	}

	public void setDividerColor(int dividerColor) {
		dividerPaint.setColor(dividerColor);
		invalidate();
	}

	/**
	 * The size is in pixels, as UiHelper.dpToPx gives it.
	 */
	public void setTextSize(int textSizePx) {
		// Stored back in sp so later rebuilds match: 28 px at scaledDensity 2 is kept as 14.
		// Existing tabs are resized directly in pixels.
		this.textSize = Math.round(textSizePx / getResources().getDisplayMetrics().scaledDensity);
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			((TextView) tabsContainer.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// The pager reports the left one of the two pages being scrolled between, with the
			// offset measured toward the next.
			currentPosition = position;
			currentPositionOffset = positionOffset;
			// Skips scrolling when the pager reports a page that has no tab yet.
			if (tabsContainer.getChildCount() > position) {
				// Turns the page offset into pixels across the current tab, so the strip scrolls
				// in step with the swipe.
				scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			}
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			setCurrentTab(position);
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Once scrolling settles, the strip snaps to the current page's tab with no offset.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				scrollToChild(pager.getCurrentItem(), 0);
			}
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}
	}
}
