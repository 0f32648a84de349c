/*
 * Keeps ProjectFragment.currentFragment in step with the view pager and reloads each page as it
 * becomes selected. Only page selection does anything; the scroll callbacks are empty.
 */
package app.ui.subpage.project;

import android.support.v4.view.ViewPager;

class ProjectPageChangeListener implements ViewPager.OnPageChangeListener {
ProjectPageChangeListener(ProjectFragment projectFragment) {
	fragment = projectFragment;
}

final ProjectFragment fragment;

@Override
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
}

// 切换页面时刷新当前页
@Override
public void onPageSelected(int position) {
	// The cast requires every entry of pageFragments to be a ProjectformItemFragment at the same
	// index as its page.
	fragment.currentFragment = (ProjectformItemFragment) fragment.pageFragments.get(position);
	fragment.currentFragment.reload();
}

@Override
public void onPageScrollStateChanged(int state) {
	
}
}
