package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BadicAdapter extends PagerAdapter {

    List<View> views;

    public BadicAdapter(List<View> views2) {
       this.views = views2;
  }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;//如果传入的两个参数相等，则为真
    }

    /**
     * Pages are the listed views themselves, matching isViewFromObject. A view can have only one
     * parent, so list each view once.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int arg1) {
        container.addView(views.get(arg1));
        return views.get(arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int arg1,
            Object object) {
        container.removeView(views.get(arg1));
    }

}
