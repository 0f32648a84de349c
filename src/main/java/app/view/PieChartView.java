/*
 * Draws a pie chart whose slices are built from label and value lists and are animated open on a
 * background thread. setData rebuilds slices and applies settings under the pieChart lock, then
 * starts a fresh thread that hands the slices to pieChart and steps its angle from 10 to 360.
 * Drawing, resizing and tap handling take the same lock. A tap on a slice updates the flags in
 * slices and passes the hit to pieChart before refreshChart runs.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.util.DataUtils;

/**
 * 饼图
 */
public class PieChartView extends BaseChartView implements Runnable
{

	/**
	 * The chartType 1 palette in slice order; index 5 and every later index get COLOR_YELLOW.
	 */
	public static final int COLOR_BLUE = Color.parseColor("#00AADB");
	public static final int COLOR_RED = Color.parseColor("#F05155");
	public static final int COLOR_LIGHT_TEAL = Color.parseColor("#83DDDB");
	public static final int COLOR_TEAL = Color.parseColor("#3FBEC4");
	public static final int COLOR_STEEL = Color.parseColor("#4095BC");
	public static final int COLOR_YELLOW = Color.parseColor("#F3C381");
	
	private String logTag = "PieChartSubcribeRankView";

	/**
	 * Serves as the monitor for setData, drawing, resizing, taps and the animation steps.
	 */
	private b.b.a.t pieChart = new b.b.a.t();
	private LinkedList<b.b.a.v> slices = new LinkedList<b.b.a.v>();

	
	public PieChartView(Context context, List<String> labels,
			List<Double> values, int chartType)
	{
		super(context);
		setData(labels, values, chartType);
	}

	public void setData(List<String> labels, List<Double> values, int chartType)
	{
		synchronized (pieChart)
		{
			slices.clear();
			buildSlices(labels, values, chartType);
			initChart();
		}
		// The thread starts after the lock is released, so it can take the lock to install the
		// rebuilt slices.
		new Thread(this).start();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		synchronized (pieChart)
		{
			pieChart.h(w, h);
		}
	}

	private void initChart()
	{
		try
		{
			// 1.图表属性
			int[] padding = 
				{
					b.b.b.b_2.a(getContext(), 20.0F),
					b.b.b.b_2.a(getContext(), 20.0F),
					b.b.b.b_2.a(getContext(), 20.0F),
					b.b.b.b_2.a(getContext(), 20.0F)
				};
			pieChart.b(padding[0], padding[1], padding[2], padding[3]);
			pieChart.y().setColor(Color.BLUE);
			pieChart.n();
			pieChart.aC();
			pieChart.Z().b();

		}
		catch (Exception ex)
		{
			Log.e(logTag, ex.toString());
		}
	}

	public void buildSlices(List<String> labels, List<Double> values,
			int chartType)
	{
		// Missing input yields one grey placeholder slice valued 100 instead of an empty pie.
		if (labels == null || labels.size() <= 0 || values == null
				|| values.size() <= 0)
		{
			b.b.a.v tmp;
			tmp = new b.b.a.v("暂无数据", "暂无数据", 100, Color.parseColor("#AFAFAF"));
			slices.add(tmp);
			
			return;
		}
			

			int labelLen = labels.size();
			int itemLen = values.size();
			// Only the length of the shorter list is used, so unmatched labels or values are
			// dropped.
			labelLen = labelLen > itemLen ? itemLen : labelLen;

			// 创建data
			Double cValue = 0D;
			// Declared outside the loop, so for any chartType other than 1 it stays COLOR_BLUE for
			// every slice.
			int color = COLOR_BLUE;

			b.b.a.v tmp;

			// 循环项目
			for (int i = 0; i < labelLen; i++)
			{

				cValue = values.get(i);
				
				// With chartType 1 and eight entries, slices 0 to 4 get five distinct colors and
				// slices 5 to 7 are all yellow.
				if(1 == chartType)					
				{					
					if (0 == i)
						color = COLOR_BLUE;
					else if (1 == i)
						color = COLOR_RED;
					else if (2 == i)
						color = COLOR_LIGHT_TEAL;
					else if (3 == i)
						color = COLOR_TEAL;
					else if (4 == i)
						color = COLOR_STEEL;
					else
						color = COLOR_YELLOW;
				}
				
				String label = labels.get(i);
				// Labels longer than 4 characters are cut to their first 4, so "Category" shows as
				// "Cate"; the shortened label is also used in the value text.
				if(!DataUtils.isEmpty(label) && label.length() > 4)
				{
					label = label.substring(0, 4);
				}

				// The second argument joins the shortened label, the value formatted by
				// DataUtils.formatNoDecimal and a percent sign; the raw value is passed as a
				// double.
				tmp = new b.b.a.v(label, label + DataUtils.formatNoDecimal(values.get(i)) + "%", cValue.doubleValue(), color);
				
				slices.add(tmp);
			}
	}

	@Override
	public void drawChart(Canvas canvas)
	{
		try
		{
			synchronized (pieChart)
			{
				pieChart.b(canvas);
			}
		}
		catch (Exception ex)
		{
			Log.e(logTag, ex.toString());
		}
	}

	@Override
	public List<b.b.d.g> a()
	{
		List<b.b.d.g> chartLayers = new ArrayList<b.b.d.g>();
		chartLayers.add(pieChart);
		return chartLayers;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		super.onTouchEvent(event);

		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			synchronized (pieChart)
			{
				selectSliceAt(event.getX(), event.getY());
			}
		}
		return true;
	}

	private void selectSliceAt(float x, float y)
	{
		if (!pieChart.S())
			return;

		b.b.c.a.a_2 pieHit = pieChart.a(x, y);
		if (pieHit == null)
			return;

		// The hit's g() indexes into slices, so slices must stay in the order they were given to
		// pieChart.
		b.b.a.v slice = slices.get(pieHit.g());

		// Check to see if the slice is already selected
		boolean wasSelected = false;
		for (int i = 0; i < slices.size(); i++)
		{
			b.b.a.v cSlice = slices.get(i);
			if (i == pieHit.g())
			{
				wasSelected = cSlice.d();
				// If the hit slice's d() is already true, the loop stops there and slices after it
				// keep their flags. Otherwise the hit slice gets a(true) and every other slice
				// gets a(false).
				if (wasSelected)
					break;
				cSlice.a(true);
			}
			else
			{
				cSlice.a(false);
			}
		}

		// slice.d() is read after the loop, so it reflects any a(true) just applied.
		pieChart.a(pieHit, slice.d());

		pieChart.X().setStyle(Paint.Style.STROKE);
		pieChart.X().setStrokeWidth(5);
		pieChart.X().setColor(0xFF00FF00);

		// setAlpha must come after setColor, because setColor also replaces the alpha with the
		// color's own 0xFF.
		pieChart.X().setAlpha(100);

		refreshChart();
	}

	@Override
	public void run()
	{
		try
		{
			animateChart();
		}
		catch (Exception ex)
		{
			Thread.currentThread().interrupt();
		}
	}

	private void animateChart()
	{
		try
		{
			// The slices are installed once, under the lock, before any angle step.
			synchronized (pieChart)
			{
				pieChart.a(b.b.d.h.ab.HIDE);
				pieChart.a(slices);
			}

			// 35 steps 10 ms apart give angles 10, 20 and so on up to 350; step 35 then also sets
			// 360 and calls the closing methods, about 350 ms in all.
			for (int i = 1; i < 36; i++)
			{
				Thread.sleep(10);
				synchronized (pieChart)
				{
				int angle = i * 10;
				pieChart.b(angle);

				if (35 == i)
				{
					pieChart.b(360F);
					pieChart.R();

					pieChart.U();

					pieChart.aC();
					pieChart.ay();
				}
				}
				// The invalidation is posted outside the lock, so the UI thread can take the lock
				// to draw.
				postInvalidate();
			}
		}
		catch (Exception ex)
		{
			Thread.currentThread().interrupt();
		}
	}

}
