/*
 * Lists product sales summaries for the shop for one day or one month. onCreate sets up the title,
 * an XListView with both pull gestures turned off and wrapped in listHelper, and the date chooser
 * seeded from the intent, then calls loadData. loadData shows the loading dialog and listHelper's
 * loading state, then sends an authenticated GET with shop, range and mode parameters. The reply
 * goes to the load and error listeners, refreshList hands the products list to the adapter, and
 * showNoData switches listHelper to its empty view. The retry listener, the chooser and the e and
 * logoutToLogin callbacks all end in loadData.
 */
package app.ui.subpage.report;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.adapter.ProductStatisticsAdapter;
import app.bean.statistics.ProductSalesExSummary;
import app.util.DateUtil;
import app.util.RequestHelper;
import app.view.DateChooserView;

import com.f.a.b_2;
import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class ProductStatisticsActivity extends ReportBaseActivity implements  XListView.IXListViewListener {

    private ProductStatisticsAdapter adapter;

    private XListView listView;
    /**
     * Starts as null; refreshList passes its current value to the adapter, so the adapter sees a
     * list only after this is set.
     */
    List<ProductSalesExSummary>  products ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_product_statics);

        initTitleBar("产品销售统计");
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
        listView = (XListView) findViewById(R.id.lv_product_statics);
        // With both pull gestures off, reloads come from the date chooser, the retry listener and
        // the e and logoutToLogin callbacks.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listHelper = new b_2(this, listView);
        listHelper.c("");

        adapter = new ProductStatisticsAdapter(this, products);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);

        // retryListener is already set here, because instance field initializers run in the
        // constructor, before onCreate.
        listHelper.c(retryListener);

        DateChooserView chooser = (DateChooserView) findViewById(R.id.date_chooser_view);
        chooser.setOnChoseListener(this);

        dateType = getIntent().getIntExtra("dateType", 0);
        selectedDate = getIntent().getStringExtra("dateFrom");
        // In month mode dateFrom must be non-null and at least seven characters long, because only
        // its yyyy-MM part goes to the chooser.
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
        listHelper.b("没有数据！");
        listHelper.showEmptyView();
    }


    @Override
    protected void loadData() {
        showLoading();
        // Each request shows both the activity's dialog and listHelper's loading state.
        listHelper.showLoading();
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
            // In month mode selectedDate ends in "-01", so items holds year, month and day, and
            // endDate is that month's last day from DateUtil.
            String[] items = selectedDate.split("-");
            params.put("endDate", items[0] + "-" + items[1] + "-" + DateUtil.getDaysOfMonth(items[0], items[1]));
        }

        params.put("dataType", "1");
        Log.d("main", "参数" + params.toString());

        RequestHelper.addAuthenticatedGetDefault("http://desktop.report-server.example/statistical/productsalesexsummarylist/get", new ProductStatisticsLoadListener(this), new ProductStatisticsErrorListener(this), params);
    }

    final void onRefreshDone() {
        listView.a();
        listView.b();
    }

    /**
     * Hands the adapter the current products reference and redraws.
     */
    final void refreshList() {
        adapter.setItems(products );
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the same request again with the current selectedDate and dateType.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loadData();
        }
    };
}
