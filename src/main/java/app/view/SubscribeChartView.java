/*
 * Draws one line series through the chart field; mode 2 switches the colours and the popup prefix
 * away from the mode 1 defaults. The data constructor and updateChart both round a positive
 * maximum into axisMax. They then load padded labels, replace the series, rebuild the single
 * custom line and run configureChart. This order matters because resetCustomLine needs the new
 * axisMax and configureChart reads every list. A lift on a data point shows a floating box with
 * the prefixed value beside it. A lift elsewhere with under 25 px of vertical travel since
 * touch-down fires the view's click listeners.
 */
package app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import app.util.DataUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SubscribeChartView extends BaseChartView {
    private String logTag = "SplineChartView";

    private b.b.a.ae chart = new b.b.a.ae();

    /**
     * Mode 2 replaces both colours in the data constructor. lineColor also feeds the chart paints
     * set in configureChart and the custom line.
     */
    private int lineColor = Color.parseColor("#A2D7FF");

    private int highlightColor = Color.parseColor("#EE4E7A");

    private LinkedList<String> xLabels = new LinkedList<String>();

    private LinkedList<b.b.a.af> series = new LinkedList<b.b.a.af>();

    private List<b.b.a.k> extraLines = new ArrayList<b.b.a.k>();

    /**
     * resetCustomLine refills this list with exactly one entry, built from axisMax and lineColor.
     */
    private List<b.b.a.k> customLines = new ArrayList<b.b.a.k>();

    /**
     * Measures and draws the tap popup text.
     */
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Double axisMax = 100.0;

    /**
     * Starts at 20; the data constructor replaces it with StringUtil.dpToPx of 11.
     */
    private int textSize = 20;

    // 线的宽度
    private int lineWidth = 2;

    // 点的大小
    private int dotSize = 4;

    /*
     * 图表功能1.预约客户数量 2.代表销售额
     */
    private int chartMode = 1;

    private Color textColor;

    private String valuePrefix = "预约数量：";

    private float touchDownX = 0;

    /**
     * Set on ACTION_DOWN and compared with the lift point to tell a tap from a vertical drag.
     */
    private float touchDownY = 0;

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    public SubscribeChartView(Context context) {
        super(context);
        initChart();
    }

    public SubscribeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public SubscribeChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChart();
    }

    public SubscribeChartView(Context context, List<String> labels, List<Double> values, Double maxValue, int mode) {
        super(context);
        // Every field here is set before updateData. setSeriesData reads the colours and sizes,
        // and resetCustomLine reads axisMax and lineColor.
        chartMode = mode;
        // A null maxValue throws on unboxing; zero or a negative value keeps 100.
        if (maxValue > 0)
            axisMax = this.computeAxisMax(maxValue);
        if (mode == 2) {
            lineColor = Color.parseColor("#726B94");
            highlightColor = Color.parseColor("#08F2D7");
            valuePrefix = "营业额：";
        }
        this.textSize = StringUtil.dpToPx(context, 11);
        this.lineWidth = StringUtil.dpToPx(context, 2);
        this.dotSize = StringUtil.dpToPx(context, 4);

        updateData(labels, values);
    }

    private void initChart() {
        // Plain constructors show sample labels, a flat series and a custom line built from the
        // default 100 until real data arrives.
        fillSampleLabels();
        resetCustomLine();
        addDefaultSeries();
        configureChart();
    }

    private void updateData(List<String> labels, List<Double> values) {
        this.setXLabels(labels);
        this.setSeriesData(values);
        this.resetCustomLine();
        this.configureChart();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chart.h(w, h);
    }

    private void configureChart() {
        try {
            int[] bs = this.getBarLnDefaultSpadding();
            chart.b(0 - 10, 0, 0 - 10, bs[3] + 40);     //图基本布局

            chart.a(xLabels);
            chart.b(series);

            // 设置指定轴的最大值
            chart.y().b(axisMax);
            chart.y().c(axisMax / 5);

            chart.y().b();
            // Callers rebuild customLines just before this runs, so the chart gets the line for
            // the current axisMax.
            chart.d(customLines);
            chart.aC();
            chart.ay();

            chart.a(8.0);
            chart.b(0.0);
            chart.a(b.b.d.h.i.BEELINE);
            chart.c(extraLines);

            chart.z().k();

            chart.y().e();
            chart.y().k();
            chart.ab().d();
            chart.ab().n().setStrokeWidth(0.5f);
            chart.ab().n().setColor(lineColor);

            chart.ab().m().setColor(lineColor);
            chart.ab().m().setStrokeWidth(0.5f);

            chart.z().g().setColor(lineColor);
            chart.z().g().setStrokeWidth(1);

            chart.z().c(40);
            chart.z().i().setColor(Color.WHITE);
            chart.z().i().setTextSize(this.textSize);

            // Hands the chart a ChartLabelFormatter, so labels print as whole numbers taken from
            // after the first comma.
            chart.a(new ChartLabelFormatter(this));

            chart.h(StringUtil.dpToPx(getContext(), 30));
            chart.Q();
            chart.U();
            chart.a(b.b.d.h.i.BEELINE);

            chart.Z().b();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(logTag, ex.toString());
        }
    }

    private void addDefaultSeries() {
        List<b.b.a.w> points = new ArrayList<b.b.a.w>();
        points.add(new b.b.a.w(1, 0));
        points.add(new b.b.a.w(2, 0));
        points.add(new b.b.a.w(3, 0));
        points.add(new b.b.a.w(4, 0));
        points.add(new b.b.a.w(5, 0));
        points.add(new b.b.a.w(6, 0));
        points.add(new b.b.a.w(7, 0));
        b.b.a.af s = new b.b.a.af("线一", points, Color.parseColor("#db922b"));
        s.p().setStrokeWidth(0);
        s.b(true);

        series.add(s);
    }

    private void setSeriesData(List<Double> dataList) {
        // Unlike the sample view, the old series is cleared first, so updateChart replaces the
        // line instead of adding another.
        if (series != null && series.size() > 0)
            series.clear();

        // Null or empty data falls back to the flat seven-point default series.
        if (dataList != null && dataList.size() > 0) {
            List<b.b.a.w> points = new ArrayList<b.b.a.w>();
            List<b.b.a.w> pointsPre = new ArrayList<b.b.a.w>();
            // X values start at 1 and rise by one per value: [3.0, 7.0] gives (1, 3.0) and (2,
            // 7.0).
            int i = 1;
            for (Double data : dataList) {
                points.add(new b.b.a.w(i, data));
                pointsPre.add(new b.b.a.w(i, 0));
                i++;
            }
            b.b.a.af s = new b.b.a.af("线一", points, Color.WHITE);
            s.p().setStrokeWidth(this.lineWidth);
            s.b(false);
            s.a(b.b.d.h.l.RING);
            s.q().setColor(Color.WHITE);
            // These take highlightColor, dotSize and textSize, which must already hold their final
            // values when this runs.
            s.k().d().b(this.highlightColor);
            s.k().d().a((float) this.dotSize);
            s.q().setStrokeWidth(1);
            s.o().setColor(this.highlightColor);
            s.o().setTextSize(this.textSize);

            s.s().a().f().setColor(Color.WHITE);
            s.s().a().b(5);
            s.s().a(b.b.d.h.p.CAPRECT);
            s.s().a().a(Color.parseColor("#eeeeee"));

            series.add(s);
        } else
            this.addDefaultSeries();
    }

    private void fillSampleLabels() {
        xLabels.add("");
        xLabels.add("4/19");
        xLabels.add("20");
        xLabels.add("21");
        xLabels.add("22");
        xLabels.add("23");
        xLabels.add("24");
        xLabels.add("25");
        xLabels.add("");
    }

    private void setXLabels(List<String> labels) {
        if (xLabels != null)
            xLabels.clear();
        xLabels.add("");
        xLabels.addAll(labels);
        xLabels.add("");
    }

    private void resetCustomLine() {
        if (customLines != null)
            customLines.clear();
        // Built from the current axisMax, so every caller recomputes axisMax before calling this.
        b.b.a.k line = new b.b.a.k("定制线", axisMax, lineColor, 5);
        customLines.add(line);
    }

    @Override
    public void drawChart(Canvas canvas) {
        try {
            // Drawing errors are logged, not rethrown.
            chart.b(canvas);
        } catch (Exception ex) {
            Log.e(logTag, ex.toString());
        }
    }

    @Override
    public List<b.b.d.g> a() {
        List<b.b.d.g> charts = new ArrayList<b.b.d.g>();
        charts.add(chart);
        return charts;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchDownX = event.getX();
            this.touchDownY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A lift that handleTap handles ends here without a click.
            if (handleTap(event.getX(), event.getY()))
                return true;
            // Only vertical travel counts. Down at y 300 and up at 310 is 10 px and fires the
            // click listeners; up at 340 is 40 px and does not. Horizontal travel is ignored.
            if (Math.abs(this.touchDownY - event.getY()) < 25)
                callOnClick();
        }
        return true;
    }

    private void openBookingReport() {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) getContext();
        Intent intent = new Intent(getContext(), app.ui.subpage.report.SubscribeReportActivity.class);
        activity.startActivity(intent);
    }

    private void openRankReport() {
        Activity activity = (Activity) getContext();
        Intent intent = new Intent(getContext(), app.ui.subpage.report.SubscribeRankEmpActivity.class);
        activity.startActivity(intent);
    }

    private boolean handleTap(float x, float y) {
        // Returns true only when the hit's g() falls inside the series list, even if no point
        // matches h(). A missed hit, or chart.S() being false, just redraws and returns false.
        boolean handled = false;
        if (!chart.S()) {
            this.invalidate();
            return handled;
        }
        b.b.c.a.i hitInfo = chart.a(x, y);
        if (hitInfo != null) {
            if (hitInfo.g() < series.size()) {
                List<b.b.a.w> points = series.get(hitInfo.g()).a();

                int i = 0;
                int index2 = hitInfo.h();

                for (b.b.a.w pt : points) {
                    if (index2 == i) {
                        Double py = pt.b;

                        textPaint.setColor(Color.WHITE);
                        textPaint.setTextSize(this.textSize);
                        // Joins the mode's prefix and the formatted value, with a space padding
                        // each side.
                        String content = " " + this.valuePrefix + DataUtils.formatNoDecimal(py) + " ";

                        // 添加浮动文本框
                        chart.Y().b().setAlpha(70);
                        chart.Y().b().setColor(Color.BLACK);
                        float textWidth = textPaint.measureText(content);
                        // Centres the box horizontally on the hit point, shifted 5 px further
                        // left, and places it 10 px above the point. A hit at x 200 with text
                        // width 100 gives 145.
                        chart.Y().c(hitInfo.a().x - textWidth / 2 - 5, hitInfo.a().y - 10);

                        chart.Y().a(b.b.d.h.m_2.CAPROUNDRECT);
                        chart.Y().a(StringUtil.dpToPx(getContext(), 5));
                        chart.Y().f((float) 0.1);
                        chart.Y().b(content, textPaint);

                        this.invalidate();
                        break;
                    }
                    i++;
                }
                handled = true;
            }
        } else {
            this.invalidate();
        }
        return handled;
    }

    /**
     * A non-positive maxValue keeps the previous axisMax. The same reload order as the data
     * constructor follows, then a redraw.
     */
    public void updateChart(List<String> labels, List<Double> values, Double maxValue) {
        if (maxValue > 0)
            this.axisMax = this.computeAxisMax(maxValue);
        Log.d("aa", "changed dMax = " + this.axisMax);
        setXLabels(labels);
        this.setSeriesData(values);
        this.resetCustomLine();
        this.configureChart();
        this.invalidate();
    }

    // Rounds the maximum up to its leading digit times a power of ten, with headroom
    private Double computeAxisMax(Double dMax) {
        // Counts divisions by ten in i until the value is below 10.
        boolean continueFlag = true;
        int i = 0;
        while (continueFlag) {
            if (dMax < 10) {
                continueFlag = false;
            } else {
                dMax = this.divideByTen(dMax);
                i++;
            }
        }
        Double aa = (Math.ceil(dMax));
        double power = this.powerOfTen(i);
        // Power is below 10 only when i is 0, so maxima under 10 get a fixed 13.0. Otherwise 73
        // gives ceil(7.3) = 8, times 10 times 1.35 = 108. 250 gives 3 times 100 times 1.35 = 405.
        if (power < 10) {
            return 13.0;
        } else {
            return aa * power * 1.35;
        }

    }

    private double powerOfTen(int num) {
        // Builds 1 followed by num zeros and parses it, so 0 gives 1.0 and 3 gives 1000.0.
        String bb = "1";
        for (int i = 0; i < num; i++) {
            bb = bb + "0";
        }
        return Double.valueOf(bb);
    }

    private Double divideByTen(Double in) {
        return in / 10.0;
    }
}
