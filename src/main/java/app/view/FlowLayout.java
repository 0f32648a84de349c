/*
 * Places children left to right and starts a new row whenever the running width would pass the
 * view's width, with a 5-pixel gap. onMeasure counts rows to get the height, and onLayout repeats
 * the same running-width walk to place each child. Both methods must keep the same wrap rule and
 * gap. Each row's height comes from the current child, so rows line up only when children are
 * equally tall.
 */
package app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

@SuppressLint("NewApi")
public class FlowLayout extends LinearLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //控件设置的宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        //子控件数量
        int childcnt = getChildCount();
        //间距
        int blank = 5;
        //总高度
        int totalHeight = 0;
        //当前行宽度
        int totalWidth = 0;

        int rowCount = 0;
        int childwidth = 0;
        int childheight = 0;
        for (int i = 0; i < childcnt; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // Zero specs are UNSPECIFIED, so each child takes its preferred size whatever the
                // row width.
                child.measure(0, 0);
                //宽高
                childwidth = child.getMeasuredWidth() + blank;
                childheight = child.getMeasuredHeight() + blank;
                totalWidth += childwidth;
                // Height is (rows so far + 1) times this child's padded height.
                totalHeight = childheight + (childheight * rowCount);
                //超过总宽度后。换行
                if (totalWidth > sizeWidth) {
                    rowCount++;
                    totalHeight = childheight + (childheight * rowCount);
                    totalWidth = childwidth;
                }
            }
        }

        // Always claims the full offered width, plus one gap below the last row.
        this.setMeasuredDimension(sizeWidth, totalHeight + blank);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int row = 0;
        int col = 0;
        int childcnt = this.getChildCount();
        int containWidth = r - l;
        int blank = 5;
        int childheight = 0;
        for (int i = 0; i < childcnt; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                // col is the right edge of the current child, with the gap placed to its left.
                col += width + blank;
                int newtop = height;
                childheight = height + blank;
                newtop += childheight * row;
                if (col > containWidth) {
                    col = width + blank;
                    row++;
                    newtop = height + childheight * row;
                }
                // Top is childheight * row + blank; for height 40 in row 1 that gives 45 + 5 = 50,
                // bottom 90.
                child.layout(col - width, newtop + blank - height, col, newtop + blank);
            }
        }
    }

}
