/*
 * Chart base view that passes the three standard view constructors straight to its superclass and
 * supplies two default four-value padding sets for subclasses. DonutChartView overrides a() with a
 * one-element list holding its chart.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class BaseChartView extends b.b.e.a_2 {

	public BaseChartView(Context context) {
		super(context);
	}
	
	public BaseChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Returns null here; each chart view overrides it with its own list.
	 */
	@Override
	public List<b.b.d.g> a() {
		return null;
	}
	
	/**
	 * Builds four values by calling b.b.b.b_2.a with the view's context and 10, 15, 5 and 10. The
	 * pie variant below builds its values the same way from 20, 55, 20 and 20, and names them
	 * left, top, right and bottom.
	 */
	protected int[] getBarLnDefaultSpadding() {
		int[] ret = new int[] {
				b.b.b.b_2.a(getContext(), 10.0F),
				b.b.b.b_2.a(getContext(), 15.0F),
				b.b.b.b_2.a(getContext(), 5.0F),
				b.b.b.b_2.a(getContext(), 10.0F) };
		return ret;
	}
	
	protected int[] getPieDefaultSpadding() {
		int left = b.b.b.b_2.a(getContext(), 20.0F);
		int top = b.b.b.b_2.a(getContext(), 55.0F);
		int right = b.b.b.b_2.a(getContext(), 20.0F);
		int bottom = b.b.b.b_2.a(getContext(), 20.0F);
		
		int[] ret = new int[] {
				left,
				top,
				right,
				bottom };
		return ret;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
