/*
 * Pager adapter that serves fragments by index from a list supplied by the caller.
 */
package app.newadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ClientPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so the page count follows whatever the caller's list holds.
     */
    List<Fragment> fragments;

    public ClientPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned each time for a given position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
