/*
 * Serves a fixed list of fragments as pages and takes each page's title from titles at the same
 * index, so titles must be at least as long as fragments. A null fragment list yields zero pages.
 */
package app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 订单表单适配器
 *
 */
public class OrderformAdapter extends FragmentPagerAdapter {
	
	  List<Fragment> fragments;
	  ArrayList<String>  titles;
	

	public OrderformAdapter(FragmentManager fm ,List<Fragment>  fragments,ArrayList<String>  titles) {
		super(fm);
		this.fragments = fragments;
		this.titles=titles;
	}

	@Override
	public Fragment getItem(int pos) {
		
		return  fragments.get(pos);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0: fragments.size();
	}
	
     @Override
    public CharSequence getPageTitle(int position) {
         
         return  titles.get(position);
    }

}
