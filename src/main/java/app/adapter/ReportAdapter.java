package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * @category 报表适配器 (加入滑动监听接口)
 *
 */
public class ReportAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
	private int currentPage = 0;
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;
	private ViewPager viewPager;
	/** 监听当前界面状态 */
	private PageChangeCallback pageListener;

	/**
	 * Constructing wires this adapter and its page-change listener onto the pager, replacing any
	 * listener set earlier with setOnPageChangeListener.
	 */
	public ReportAdapter(FragmentManager fm, ViewPager v, List<Fragment> fragments) {
		this.fragments = fragments;
		this.fragmentManager = fm;
		this.viewPager = v;
		viewPager.setAdapter(this);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(fragments.get(position).getView());
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		// The fragment is added only when isAdded() is false, tagged with its simple class name, so two
		// fragments of one class share that tag.
		if (!fragment.isAdded()) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.add(fragment, fragment.getClass().getSimpleName());
			transaction.commit();
			fragmentManager.executePendingTransactions();
		}

		/**
		 * 把fragment的view加入ViewPager
		 */
		if (fragment.getView().getParent() == null) {
			// Skipped when the view already has a parent, since a view can't be added twice.
			container.addView(fragment.getView());
		}

		return fragment.getView();
	}

	/**
	 * 返回当前页
	 * 
	 * @return 当前页
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	public PageChangeCallback getPageListener() {
		return pageListener;
	}

	public void setPageListener(PageChangeCallback pageListener) {
		this.pageListener = pageListener;
	}

	/**
	 * 利用接口回调，把页面滑动状态传给外部处理
	 * 
	 * **/
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		// 向回调接口传值
		if (pageListener != null) {
			pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

	}

	@Override
	public void onPageSelected(int position) {
		// The old page gets onPause() before the new page gets onResume(). currentPage is updated
		// before the callback, so getCurrentPage already returns the new position there.
		fragments.get(currentPage).onPause();
		if (fragments.get(position).isAdded()) {
			fragments.get(position).onResume();
		}
		currentPage = position;
		// 同onPageScrolled
		if (pageListener != null) {
			pageListener.onPageSelected(position);
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 同onPageScrolled
		if (pageListener != null) {
			pageListener.onPageScrollStateChanged(state);
		}

	}

	public interface PageChangeCallback {
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		public void onPageSelected(int position);

		public void onPageScrollStateChanged(int state);
	}
}
