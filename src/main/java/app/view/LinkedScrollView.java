/*
 * Copies every scroll change of this vertical scroll view onto one linked view with scrollTo, so
 * the two keep the same offsets.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class LinkedScrollView extends ScrollView {
    private View linkedView;

    public LinkedScrollView(Context context) {
        super(context);
    }

    public LinkedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LinkedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nothing is mirrored until setScrollView is called.
        if (linkedView != null)
            linkedView.scrollTo(l, t);
    }

    /**
     * Passing null unlinks the view.
     */
    public void setScrollView(View linkedView) {
        this.linkedView = linkedView;
    }


}
