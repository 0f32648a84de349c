/*
 * Shows a per-employee sales summary list for one day or one month. onCreate sets up the title
 * bar, binds the list and the date chooser from the intent's dateType and dateFrom extras, then
 * calls loadData. loadData sends an authenticated GET with shop, date range and mode parameters
 * and passes the reply to the response and error listeners. refreshList then copies the summaries
 * list and maxValue into the adapter and redraws. A new date from the chooser goes through the
 * inherited onChose, which updates selectedDate and dateType before calling loadData again.
 */
package app.ui.subpage.report;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.EmpStatisticsAdapter;
import app.bean.statistics.EmpSalesExSummary;
import app.util.DateUtil;
import app.util.RequestHelper;
import app.view.DateChooserView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class EmpStatisticsActivity extends ReportBaseActivity implements  XListView.IXListViewListener {

    private EmpStatisticsAdapter adapter;
    private ListView listView;

    /**
     * Handed to the adapter at construction; refreshList passes the current value again, so a
     * replaced list also reaches the adapter.
     */
    List<EmpSalesExSummary> summaries  =new ArrayList<EmpSalesExSummary>();
    Double maxValue = 100.0;//营业额的最大值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_emp_statics);

        initTitleBar("数据统计");
        initViews();

        loadData();
    }

    private void initTitleBar(String title) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        ((TextView) findViewById(R.id.tv_save)).setText("" );
    }

    @Override
    protected void init() {

    }

    /**
     * 初始化Views
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.lv_emp_statics);
        // The adapter starts with 100.0 as the largest turnover; refreshList later replaces it
        // with maxValue.
        adapter = new EmpStatisticsAdapter(this,summaries, 100.0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new EmpStatisticsItemClickListener(this));

        DateChooserView chooser = (DateChooserView) findViewById(R.id.date_chooser_view);
        chooser.setOnChoseListener(this);

        // dateFrom must be a non-null yyyy-MM-dd string, since month mode passes only its first
        // seven characters (yyyy-MM) to the chooser.
        dateType = getIntent().getIntExtra("dateType", 0);
        selectedDate = getIntent().getStringExtra("dateFrom");
        if (dateType == 1) {
            chooser.setDate(selectedDate.substring(0, 7));
            chooser.setDateType(1);
        } else {
            chooser.setDate(selectedDate);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return:
                finishWithAnimation();
                break;
        }
    }

    @Override
    public void e() {
        loadData();
    }

    @Override
    public void f() {

    }

    public void logoutToLogin() {
        loadData();
    }

    public void showNoData() {

    }

    @Override
    protected void loadData() {
        showLoading();

        Map<String,String> params = new HashMap<String,String>();
        params.put("shopSerial", "" + prefs.getString("shopId", ""));
        params.put("startDate", selectedDate);
        params.put("day", selectedDate);

        // Any dateType other than 0 or 1 sends neither dateType nor endDate.
        if (dateType == 0) {
            params.put("dateType", "3");//按天统计
            params.put("endDate", selectedDate);
        } else if (dateType == 1) {
            params.put("dateType", "2");//按月统计
            // In month mode selectedDate ends in "-01", so split yields year, month and day, and
            // endDate becomes year-month- plus the month's day count from DateUtil, covering the
            // whole month.
            String[] items = selectedDate.split("-");
            params.put("endDate", items[0] + "-" + items[1] + "-" + DateUtil.getDaysOfMonth(items[0], items[1]));
        }

        params.put("dataType", "1");
        Log.d("main", "参数" + params.toString());

        RequestHelper.addAuthenticatedGetDefault("http://desktop.report-server.example/statistical/empsalesexsummarylistforhtml/get", new EmpStatisticsResponseListener(this), new EmpStatisticsErrorListener(this), params);
    }

    final void onRefreshDone() {

    }

    /**
     * Pushes the current maxValue and summaries into the adapter and redraws, so the fields must
     * be filled before this is called.
     */
    final void refreshList() {
        adapter.setMaxValue(maxValue);
        adapter.setSummaries(summaries);
        adapter.notifyDataSetChanged();
    }
}
