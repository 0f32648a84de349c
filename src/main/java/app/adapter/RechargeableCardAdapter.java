/*
 * Pages RechargeFragment instances from the given list. getCount always reports three pages, so
 * the list needs at least three entries or getItem fails on a missing index.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.ui.fragment.RechargeFragment;

import java.util.List;

/**
 * @category 可充值卡界面适配器
 *
 */
public class RechargeableCardAdapter extends FragmentPagerAdapter {
	
	  List<RechargeFragment> fragments;
	

	public RechargeableCardAdapter(FragmentManager fm ,List<RechargeFragment>  fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int pos) {
		
		return  fragments.get(pos);
	}

	@Override
	public int getCount() {
		return  3;
	}

}
