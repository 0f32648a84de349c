/*
 * Loads the shop's sales summary for the chosen day or month, shows it as a SalesChartView
 * alongside five text fields, and opens ReportDetailActivity from four tappable category rows.
 * initViews sizes the chart box from the screen width once. Every onResume runs loadData, which
 * clears the box, shows loading and sends an authenticated GET whose results and errors go to
 * listeners holding this fragment. The text fields are package-visible so code in the same package
 * can fill them.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtil;
import app.util.RequestHelper;
import app.view.SalesChartView;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesSumFragment extends ReportBaseFragment implements View.OnClickListener {

    TextView sumLabel,
            prodLabel,
            projLabel,
            rechargeLabel,
            sellCardLabel;

    private LinearLayout chartContainer;
    private SalesChartView chart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_sales_sum, null);
        initViews(rootView);
    }

    @Override
    protected void init() {

    }

    private void initViews(View view) {
        //数据标签
        sumLabel = (TextView) view.findViewById(R.id.tv_report_sum);
        prodLabel = (TextView) view.findViewById(R.id.tv_report_prod);
        sellCardLabel = (TextView) view.findViewById(R.id.tv_report_sellcard);
        projLabel = (TextView) view.findViewById(R.id.tv_report_proj);
        rechargeLabel = (TextView) view.findViewById(R.id.tv_report_recharge);
        //图表
        chartContainer = (LinearLayout) view.findViewById(R.id.ll_chart_container);
        DisplayMetrics dm = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;                // 宽度（PX:像素单位）

        // The chart box height is the screen width divided by this fixed ratio, so it keeps the
        // same proportion on any screen. A screen 1080 px wide gives 1080 / 1.7297... = 624.375,
        // which is cut to 624 px.
        Double dd = Double.valueOf(1.7297297297297298);
        Log.d("aa","rate = " + dd);
        Log.d("aa","screenWidth/mRate = " + screenWidth/dd);
        int tem_screenWidth = (int)((float)screenWidth / dd);


        // Only the height changes and the width from the layout stays. The params are set back so
        // the new height takes effect.
        ViewGroup.LayoutParams params = chartContainer.getLayoutParams();
        Log.d("aa","width = " + params.width + "height = " + params.height);
        Log.d("aa","get screenWidth = " + tem_screenWidth);

        params.height = tem_screenWidth;
        chartContainer.setLayoutParams(params);

        view.findViewById(R.id.ll_report_proj).setOnClickListener(this);
        view.findViewById(R.id.ll_report_sellcard).setOnClickListener(this);
        view.findViewById(R.id.ll_report_prod).setOnClickListener(this);
        view.findViewById(R.id.ll_report_recharge).setOnClickListener(this);
    }

    /**
     * Adds a new chart without removing the old one, which is why loadData clears the box before
     * each request.
     */
    void showChart(List<String> labels, List<Double> values) {
        chart = new SalesChartView(getActivity(), labels, values, 1);
        chartContainer.addView(wrapInCenteredLayout(chart));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail screen refreshes the data.
        loadData();
    }

    @Override
    protected void loadData() {
        Log.e("aa", "0 getData().......................");
        chartContainer.removeAllViews();

        showLoading();
        Map params = new HashMap();
        params.put("shopSerial", "" + prefs.getString("shopId", ""));
        // Daily mode (dateType 0) sends server dateType 3 with date as both start and end. Monthly
        // mode (1) sends dateType 2, keeps the full date as startDate and builds endDate from date
        // split on "-" plus DateUtil.getLastDayOfMonth for that year and month. Any other value
        // sends neither dateType nor endDate.
        params.put("startDate", date);
        if(dateType == 0){
            params.put("dateType", "3");
            params.put("endDate", date);
        }else if(dateType == 1){
            params.put("dateType", "2");
            params.put("day", date);
            String[] tmpArr = date.split("-");
            params.put("endDate", tmpArr[0]+"-"+tmpArr[1]+"-"+ DateUtil.getLastDayOfMonth(tmpArr[0],tmpArr[1]));
        }

        params.put("dataType", "1");

        Log.d("main", "参数"+params.toString());
        RequestHelper.addAuthenticatedGetDefault(
                "http://desktop.example/statistical/salessummaryforhtml/get",
                new SalesSumLoadListener(this),
                new SalesSumErrorListener(this),
                params
        );
    }

    final void showEmptyChart(){
        showChart((List) null, (List) null);
    }

    @Override
    public void onClick(View v) {
        // Detail positions are proj 0, sellcard 1, prod 2 and recharge 3, which is not the order
        // the rows are bound in. ReportDetailActivity receives this index.
        switch (v.getId()) {
            case R.id.ll_report_proj:
                openDetail(0);
                break;
            case R.id.ll_report_prod:
                openDetail(2);
                break;
            case R.id.ll_report_sellcard:
                openDetail(1);
                break;
            case R.id.ll_report_recharge:
                openDetail(3);
                break;
        }
    }

    /**
     * Passes date itself as dateFrom, together with the local dateType value.
     */
    private void openDetail(int position) {
        startActivity(
                new Intent(getActivity(), ReportDetailActivity.class)
                        .putExtra("position", position)
                        .putExtra("dateFrom", date)
                        .putExtra("dateType", dateType)
        );
    }



}
