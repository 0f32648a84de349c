/*
 * Click handler fixed to one tab position at construction, which sets the parent strip's pager to
 * that page.
 */
package app.view;

import android.view.View;

class PagerTabClickListener implements View.OnClickListener
{
	final PagerSlidingTabStrip parent;
	final int position;

	PagerTabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip,
			int position)
	{
		this.parent = pagerSlidingTabStrip;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		parent.pager.setCurrentItem(position);
	}
}
