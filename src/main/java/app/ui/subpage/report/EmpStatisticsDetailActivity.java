/*
 * Shows one employee's sales detail: the total amount, a spline chart and seven vertical bars with
 * date and weekday labels underneath. onCreate first runs logoutToLogin, which binds the views and
 * reads the dateType, dateFrom, employeeSerial, empName and sumCount extras. It must run before
 * loadData, which clears chartContainer and sends employeeSerial and selectedDate. loadData issues
 * an authenticated GET whose reply goes to the load and error listeners, and the chart and bars
 * are redrawn through addChart, setLabelsForIndex and updateHistograms. All bars use maxValue as
 * their scale and selectedIndex as the highlighted bar, and a bar click recolors it and shows its
 * count from countList.
 */
package app.ui.subpage.report;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.statistics.EmpSalesExSummary;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.RequestHelper;
import app.view.DateChooserView;
import app.view.SimpleSplineChartView;

import com.rentelor.beautyorder.R;
import com.style.histogram.HistogramView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class EmpStatisticsDetailActivity extends ReportBaseActivity implements  XListView.IXListViewListener {


    private LinearLayout chartContainer;//折线图容器
    private LinearLayout weekRow;//显示周几的那一行文字
    private SimpleSplineChartView chartView;
    private TextView empNameText;//员工姓名
    private TextView saleAmountText;//销售金额
    private TextView saleCountText;//销售件数
    /**
     * One date label and one weekday label per bar, indexed 0 to 6 by setLabelsForIndex.
     */
    private TextView dateLabel1, dateLabel2, dateLabel3, dateLabel4, dateLabel5, dateLabel6, dateLabel7;
    private TextView weekLabel1, weekLabel2, weekLabel3, weekLabel4, weekLabel5, weekLabel6, weekLabel7;

    /**
     * Fill for unselected bars; highlightColor marks the selected one in selectBar.
     */
    private int baseColor = Color.parseColor("#2cadc3");
    private int highlightColor = Color.parseColor("#b3da29");

    List<EmpSalesExSummary> summaries = new ArrayList<EmpSalesExSummary>();
    /**
     * Divisor for bar heights in updateHistograms; a count equal to it gives progress 1.0.
     */
    double maxValue = 100.0;//营业额的最大值
    Double sumCount = 0.0;//金额总值
    private String employeeSerial = "";//员工号

    /**
     * Per-bar counts read by selectBar; used only once it holds exactly seven entries.
     */
    protected ArrayList<Integer> countList = new ArrayList<Integer>();
    protected ArrayList<Double> rateList = new ArrayList<Double>();
    protected ArrayList<String> nameList = new ArrayList<String>();

    private HistogramView histogram1;
    private HistogramView histogram2;
    private HistogramView histogram3;
    private HistogramView histogram4;
    private HistogramView histogram5;
    private HistogramView histogram6;
    private HistogramView histogram7;
    /**
     * updateHistograms highlights this bar again after each reload; bar clicks go through
     * selectBar without changing it.
     */
    protected int selectedIndex = 0;//选中柱形图的序号,从0开始

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_emp_statics_detail);
        initTitleBar("数据统计");
        // Must come before loadData, which relies on chartContainer, employeeSerial, dateType and
        // selectedDate being set here.
        logoutToLogin();
        loadData();
    }

    private void initTitleBar(String title) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    @Override
    protected void init() {

    }

    /**
     * Each bar starts in baseColor, grows vertically and sends clicks to onClick, which maps its
     * id to a bar index.
     */
    private void styleHistogram(HistogramView view) {
        view.setRateBackgroundColor(baseColor);
        view.setAnimRate(5);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setOnClickListener(this);
    }

    /**
     * Binds every view, styles the seven bars, sizes the chart and reads the intent extras into
     * dateType, selectedDate, employeeSerial and sumCount.
     */
    private void logoutToLogin() {
        // 界面元素获取
        chartContainer = (LinearLayout) findViewById(R.id.ll_chart_container);
        weekRow = (LinearLayout) findViewById(R.id.ll_week);

        empNameText = (TextView) findViewById(R.id.tv_emp_name);
        saleAmountText = (TextView) findViewById(R.id.tv_sale_amt);
        saleCountText = (TextView) findViewById(R.id.tv_sale_cnt);
        dateLabel1 = (TextView) findViewById(R.id.tv_date1);
        dateLabel2 = (TextView) findViewById(R.id.tv_date2);
        dateLabel3 = (TextView) findViewById(R.id.tv_date3);
        dateLabel4 = (TextView) findViewById(R.id.tv_date4);
        dateLabel5 = (TextView) findViewById(R.id.tv_date5);
        dateLabel6 = (TextView) findViewById(R.id.tv_date6);
        dateLabel7 = (TextView) findViewById(R.id.tv_date7);
        weekLabel1 = (TextView) findViewById(R.id.tv_week1);
        weekLabel2 = (TextView) findViewById(R.id.tv_week2);
        weekLabel3 = (TextView) findViewById(R.id.tv_week3);
        weekLabel4 = (TextView) findViewById(R.id.tv_week4);
        weekLabel5 = (TextView) findViewById(R.id.tv_week5);
        weekLabel6 = (TextView) findViewById(R.id.tv_week6);
        weekLabel7 = (TextView) findViewById(R.id.tv_week7);

        histogram1 = (HistogramView) findViewById(R.id.histogram1);
        histogram2 = (HistogramView) findViewById(R.id.histogram2);
        histogram3 = (HistogramView) findViewById(R.id.histogram3);
        histogram4 = (HistogramView) findViewById(R.id.histogram4);
        histogram5 = (HistogramView) findViewById(R.id.histogram5);
        histogram6 = (HistogramView) findViewById(R.id.histogram6);
        histogram7 = (HistogramView) findViewById(R.id.histogram7);

        styleHistogram(histogram1);
        styleHistogram(histogram2);
        styleHistogram(histogram3);
        styleHistogram(histogram4);
        styleHistogram(histogram5);
        styleHistogram(histogram6);
        styleHistogram(histogram7);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w_full = dm.widthPixels;//获得屏幕宽度
        ViewGroup.LayoutParams lp = chartContainer.getLayoutParams();
        // The chart height follows the screen width, so a 1080-pixel-wide screen gives 930 pixels.
        lp.height = w_full - 150;
        chartContainer.setLayoutParams(lp);//图表高度按屏幕宽度设置

        // 获取上页面刚选择的日期
        DateChooserView chooser = (DateChooserView) findViewById(R.id.date_chooser_view);
        chooser.setOnChoseListener(this);

        dateType = getIntent().getIntExtra("dateType", 0);
        selectedDate = getIntent().getStringExtra("dateFrom");
        employeeSerial = getIntent().getStringExtra("employeeSerial");
        // In month mode dateFrom must be non-null and at least seven characters long, because only
        // its yyyy-MM part goes to the chooser.
        if (dateType == 1) {
            chooser.setDate(selectedDate.substring(0, 7));
            chooser.setDateType(1);
        } else {
            chooser.setDate(selectedDate);
        }

        //获取员工信息
        String empName = getIntent().getStringExtra("empName");
        // getStringExtra returns null for a missing extra, which string concatenation shows as
        // "null业绩".
        empNameText.setText(empName + "业绩");
        // getDoubleExtra falls back to 0 when the extra is absent.
        sumCount = getIntent().getDoubleExtra("sumCount", 0);
        if (sumCount == null)
            sumCount = 0.0;
        showSumCount();
    }

    final void showSumCount() {
        // Prefixes the currency sign to DataUtils' formatting of sumCount.
        saleAmountText.setText("￥" + DataUtils.formatOneDecimal(sumCount));
    }

    /**
     * Each call builds a fresh chart and appends it, and loadData empties chartContainer first so
     * reloads do not stack charts.
     */
    void addChart(List<String> rowHeader, List<Double> rowData, Double maximum) {
        chartView = new SimpleSplineChartView(this, rowHeader, rowData, maximum);
        chartContainer.addView(wrapFullScreen(chartView));
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {

        // histogram1 to histogram7 map to indexes 0 to 6, the same order used by setLabelsForIndex
        // and updateHistograms.
        switch (v.getId()) {

            case R.id.ll_return:
                finishWithAnimation();
                break;
            case R.id.histogram1:
                selectBar(0);
                break;
            case R.id.histogram2:
                selectBar(1);
                break;
            case R.id.histogram3:
                selectBar(2);
                break;
            case R.id.histogram4:
                selectBar(3);
                break;
            case R.id.histogram5:
                selectBar(4);
                break;
            case R.id.histogram6:
                selectBar(5);
                break;
            case R.id.histogram7:
                selectBar(6);
                break;
        }

    }


    @Override
    public void e() {
        // Reloads with the current selectedDate and dateType.
        loadData();
    }

    @Override
    public void f() {

    }


    @Override
    protected void loadData() {

        // Clears the previous chart before the request so that addChart adds the new one without
        // stacking.
        chartContainer.removeAllViews();

        showLoading();//显示进度条
        Map<String, String> params = new HashMap<String, String>();
        params.put("employeeSerial", employeeSerial);
        params.put("startDate", selectedDate);
        params.put("day", selectedDate);

        if (dateType == 0) {
            // This endpoint gets "1" for day mode, where the list screens send "3"; month mode
            // sends "2" in both.
            params.put("dateType", "1");//按天统计
            params.put("endDate", selectedDate);
        } else if (dateType == 1) {
            params.put("dateType", "2");//按月统计
            // In month mode selectedDate ends in "-01", so items holds year, month and day, and
            // endDate is that month's last day from DateUtil.
            String[] items = selectedDate.split("-");
            params.put("endDate", items[0] + "-" + items[1] + "-" + DateUtil.getDaysOfMonth(items[0], items[1]));
        }
        params.put("dataType", "1");
        params.put("order", "2");
        Log.d("main", "参数" + params.toString());
        RequestHelper.addAuthenticatedGetDefault("http://desktop.report-server.example/statistical/empsalessummary/get", new EmpStatisticsLoadListener(this), new EmpStatisticsDetailErrorListener(this), params);
    }

    /**
     * Index 0 to 6 picks the date and weekday label pair under the matching bar; any other index
     * is ignored.
     */
    void setLabelsForIndex(int index, String labelText) {


        if (index == 0) {
            setDateLabel(dateLabel1, labelText);
            setWeekLabel(weekLabel1, labelText);
        } else if (index == 1) {
            setDateLabel(dateLabel2, labelText);
            setWeekLabel(weekLabel2, labelText);
        } else if (index == 2) {
            setDateLabel(dateLabel3, labelText);
            setWeekLabel(weekLabel3, labelText);
        } else if (index == 3) {
            setDateLabel(dateLabel4, labelText);
            setWeekLabel(weekLabel4, labelText);
        } else if (index == 4) {
            setDateLabel(dateLabel5, labelText);
            setWeekLabel(weekLabel5, labelText);
        } else if (index == 5) {
            setDateLabel(dateLabel6, labelText);
            setWeekLabel(weekLabel6, labelText);

        } else if (index == 6) {
            setDateLabel(dateLabel7, labelText);
            setWeekLabel(weekLabel7, labelText);

        }
    }

    private void setDateLabel(TextView dayLabel, String label) {
        String labelText = formatDate(label);
        dayLabel.setText(labelText);
    }

    /**
     * substring(5) drops the first five characters (a yyyy- prefix). Day mode shows the rest as
     * is, and month mode adds 月, so yyyy-MM becomes MM月. Other modes show the string unchanged,
     * and input shorter than five characters throws.
     */
    final String formatDate(String date) {
        String labelText;
        if (dateType == 0) {
            labelText = date.substring(5);
        } else if (dateType == 1) {
            labelText = date.substring(5) + "月";
        } else {
            labelText = date;
        }
        return labelText;
    }

    /**
     * Day mode shows the weekday row with the weekday DateUtil derives from day, and month mode
     * hides the row; other modes leave both untouched.
     */
    private void setWeekLabel(TextView weekLabel, String day) {
        if (dateType == 0) {
            weekRow.setVisibility(View.VISIBLE);
            weekLabel.setText(DateUtil.getWeekOfDate(day));
        } else if (dateType == 1) {
            weekRow.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新件数柱形图
     * @param cntLs
     */
    void updateHistograms(List<Integer> cntLs) {
        Log.e("aa", "cntLs.size = " + cntLs.size() +", maximum="+maxValue);
        // Acts only on exactly seven counts, one per bar; any other size leaves the bars
        // unchanged. Each height is the count divided by the double maxValue, so 30 with maxValue
        // 120 gives 0.25 instead of integer 0.
        if (cntLs != null && cntLs.size() == 7) {
            // 更新各柱图的高度
            histogram1.setProgress(cntLs.get(0) / maxValue);
            histogram2.setProgress(cntLs.get(1) / maxValue);
            histogram3.setProgress(cntLs.get(2) / maxValue);
            histogram4.setProgress(cntLs.get(3) / maxValue);
            histogram5.setProgress(cntLs.get(4) / maxValue);
            histogram6.setProgress(cntLs.get(5) / maxValue);
            histogram7.setProgress(cntLs.get(6) / maxValue);

            // Must run before the setAnim(true) calls. selectBar recolors through setBarColor,
            // which turns animation off, so running it afterwards would leave every bar with
            // animation off.
            selectBar(selectedIndex);

            // 播放动画
            histogram1.setAnim(true);
            histogram2.setAnim(true);
            histogram3.setAnim(true);
            histogram4.setAnim(true);
            histogram5.setAnim(true);
            histogram6.setAnim(true);
            histogram7.setAnim(true);

            // 更新图形
            histogram1.postInvalidate();
            histogram2.postInvalidate();
            histogram3.postInvalidate();
            histogram4.postInvalidate();
            histogram5.postInvalidate();
            histogram6.postInvalidate();
            histogram7.postInvalidate();

            // 日志
            Log.e("aa", "cntLs.get(0)/maximum = " + cntLs.get(0)/maxValue + " cnt1 = "+String.valueOf(cntLs.get(0)));
            Log.e("aa", "cntLs.get(1)/maximum = " + cntLs.get(1)/maxValue + " cnt2 = "+String.valueOf(cntLs.get(1)));
            Log.e("aa", "cntLs.get(2)/maximum = " + cntLs.get(2)/maxValue + " cnt3 = "+String.valueOf(cntLs.get(2)));
            Log.e("aa", "cntLs.get(3)/maximum = " + cntLs.get(3)/maxValue + " cnt4 = "+String.valueOf(cntLs.get(3)));
            Log.e("aa", "cntLs.get(4)/maximum = " + cntLs.get(4)/maxValue + " cnt5 = "+String.valueOf(cntLs.get(4)));
            Log.e("aa", "cntLs.get(5)/maximum = " + cntLs.get(5)/maxValue + " cnt6 = "+String.valueOf(cntLs.get(5)));
            Log.e("aa", "cntLs.get(6)/maximum = " + cntLs.get(6)/maxValue + " cnt7 = "+String.valueOf(cntLs.get(6)));
        }
    }

    /**
     * 改变选中bar的颜色
     * @param index
     */
    private void selectBar(int index) {
        // The count text changes only when countList has seven entries; otherwise the previous
        // text stays.
        if (countList!=null && countList.size() == 7) {
            saleCountText.setText(""+String.valueOf(countList.get(index)));
        }

        // Resetting all seven first leaves exactly one bar highlighted for index 0 to 6, and none
        // for any other index.
        setBarColor(histogram1, baseColor);
        setBarColor(histogram2, baseColor);
        setBarColor(histogram3, baseColor);
        setBarColor(histogram4, baseColor);
        setBarColor(histogram5, baseColor);
        setBarColor(histogram6, baseColor);
        setBarColor(histogram7, baseColor);

        if(index == 0) setBarColor(histogram1, highlightColor);
        else if(index == 1) setBarColor(histogram2, highlightColor);
        else if(index == 2) setBarColor(histogram3, highlightColor);
        else if(index == 3) setBarColor(histogram4, highlightColor);
        else if(index == 4) setBarColor(histogram5, highlightColor);
        else if(index == 5) setBarColor(histogram6, highlightColor);
        else if(index == 6) setBarColor(histogram7, highlightColor);
    }

    /**
     * 设置bar颜色，并刷新
     * @param view
     * @param color
     */
    private void setBarColor(HistogramView view, int color) {
        // invalidate, unlike postInvalidate in updateHistograms, must run on the UI thread, where
        // click handling and updateHistograms call this.
        view.setAnim(false);
        view.setRateBackgroundColor(color);
        view.invalidate();
    }
}
