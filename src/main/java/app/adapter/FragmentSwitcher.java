/*
 * Switches tab fragments in one container as the checked button of a RadioGroup changes. The
 * constructor adds the fragments and registers itself as the group's listener. onCheckedChanged
 * maps the checked button to the fragment at the same child index and pauses the current fragment.
 * It then resumes or adds the new one, shows it while hiding the rest, records currentIndex and
 * tells the optional tab listener.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {
	private List<Fragment> fragments;
	private RadioGroup radioGroup;
	private FragmentActivity activity;
	private int containerId;
	private OnTabSelectListener tabListener;

	private int currentIndex;

	/**
	 * frags must hold at least five fragments, because indexes 4 down to 0 are added in one
	 * transaction.
	 */
	public FragmentSwitcher(FragmentActivity act, List<Fragment> frags,
			int containerId, RadioGroup radioGroup) {
		this.fragments = frags;
		this.radioGroup = radioGroup;
		this.activity = act;
		this.containerId = containerId;

		FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
		trans.add(containerId, frags.get(4));
		trans.add(containerId, frags.get(3));
		trans.add(containerId, frags.get(2));
		trans.add(containerId, frags.get(1));
		trans.add(containerId, frags.get(0));
		trans.commit();
		radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			// Button order in the RadioGroup must match fragment order, because the child index
			// picks the fragment.
			if (radioGroup.getChildAt(i).getId() == checkedId) {
				Fragment fragment = fragments.get(i);
				FragmentTransaction ft = newTransaction(i);
				getCurrentFragment().onPause();

				if (fragment.isAdded()) {
					fragment.onResume();
				} else {
					ft.add(containerId, fragment);
				}

				switchTo(i);
				ft.commit();

				if (tabListener != null)
					tabListener.onTabSelected(group, checkedId, i);
			}
		}
	}

	/**
	 * Commits a separate transaction per fragment, showing the one at index and hiding every
	 * other.
	 */
	private void switchTo(int index) {
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			FragmentTransaction ft = newTransaction(index);
			if (index == i) {
				ft.show(fragment);
			} else {
				ft.hide(fragment);
			}

			ft.commit();
		}

		currentIndex = index;
	}

	private FragmentTransaction newTransaction(int index) {
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

		if (index > currentIndex) {
		}

		return ft;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public Fragment getCurrentFragment() {
		return fragments.get(currentIndex);
	}

	public OnTabSelectListener getTabListener() {
		return tabListener;
	}

	public void setTabListener(OnTabSelectListener tabListener) {
		this.tabListener = tabListener;
	}

	/**
	 * A class rather than an interface: callers subclass it and override onTabSelected, which does
	 * nothing by default.
	 */
	public static class OnTabSelectListener {
		public void onTabSelected(RadioGroup group, int checkId, int index) {
		}
	}
}
