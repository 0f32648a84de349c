/*
 * Pages OpenCardFragment instances from the given list. getCount always reports three pages
 * whatever the list size, so the list must hold at least three fragments.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.ui.fragment.OpenCardFragment;

import java.util.List;

/**
 * @category 学生卡界面适配器
 *
 */
public class Student_Crad_FragAdapter extends FragmentPagerAdapter {
	
	  List<OpenCardFragment> fragments;
	

	public Student_Crad_FragAdapter(FragmentManager fm ,List<OpenCardFragment>  fragments) {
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
