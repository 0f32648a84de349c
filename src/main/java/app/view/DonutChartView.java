/*
 * Draws a donut chart whose slices come from parallel lists of category names and values, and
 * builds it up in steps on a background thread. The first three constructors show four fixed
 * sample slices, which setData replaces. Configuration, animation steps, size changes, drawing and
 * tap handling all lock the chart object, because the animation thread changes it while the UI
 * thread draws. When a finger lifts over a slice, that slice is passed true and the others false,
 * then the view redraws.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.util.DataUtils;
import app.util.StringUtil;

public class DonutChartView extends BaseChartView implements Runnable {
	private String logTag = "DountChartView";

	private b.b.a.m_2 chart = new b.b.a.m_2();

	/**
	 * Passed to the chart each time configureChart runs.
	 */
	LinkedList<b.b.a.v> slices = new LinkedList<b.b.a.v>();

	public DonutChartView(Context context) {
		super(context);
		init();
	}

	public DonutChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DonutChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * This constructor skips init, so no sample slices are added; setData fills the list and
	 * starts the animation thread instead.
	 */
	public DonutChartView(Context context, List<String> catagories,
			List<Double> values, int colorType, String label, String title) {
		super(context);
		setData(catagories, values, colorType, label, title);
	}

	/**
	 * Every init or setData call starts a new thread. setData clears the existing slices before
	 * fillSlices appends the new ones.
	 */
	private void init() {
		addDefaultSlices();
		(new Thread(this)).start();
	}

	/**
	 * Being synchronized on the view, like run, this call waits while an earlier animation thread
	 * is still running.
	 */
	public synchronized void setData(List<String> catagories, List<Double> values,
			int colorType, String label, String title) {
		slices.clear();
		fillSlices(catagories, values, colorType);
		drawLabels(label, title);
		(new Thread(this)).start();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Locked because the animation thread may be changing the chart at the same moment.
		synchronized (chart) {
			chart.h(w, h);
		}
	}

	private void drawLabels(String label, String title) {
		configureChart();
		// With no label, only the title is shown, in gray, through chart.a. Otherwise the label
		// goes at the top in 12 dip text and the title at the bottom in 14 dip text, both gray and
		// centred.
		if (DataUtils.isEmpty(label)) {
			chart.a(StringUtil.valueOf(title));
			chart.f().setColor(Color.GRAY);
		} else if (!DataUtils.isEmpty(label) && !DataUtils.isEmpty(label)) {
			Paint titlePaint = new Paint();
			titlePaint.setColor(Color.GRAY);
			titlePaint.setTextAlign(Paint.Align.CENTER);
			titlePaint.setTextSize(StringUtil.dipToPx(getContext(), 12.0F));
			chart.c().a(b.b.d.h.u.TOP, label, 0.05f, titlePaint);

			Paint captionPaint = new Paint();
			captionPaint.setColor(Color.GRAY);
			captionPaint.setTextAlign(Paint.Align.CENTER);
			captionPaint.setTextSize(StringUtil.dipToPx(getContext(), 14.0F));
			chart.c().a(b.b.d.h.u.BOTTOM, title, 0.2f, captionPaint);
		}

	}

	/**
	 * Exceptions are logged under logTag and swallowed, so a failed setup leaves the chart with
	 * whatever steps had already run.
	 */
	private void configureChart() {
		try {
			chart.b(60f, 60f, 60f, 60f);
			chart.a(0.6f);
			chart.n();
			chart.a(slices);

			chart.y().setColor(Color.BLUE);
			chart.a(b.b.d.h.ab.HIDE);

			chart.Z().b();
			chart.Z().b();
			chart.d().setColor(Color.WHITE);

			chart.a(b.b.d.h.r.ALL);
			chart.U();
			chart.aC();
		} catch (Exception e) {
			Log.e(logTag, e.toString());
		}

	}

	private void addDefaultSlices() {
		slices.add(new b.b.a.v("Solaris", "Solaris 20%", 20.0, Color.rgb(
				77, 83, 97)));
		slices.add(new b.b.a.v("Aix", "Aix 30%", 30.0, Color.rgb(148,
				159, 181)));
		slices.add(new b.b.a.v("HP-UX", "HP-UX 10%", 10.0, Color.rgb(
				253, 180, 90)));
		slices.add(new b.b.a.v("Linux", "Linux 40%", 40.0, Color.rgb(
				52, 194, 188)));
	}

	private void fillSlices(List<String> catagories, List<Double> values,
			int colorType) {
		if (catagories != null && catagories.size() > 0 && values != null
				&& values.size() > 0) {
			int catagoriesSize = catagories.size();
			int valuesSize = values.size();
			// Extra entries in the longer list are dropped: 5 categories and 3 values give 3
			// slices.
			int size = catagoriesSize > valuesSize ? valuesSize : catagoriesSize;
			Double scores = 0.0;
			int chartColor = Color.parseColor("#3aa8f1");
			for (int i = 0; i < size; i++) {
				Double sliceValue = values.get(i);
				// With colorType 1, indexes 1 to 3 get their own colors, and index 0 and any index
				// from 4 on share #EFA25E. Any other colorType paints every slice #3aa8f1.
				if (colorType == 1) {
					chartColor = Color.parseColor("#EFA25E");
					if (i == 1) {
						chartColor = Color.parseColor("#3aa8f1");
					} else if (i == 2) {
						chartColor = Color.parseColor("#4AB7B1");
					} else if (i == 3) {
						chartColor = Color.parseColor("#EA7798");
					} 
				}
				String catagoryTitle = catagories.get(i);
				// Titles longer than 8 characters are cut to their first 8, and the cut title is
				// used for both the slice name and its caption.
				if (!DataUtils.isEmpty(catagoryTitle) && catagoryTitle.length() > 8) {
					catagoryTitle = catagoryTitle.substring(0, 8);
				}
				String caption = catagoryTitle + DataUtils.formatNoDecimal(values.get(i)) + "%";

				b.b.a.v slice = new b.b.a.v(catagoryTitle, caption,
						sliceValue.doubleValue(), chartColor);
				slices.add(slice);
			}
		} else {
			b.b.a.v slice = new b.b.a.v("暂无数据", "暂无数据", 100.0,
					Color.parseColor("#AFAFAF"));
			slices.add(slice);
		}

	}

	@Override
	public void drawChart(Canvas canvas) {
		try {
			synchronized (chart) {
				chart.b(canvas);
			}
		} catch (Exception e) {
			Log.e(logTag, e.toString());
		}
	}

	@Override
	public List<b.b.d.g> a() {
		List<b.b.d.g> list = new ArrayList<b.b.d.g>();
		list.add(chart);
		return list;

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			synchronized (chart) {
				selectSlice(event.getX(), event.getY());
			}
		}
		return true;
	}

	/**
	 * Acts only when chart.S() is true and chart.a(x, y) finds a hit. The slice at hit.g() is
	 * passed true and the slices before it false. If that slice already returns true from d(), the
	 * loop stops there, later slices keep their state and no redraw is requested.
	 */
	private void selectSlice(float x, float y) {
		if (chart.S()) {
			b.b.c.a.a_2 hit = chart.a(x, y);
			if (hit != null) {
				boolean redrawNeeded = true;
				for (int i = 0; i < slices.size(); i++) {
					b.b.a.v slice = slices.get(i);
					if (i == hit.g()) {
						if (slice.d()) {
							redrawNeeded = false;
							break;
						}
						slice.a(true);
					} else {
						slice.a(false);
					}
				}
				if (redrawNeeded) {
					invalidate();
				}
			}
		}

	}

	@Override
	public synchronized void run() {
		try {
			animateChart();
		} catch (Exception e) {
			Thread.currentThread().interrupt();
		}

	}

	private void animateChart() {
		try {
			synchronized (chart) {
				configureChart();
			}
			// Thirty-five steps about 10 ms apart pass 10, 20 and so on up to 350 to chart.b, then
			// 360 on the last step along with the closing calls. postInvalidate is used because
			// this is not the UI thread.
			for (int i = 1; i < 36; ++i) {
				Thread.sleep(10);
				synchronized (chart) {
				chart.b(i * 10);
				if (35 == i) {
					chart.b(360.0F);
					chart.R();
					chart.aC();
					chart.ay();
				}
				}
				postInvalidate();
			}

			synchronized (chart) {
			chart.z().f().setColor(Color.GRAY);
			chart.z().c(3.0F);
			chart.a(b.b.d.h.ab.BROKENLINE);
			chart.z().a(b.b.d.h.q.END);

			chart.C();
			chart.B();
			}
		} catch (Exception e) {
			Thread.currentThread().interrupt();
		}
	}

}
