/*
 * ScrollView that takes over a gesture from its children once the finger has moved vertically more
 * than touchSlop pixels from where it went down. Short or purely sideways moves fall through to
 * ScrollView's own interception logic.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView，纵向移动超过最短距离时拦截触摸事件
 * 
 */
public class VerticalScrollView extends ScrollView
{

    // Touch X位置
    private float downX;

    // Touch Y位置
    private float downY;

    // 触发移动事件的最短距离
    private int touchSlop = 10;
    
    private int visibleCount = 3;

    public VerticalScrollView(Context context)
    {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        float xDistance, yDistance;
        switch (ev.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // xDistance holds the Y travel, and it is the only distance compared, so sideways
            // motion alone never triggers interception.
            xDistance = Math.abs(ev.getY() - downY);
            yDistance = Math.abs(ev.getX() - downX);
            if (xDistance > touchSlop){
                // Returning true cancels the gesture in the child and sends the rest of it to this
                // view. With the slop of 10, a vertical drag of 11 pixels is enough.
                return true;
            }
        	
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }

  
}
