/*
 * Mirrors its scroll offsets onto one linked view. Each scroll change, by touch or by code, is
 * copied with scrollTo, so a header and a body can move together.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class HorizontalLinkedScrollView extends HorizontalScrollView {
    private View linkedView;

    public HorizontalLinkedScrollView(Context context) {
        super(context);
    }

    public HorizontalLinkedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HorizontalLinkedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Does nothing until setScrollView supplies a view.
        if (linkedView != null)
            linkedView.scrollTo(l, t);
    }

    /**
     * Passing null stops the mirroring.
     */
    public void setScrollView(View linkedView) {
        this.linkedView = linkedView;
    }


}
