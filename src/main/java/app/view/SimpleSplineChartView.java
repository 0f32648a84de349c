/*
 * Draws one line series over a row of x labels through the chart held in the chart field. The
 * no-data constructors fill nine sample labels and a flat seven-point series. The data constructor
 * instead rounds a positive maximum into axisMax and loads the caller's labels and values. In both
 * paths configureChart runs last, handing the label list, the series list and the axis settings to
 * the chart. onSizeChanged passes the new width and height to chart.h. A finished tap on a point
 * passes its position and an enlarged radius to the chart, then redraws.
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

public class SimpleSplineChartView extends BaseChartView {
    private String logTag = "SplineChartView";

    private b.b.a.ae chart = new b.b.a.ae();

    private LinkedList<String> xLabels = new LinkedList<String>();

    private LinkedList<b.b.a.af> series = new LinkedList<b.b.a.af>();

    /**
     * Stays 100 unless the data constructor gets a positive maximum; configureChart passes it and
     * a fifth of it to the y axis.
     */
    private Double axisMax = 100.0;

    private Color textColor;

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    public SimpleSplineChartView(Context context) {
        super(context);
        initChart();
    }

    public SimpleSplineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public SimpleSplineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChart();
    }

    public SimpleSplineChartView(Context context, List<String> labels, List<Double> values, Double maxValue) {
        super(context);
        // Unboxing a null maxValue throws here; zero or a negative value keeps the default 100.
        if (maxValue > 0)
            axisMax = this.computeAxisMax(maxValue);
        // This constructor skips initChart, so the lists start empty and hold only the caller's
        // labels and values.
        updateData(labels, values);
    }

    private void initChart() {
        // The labels and the flat series must be in place before configureChart hands both lists
        // to the chart.
        fillSampleLabels();
        addSampleLines();
        addDefaultSeries();
        configureChart();
    }

    private void updateData(List<String> labels, List<Double> values) {
        this.setXLabels(labels);
        this.setSeriesData(values);
        this.configureChart();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chart.h(w, h);
    }

    private void configureChart() {
        // Any exception during setup is printed and logged, not rethrown, so the chart can be left
        // partly configured.
        try {
            int[] bs = this.getBarLnDefaultSpadding();
            chart.b(bs[0] + 80, bs[1] + 20, bs[2] + 30, bs[3] + 40);     //图基本布局

            chart.a(xLabels);
            chart.b(series);

            // 设置指定轴的最大值
            chart.y().b(axisMax);
            chart.y().c(axisMax / 5);
            chart.aC();
            chart.ay();

            chart.a(8.0);
            chart.b(0.0);
            chart.z().k();
            chart.y().e();
            chart.y().k();
            chart.ab().a();
            chart.ab().m().setColor(Color.LTGRAY);
            chart.ab().m().setStrokeWidth(0.5f);
            chart.z().g().setColor(chart.ab().m().getColor());
            chart.z().g().setStrokeWidth(chart.ab().m().getStrokeWidth());
            chart.z().c(20);
            // Hands the chart a PlainLabelFormatter, whose a method keeps only the text after the
            // first comma.
            chart.a(new PlainLabelFormatter(this));

            chart.Q();
            chart.h(5);
            chart.U();
            chart.a(b.b.d.h.i.BEELINE);

            chart.Z().b();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(logTag, ex.toString());
        }
    }

    private void addDefaultSeries() {
        // Seven points at x 1 to 7, all with y 0, give a flat line when there is no data.
        List<b.b.a.w> points = new ArrayList<b.b.a.w>();
        points.add(new b.b.a.w(1, 0));
        points.add(new b.b.a.w(2, 0));
        points.add(new b.b.a.w(3, 0));
        points.add(new b.b.a.w(4, 0));
        points.add(new b.b.a.w(5, 0));
        points.add(new b.b.a.w(6, 0));
        points.add(new b.b.a.w(7, 0));
        b.b.a.af s = new b.b.a.af("线一", points, Color.parseColor("#db922b"));
        s.p().setStrokeWidth(2);
        s.b(true);

        series.add(s);
    }

    private void setSeriesData(List<Double> dataList) {
        // Null or empty data falls back to the flat default series. Existing entries are not
        // cleared, so each call adds one more series.
        if (dataList != null && dataList.size() > 0) {
            List<b.b.a.w> points = new ArrayList<b.b.a.w>();
            // X values start at 1, one per value: [5.0, 8.0] becomes (1, 5.0) and (2, 8.0).
            int i = 1;
            for (Double data : dataList) {
                points.add(new b.b.a.w(i, data));
                i++;
            }
            b.b.a.af s = new b.b.a.af("线一", points, Color.parseColor("#db922b"));
            s.p().setStrokeWidth(2);
            s.b(true);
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
        // Pads with a blank entry at each end: ["4/1", "4/2"] becomes ["", "4/1", "4/2", ""]. A
        // null labels list throws at addAll.
        if (xLabels != null)
            xLabels.clear();
        xLabels.add("");
        xLabels.addAll(labels);
        xLabels.add("");
    }

    private void addSampleLines() {
        b.b.a.k line = new b.b.a.k("稍好", 30.0, Color.rgb(35, 172, 57), 5);
        b.b.a.k line1 = new b.b.a.k("舒适", 40.0, Color.rgb(69, 181, 248), 5);
        line.a(b.b.d.h.ag.MIDDLE);
        b.b.a.k line2 = new b.b.a.k("定制线", 45.0, Color.rgb(69, 181, 248), 5);
        line2.a(Paint.Align.CENTER);
    }

    @Override
    public void drawChart(Canvas canvas) {
        try {
            // Drawing errors are logged and not rethrown out of drawChart.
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
        // Only ACTION_UP runs the hit test. Returning true on every event keeps the rest of the
        // gesture coming to this view.
        super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.handleTap(event.getX(), event.getY());
        }

        return true;
    }

    private void handleTap(float x, float y) {
        if (!chart.S())
            return;
        b.b.c.a.i hitInfo = chart.a(x, y);
        if (hitInfo != null) {
            // The hit's g() value indexes the series list, so a value past its end is ignored.
            if (hitInfo.g() < series.size()) {
                List<b.b.a.w> points = series.get(hitInfo.g()).a();

                int i = 0;
                int index2 = hitInfo.h();

                // Walks the series points to the one at the hit's h() position. When no point
                // matches, the chart is left unchanged.
                for (b.b.a.w pt : points) {
                    if (index2 == i) {
                        Double px = pt.a;
                        Double py = pt.b;

                        float radius = hitInfo.c();
                        // The radius passed on is 1.8 times the hit's c() value, so 4 becomes 7.2.
                        chart.a(hitInfo.a(), radius + 0.8F * radius);
                        chart.X().setStyle(Paint.Style.FILL);
                        chart.X().setStrokeWidth(3);
                        // This class only ever builds one series, so g() is 0 here and the red
                        // branch is taken.
                        if (hitInfo.g() >= 2)
                            chart.X().setColor(Color.BLUE);
                        else
                            chart.X().setColor(Color.RED);
                        this.invalidate();
                        break;
                    }
                    i++;
                }
            }
        }
    }

    // Rounds the maximum up to its leading digit times a power of ten
    private Double computeAxisMax(Double dMax) {
        // Divides by ten until the value is below 10, counting steps in i. 73 gives 7.3 with i =
        // 1, and ceil 8 times 10 returns 80. 250 gives 2.5 with i = 2, returning 300. 100 gives
        // 1.0 and stays 100.
        boolean continueFlag = true;
        int i = 0;
        while (continueFlag) {
            if (dMax < 10) {
                continueFlag = false;
            } else {
                dMax = this.divideByTen(dMax);
                i++;
            }
            Log.e("aa", "d = " + dMax);
        }
        Double aa = (Math.ceil(dMax));
        Log.e("aa", "d = " + aa);
        Double bb = (aa * this.powerOfTen(i));
        Log.e("aa", "d = " + bb);
        return bb;
    }

    private double powerOfTen(int num) {
        // Builds 1 followed by num zeros as text and parses it, so 0 gives 1.0 and 2 gives 100.0.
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
