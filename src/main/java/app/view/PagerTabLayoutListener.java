/*
 * One-shot global-layout callback: it first unregisters itself, then reads the pager's current
 * item into the strip's currentPosition and passes it to setCurrentTab and to scrollToChild with
 * offset 0.
 */
package app.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

class PagerTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final PagerSlidingTabStrip parent;

	PagerTabLayoutListener(PagerSlidingTabStrip p)
	{
		parent = p;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout()
	{
		// Before API 16 the removal method has the older name. Removing the callback first stops
		// it from running on every later layout pass.
		if (Build.VERSION.SDK_INT < 16)
		{
			parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		else
		{
			parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}

		parent.currentPosition = parent.pager.getCurrentItem();
		parent.setCurrentTab(parent.currentPosition);
		parent.scrollToChild(parent.currentPosition, 0);
	}
}
