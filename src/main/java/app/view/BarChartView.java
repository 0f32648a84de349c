/*
 * Draws an animated bar chart and reports the index of a tapped bar to a listener. Data enters
 * through setData or setDataWithSelection, which rebuild the labels and a single series, give the
 * bar whose label matches selectedLabel the highlight color, and store the largest value in
 * maxValue. initChart then passes labels, maxValue, minValue, stepValue and fixed styling settings
 * to barChart. Bar values reach barChart only from a background thread running showBarChart, which
 * sends growing prefixes of the series every 100 ms. barChart is also the lock: data changes,
 * drawing, resizing, tap handling and frame commits all run inside synchronized(barChart), and the
 * volatile animation field names the one thread allowed to commit frames.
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

public class BarChartView extends BaseChartView implements Runnable {

    private String logTag = "BarChart01View";
    /**
     * Also serves as the monitor for every cross-thread access, so it must not be reassigned while
     * any thread may hold or wait on it.
     */
    private b.b.a.e barChart = new b.b.a.e();
    // The thread that animates the current data; only it updates the chart.
    private volatile Thread animation;
    // 标签集合
    private List<String> labels = new LinkedList<String>();
    /**
     * setData replaces the entries, and the bar animation replays each of them.
     */
    private List<b.b.a.g> series = new LinkedList<b.b.a.g>();
    /**
     * Filled with five entries by buildMarkLines, and only when a constructor goes through
     * initView.
     */
    private List<b.b.a.k> markLines = new LinkedList<b.b.a.k>();//标记线

    // 最大Y值
    private Double maxValue = 10000D;
    // 最小Y值
    private Double minValue = 0D;
    /**
     * minValue and stepValue keep these initial values in this class; only maxValue is rewritten,
     * by setData.
     */
    private Double stepValue = 500D;
    // 选中的标签
    private String selectedLabel = "";
    // 普通项目背景颜色
    private int defaultBarColor = Color.parseColor("#02385a");
    // 选中项目背景颜色
    private int highlightColor = Color.parseColor("#b3da29");

    /**
     * The three standard constructors load sample data through initView and start the first
     * animation at construction, before the view is sized.
     */
    public BarChartView(Context context) {
        super(context);
        initView();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    /**
     * This constructor skips initView, so no sample labels or mark lines are loaded.
     * setDataWithSelection supplies the data, runs initChart and starts the first animation;
     * animation is still null here, so nothing is interrupted.
     */
    public BarChartView(Context context, List<String> labels, List<Double> values, int chartType, String selectedLabel) {
        super(context);
        setDataWithSelection(labels, values, chartType, selectedLabel);
    }

    /**
     * Order matters: labels must exist before initChart reads them, and series must be filled
     * before the started thread walks it.
     */
    private void initView() {
        loadLabels();
        loadSampleSeries();
        buildMarkLines();
        initChart();
        (animation = new Thread(this)).start();
    }


    // 刷新数据，并且动态改变选中的数据
    public void setDataWithSelection(List<String> labels, List<Double> values, int chartType, String selectedLabel) {
        // The animation of the data replaced here stops and commits no frame after this.
        if (animation != null) animation.interrupt();
        // The new thread is stored before the lock is taken, so the old thread fails its check
        // inside the lock at its next frame. Starting the new thread after the lock is released
        // means its first frame reads the rebuilt series.
        animation = new Thread(this);
        synchronized (barChart) {
            this.selectedLabel = selectedLabel;
            // setData reads selectedLabel to pick each bar's color, so the field is assigned
            // first; initChart then re-sends labels and the new maxValue.
            setData(labels, values, chartType);
            initChart();
        }
        animation.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        synchronized (barChart) {
            // The new size goes to barChart under the lock, so a resize never interleaves with a
            // frame commit or a draw.
            barChart.h(w, h);
        }
    }

    private void initChart() {
        // Requires labels and maxValue to be set already. Any exception is printed and swallowed,
        // so the settings after a failing call are skipped without notice.
        try {
            int[] padding = getBarLnDefaultSpadding();
            // Adds 15 to the first and third padding values and 20 to the fourth, so a base of
            // {10, 10, 10, 10} becomes {25, 10, 25, 30}.
            barChart.b(padding[0] + 15, padding[1], padding[2] + 15, padding[3] + 20);

            // (1) 基本属性
            barChart.b(labels);

            // (2) 坐标系
            // 坐标系 - X轴
            barChart.z().g().setColor(Color.GRAY);
            barChart.z().g().setStrokeWidth(1F);
            barChart.z().h().setColor(Color.GRAY);
            barChart.z().h().setStrokeWidth(1F);
            barChart.z().k();
            barChart.z().c(20);
            barChart.z().i().setColor(Color.GRAY);
            barChart.z().i().setTextSize(24F);

            // 坐标系 - Y轴
            barChart.y().b(maxValue);//最大值
            barChart.y().a(minValue);//最小值
            barChart.y().c(stepValue);//步长
            barChart.y().d(5D);
            barChart.y().b();
            barChart.as();
            barChart.y().a(new IntegerFormatter(this));

            // (3) 网格
            barChart.f().a(false);
            barChart.f().a(b.b.d.h.f.FILL);//填充方式
            barChart.aC();

            // (4) 标注
            barChart.ay();

            barChart.a(new DoubleFormatter(this));
            barChart.Z().b();
            barChart.M().b(150F);
            barChart.a(b.b.d.h.e.TICKMARKS);
            barChart.Q();
            barChart.U();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 加载示例数据
    private void loadSampleSeries() {
        // Seven values and seven colors, one per label from loadLabels; series is cleared first,
        // so it ends up holding exactly one entry.
        List<Double> values = new LinkedList<Double>();
        values.add(98D);
        values.add(100D);
        values.add(95D);
        values.add(100D);
        values.add(97D);
        values.add(100D);
        values.add(92D);

        List<Integer> colors = new LinkedList<Integer>();
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);

        series.clear();
        series.add(new b.b.a.g("", values, colors, 0));
    }

    // 加载空数据，用来填充图表的背景
    private void loadEmptySeries() {
        // Used when setData gets missing or empty input. The seven zero bars replace series, while
        // labels and maxValue keep their previous contents.
        List<Double> values = new LinkedList<Double>();
        values.add(0D);
        values.add(0D);
        values.add(0D);
        values.add(0D);
        values.add(0D);
        values.add(0D);
        values.add(0D);

        List<Integer> colors = new LinkedList<Integer>();
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);
        colors.add(defaultBarColor);

        series.clear();
        series.add(new b.b.a.g("", values, colors, 0));
    }

    // 刷新数据
    public void setData(List<String> labels, List<Double> values, int chartType) {
        // The early return leaves labels and maxValue as they were.
        if (labels == null || labels.size() <= 0 || values == null || values.size() <= 0) {
            loadEmptySeries();
            return;
        }

        int labelLen = labels.size();
        int itemLen = values.size();
        // Only pairs present in both lists are used: 5 labels with 3 values give 3 bars, and the
        // extra labels are dropped.
        labelLen = labelLen > itemLen ? itemLen : labelLen;

        // 标签集合
        this.labels.clear();
        series.clear();

        // 创建data
        List<Double> tmpvalues = new LinkedList<Double>();
        List<Integer> tmpcolors = new LinkedList<Integer>();
        // Starts at 0, so maxValue is never below 0; for values {-5, -2} it becomes 0. A null
        // element throws when it is unboxed in the comparison.
        Double cValue = 0D;
        // 循环项目
        for (int i = 0; i < labelLen; i++) {

            // 记录最大值
            if (cValue < values.get(i))
                cValue = values.get(i);

            this.labels.add(labels.get(i));
            tmpvalues.add(values.get(i));

            // 检查选中的标签颜色
            if (selectedLabel.equals(labels.get(i))) {
                tmpcolors.add(highlightColor);
            } else {
                tmpcolors.add(defaultBarColor);
            }
        }

        //将最大值赋值
        this.maxValue = cValue;

        // setData neither re-applies the chart settings nor restarts the animation;
        // setDataWithSelection does both after calling it.
        series.add(new b.b.a.g("", tmpvalues, tmpcolors, 0));
    }

    // 加载标签数据
    private void loadLabels() {
        // Seven labels, matching the seven sample values and the seven empty values.
        labels.add("04/19");
        labels.add("20");
        labels.add("21");
        labels.add("22");
        labels.add("23");
        labels.add("24");
        labels.add("25");
    }

    // 标记线
    private void buildMarkLines() {
        // Builds five mark lines at 60, 60, 80, 90 and the average score; both the text and the
        // value of the last line come from getAverageScore.
        b.b.a.k l;

        // 标记线：
        l = new b.b.a.k("及格线", 60D, Color.RED, 7);
        l.a(b.b.d.h.l.PRISMATIC);//形状
        l.a(Paint.Align.LEFT);//调整【left,right】
        l.c(15);
        l.m().setColor(Color.RED);
        markLines.add(l);

        l = new b.b.a.k("没过打屁股", 60D, Color.RED, 7);
        l.a(Paint.Align.CENTER);
        l.o();
        markLines.add(l);

        l = new b.b.a.k("良好", 80D, Color.rgb(35, 172, 57), 5);
        l.a(b.b.d.h.l.RECT);
        l.a(Paint.Align.LEFT);
        l.a(b.b.d.h.t.DOT);
        markLines.add(l);

        l = new b.b.a.k("优秀", 90D, Color.rgb(53, 169, 239), 5);
        l.a(b.b.d.h.l.TRIANGLE);
        l.c(15);
        l.m().setColor(Color.rgb(216, 44, 41));
        l.a(b.b.d.h.t.DASH);
        markLines.add(l);

        // 根据成绩更新标线
        int avgScore = getAverageScore();
        l = new b.b.a.k("本次考试平均得分:" + Integer.toString(avgScore), Double.valueOf(avgScore), Color.BLUE, 5);
        l.a(Paint.Align.CENTER);
        l.a(b.b.d.h.t.DASH);
        l.m().setColor(Color.RED);
        markLines.add(l);
    }

    //获取本次考试平均分
    private int getAverageScore() {
        // A fixed value, so the average mark line always sits at 98.
        return 98;
    }

    // 统一项目背景颜色
    private void applyBarColors() {
        // Returns early when barChart or its j() is null.
        if (barChart == null || barChart.j() == null)
            return;


        List<Integer> colors = new LinkedList<Integer>();
        int serisLen=barChart.j().size();

        for (int i = 0; i < serisLen; i++) {
            if (barChart.j().get(i) == null || barChart.j().get(i).b() == null)
                continue;

            // Appends defaultBarColor once for each element of this entry's b() list, then hands
            // the colors list to the entry's a(). Entries that are null, or whose b() is null, are
            // skipped.
            int itemLen = barChart.j().get(i).b().size();
            for (int j = 0; j < itemLen; j++) {
                colors.add(defaultBarColor);
            }
            barChart.j().get(i).a(colors);
        }
    }

    @Override
    public void drawChart(Canvas canvas) {
        // Holding the lock keeps the series and settings from changing mid-draw; drawing errors
        // are logged under logTag and not rethrown.
        try {
            synchronized (barChart) {
                barChart.b(canvas);
            }
        } catch (Exception ex) {
            Log.e(logTag, ex.toString());
        }
    }

    //遍历所有的图层
    @Override
    public List<b.b.d.g> a() {
        // Builds a new list on each call, holding only barChart.
        List<b.b.d.g> chartLayers= new ArrayList<b.b.d.g>();
        chartLayers.add(barChart);
        return chartLayers;
    }

    /**
     * Receives the tapped bar's index from selectBarAt, or -1 when the tap hits no bar.
     */
    public interface ChartSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * When null, taps still recolor and redraw the chart, but nobody is notified.
     */
    private ChartSelectedListener chartSelectedListener;

    public void setmChartSelectedListener(ChartSelectedListener chartSelectedListener) {
        this.chartSelectedListener = chartSelectedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Base handling runs first. Returning true for every action keeps this view receiving the
        // rest of each gesture, and only ACTION_UP triggers selection.
        super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Hit testing and recoloring run under the lock so they do not race the animation
            // thread. The listener is therefore also called with the lock held, which the same
            // thread may re-enter.
            synchronized (barChart) {
                selectBarAt(event.getX(), event.getY());
            }
        }
        return true;
    }

    private void selectBarAt(float x, float y) {
        // barChart.a(x, y) yields the hit, or null when the tap lands on no bar.
        b.b.c.a.b_2 barHit = barChart.a(x, y);
        int index = -1;
        if (barHit != null) {
            // Colors are reset first; then the hit's e() goes to barChart.a, and the Paint from
            // X() gets highlightColor.
            this.applyBarColors();
            barChart.a(barHit.e());
            barChart.X().setColor(highlightColor);
            // index comes from the hit's h(). It stays -1 on a miss, and the listener is still
            // called in that case.
            index = barHit.h();
        }

        if (chartSelectedListener != null) {
            chartSelectedListener.onItemSelected(index);
        }

        invalidate();
    }

    @Override
    public void run() {
        // Any exception from the animation ends the thread after setting its interrupt flag again.
        try {
            showBarChart();
        } catch (Exception ex) {
            Thread.currentThread().interrupt();
        }
    }

    // 显示图表
    private void showBarChart() {
        try {
            // 开始遍历数据
            for (int i = 0; i < series.size(); i++) {
                // 添加子项
                b.b.a.g data = series.get(i);
                // A series of 7 values produces 7 frames about 100 ms apart, showing 1 bar, then
                // 2, up to all 7. Each frame carries only the current series' prefix, and colors
                // are read at the same indices, so the color list must be at least as long as the
                // values.
                for (int k = 0; k < data.b().size(); k++) {
                    // An interrupt from setDataWithSelection makes sleep throw, which jumps to the
                    // catch and ends the loop.
                    Thread.sleep(100);

                    // 构建数据
                    List<b.b.a.g> tmpdata = new LinkedList<b.b.a.g>();

                    List<Double> tmpvalues = new LinkedList<Double>();
                    List<Integer> tmpcolors = new LinkedList<Integer>();
                    for (int j = 0; j <= k; j++) {
                        tmpvalues.add(data.b().get(j));
                        tmpcolors.add(data.a().get(j));
                    }
                    tmpdata.add(new b.b.a.g("", tmpvalues, tmpcolors, 0));

                    // 更新图表
                    synchronized (barChart) {
                        // The check sits inside the lock, so a replaced thread cannot commit a
                        // stale frame even if it missed the interrupt; it returns without
                        // invalidating.
                        if (animation != Thread.currentThread()) return;
                        barChart.d(tmpdata);
                    }
                    // postInvalidate is the invalidate form that can be called from this
                    // background thread.
                    postInvalidate();
                }
            }
        } catch (Exception ex) {
            Thread.currentThread().interrupt();
        }
    }

}
