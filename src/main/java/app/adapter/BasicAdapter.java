/*
 * Pages through a fixed list of ready-made views. Each page's key object is the view itself, so
 * isViewFromObject compares by identity, instantiateItem adds the view at that position to the
 * container, and destroyItem removes it again.
 */
package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BasicAdapter extends PagerAdapter {

    List<View> views;

    /**
     * Keeps the caller's list, and getCount reads its current size every time it is called.
     */
    public BasicAdapter(List<View> views) {
       this.views = views;
  }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;//如果传入的两个参数相等，则为真
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
            Object object) {
        container.removeView(views.get(position));
    }

}
