/*
 * Shows a sales report for seven periods (days, or months when dateType is 1) as seven tappable
 * rows, each with a date, a weekday, an amount and an icon, plus a bar chart. loadData clears the
 * chart, shows loading and sends an authenticated GET with the shop id from prefs and the report
 * date. The response goes to listener objects built with this fragment, and the package-visible
 * methods buildDateLabels, setDateLabels, setWeekLabels, setAmountLabels and showChart are how
 * labels and values reach the rows and the chart. buildDateLabels records selectedLabel and
 * selectedIndex for the entry matching date, so it has to run before showChart for the chart to
 * receive the preselected label. Chart taps come back through onItemSelected, which recolors the
 * rows, and tapping any view of a row rebuilds a full date in dateFrom and opens
 * EmpStatisticsActivity with it.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.DataUtils;
import app.util.DateUtil;
import app.util.RequestHelper;
import app.util.ToastUtil;
import app.view.BarChartView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesSumEmpFragment extends ReportBaseFragment implements View.OnClickListener, BarChartView.ChartSelectedListener {

    private LinearLayout chartContainer;
    private BarChartView chart;
    private TextView dateLabel1,
            dateLabel2,
            dateLabel3,
            dateLabel4,
            dateLabel5,
            dateLabel6,
            dateLabel7,
            weekLabel1,
            weekLabel2,
            weekLabel3,
            weekLabel4,
            weekLabel5,
            weekLabel6,
            weekLabel7,
            amountLabel1,
            amountLabel2,
            amountLabel3,
            amountLabel4,
            amountLabel5,
            amountLabel6,
            amountLabel7,
            currentAmount;
    private ImageView iconView1, iconView2, iconView3, iconView4, iconView5, iconView6, iconView7;
    List<String> labels = new ArrayList();
    /**
     * Label text of the entry matching date, handed to BarChartView so the chart can start on that
     * bar. It stays empty until buildDateLabels finds a match.
     */
    private String selectedLabel   = "";
    /**
     * Row index 0 to 6 of the selected period, where -1 means none and highlightSelected then
     * shows 0.0. Only a match in buildDateLabels or a chart tap changes it.
     */
    private int  selectedIndex   = -1;
    /**
     * Prefixed to every formatted amount, so it also appears in the currentAmount text and in the
     * toast.
     */
    private String currencySymbol ="￥";
    /**
     * Starts as the inherited date when the fragment is built. After that it holds the yyyy-MM-dd
     * rebuilt from the last tapped row, and openDetail passes it on.
     */
    private String dateFrom = date;



    @Override
    protected void initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_sales_sum_emp, null);
        initViews(rootView);
    }
    private void initViews(View view) {
        chartContainer = (LinearLayout) view.findViewById(R.id.ll_chart_container);
        dateLabel1 = (TextView) view.findViewById(R.id.tv_report_emp_date_1);
        dateLabel2 = (TextView) view.findViewById(R.id.tv_report_emp_date_2);
        dateLabel3 = (TextView) view.findViewById(R.id.tv_report_emp_date_3);
        dateLabel4 = (TextView) view.findViewById(R.id.tv_report_emp_date_4);
        dateLabel5 = (TextView) view.findViewById(R.id.tv_report_emp_date_5);
        dateLabel6 = (TextView) view.findViewById(R.id.tv_report_emp_date_6);
        dateLabel7 = (TextView) view.findViewById(R.id.tv_report_emp_date_7);
        //星期
        weekLabel1 = (TextView) view.findViewById(R.id.tv_report_emp_week_1);
        weekLabel2 = (TextView) view.findViewById(R.id.tv_report_emp_week_2);
        weekLabel3 = (TextView) view.findViewById(R.id.tv_report_emp_week_3);
        weekLabel4 = (TextView) view.findViewById(R.id.tv_report_emp_week_4);
        weekLabel5 = (TextView) view.findViewById(R.id.tv_report_emp_week_5);
        weekLabel6 = (TextView) view.findViewById(R.id.tv_report_emp_week_6);
        weekLabel7 = (TextView) view.findViewById(R.id.tv_report_emp_week_7);
        //数额
        amountLabel1 = (TextView) view.findViewById(R.id.tv_report_emp_amt_1);
        amountLabel2 = (TextView) view.findViewById(R.id.tv_report_emp_amt_2);
        amountLabel3 = (TextView) view.findViewById(R.id.tv_report_emp_amt_3);
        amountLabel4 = (TextView) view.findViewById(R.id.tv_report_emp_amt_4);
        amountLabel5 = (TextView) view.findViewById(R.id.tv_report_emp_amt_5);
        amountLabel6 = (TextView) view.findViewById(R.id.tv_report_emp_amt_6);
        amountLabel7 = (TextView) view.findViewById(R.id.tv_report_emp_amt_7);
        //Icon
        iconView1 = (ImageView) view.findViewById(R.id.tv_report_emp_img_1);
        iconView2 = (ImageView) view.findViewById(R.id.tv_report_emp_img_2);
        iconView3 = (ImageView) view.findViewById(R.id.tv_report_emp_img_3);
        iconView4 = (ImageView) view.findViewById(R.id.tv_report_emp_img_4);
        iconView5 = (ImageView) view.findViewById(R.id.tv_report_emp_img_5);
        iconView6 = (ImageView) view.findViewById(R.id.tv_report_emp_img_6);
        iconView7 = (ImageView) view.findViewById(R.id.tv_report_emp_img_7);

        //业绩
        currentAmount = (TextView) view.findViewById(R.id.tv_cur_amt);

        chartContainer.setOnClickListener(this);

        // All four views of a row share this listener, and onClick maps each id back to its
        // 1-based row number.
        dateLabel1.setOnClickListener(this);
        weekLabel1.setOnClickListener(this);
        amountLabel1.setOnClickListener(this);
        iconView1.setOnClickListener(this);

        dateLabel2.setOnClickListener(this);
        weekLabel2.setOnClickListener(this);
        amountLabel2.setOnClickListener(this);
        iconView2.setOnClickListener(this);

        dateLabel3.setOnClickListener(this);
        weekLabel3.setOnClickListener(this);
        amountLabel3.setOnClickListener(this);
        iconView3.setOnClickListener(this);

        dateLabel4.setOnClickListener(this);
        weekLabel4.setOnClickListener(this);
        amountLabel4.setOnClickListener(this);
        iconView4.setOnClickListener(this);

        dateLabel5.setOnClickListener(this);
        weekLabel5.setOnClickListener(this);
        amountLabel5.setOnClickListener(this);
        iconView5.setOnClickListener(this);

        dateLabel6.setOnClickListener(this);
        weekLabel6.setOnClickListener(this);
        amountLabel6.setOnClickListener(this);
        iconView6.setOnClickListener(this);

        dateLabel7.setOnClickListener(this);
        weekLabel7.setOnClickListener(this);
        amountLabel7.setOnClickListener(this);
        iconView7.setOnClickListener(this);
    }

    /**
     * Weekday labels are only filled in daily mode. In monthly mode loadData sets them to GONE,
     * which also frees their layout space instead of leaving blank rows.
     */
    private  void setWeekLabelsVisible(boolean flag){
        if(flag){
            weekLabel1.setVisibility(View.VISIBLE);
            weekLabel2.setVisibility(View.VISIBLE);
            weekLabel3.setVisibility(View.VISIBLE);
            weekLabel4.setVisibility(View.VISIBLE);
            weekLabel5.setVisibility(View.VISIBLE);
            weekLabel6.setVisibility(View.VISIBLE);
            weekLabel7.setVisibility(View.VISIBLE);
        }else{
            weekLabel1.setVisibility(View.GONE);
            weekLabel2.setVisibility(View.GONE);
            weekLabel3.setVisibility(View.GONE);
            weekLabel4.setVisibility(View.GONE);
            weekLabel5.setVisibility(View.GONE);
            weekLabel6.setVisibility(View.GONE);
            weekLabel7.setVisibility(View.GONE);
        }
    }

    /**
     * Every row is reset to the idle colors and plain icon first, so only one row stays
     * highlighted. Then row selectedIndex is painted green with the alternate icon and its amount
     * is copied to currentAmount. Example: selectedIndex 2 highlights the third row, while -1 or
     * anything above 6 highlights nothing and shows 0.0.
     */
    final void highlightSelected() {
        resetColors();

        int color = getResources().getColor(R.color.mygreen1);

        if (selectedIndex == 0) {
            dateLabel1.setTextColor(color);
            weekLabel1.setTextColor(color);
            amountLabel1.setTextColor(color);
            iconView1.setImageResource(R.drawable.icon_report_emp_left1);
            showCurrentAmount(amountLabel1);
        } else if (selectedIndex == 1) {
            dateLabel2.setTextColor(color);
            weekLabel2.setTextColor(color);
            amountLabel2.setTextColor(color);
            iconView2.setImageResource(R.drawable.icon_report_emp_left1);
            showCurrentAmount(amountLabel2);
        } else if (selectedIndex == 2) {
            dateLabel3.setTextColor(color);
            weekLabel3.setTextColor(color);
            amountLabel3.setTextColor(color);
            iconView3.setImageResource(R.drawable.icon_report_emp_left1);
            showCurrentAmount(amountLabel3);
        } else if (selectedIndex == 3) {
            dateLabel4.setTextColor(color);
            weekLabel4.setTextColor(color);
            amountLabel4.setTextColor(color);
            iconView4.setImageResource(R.drawable.icon_report_emp_left1);
            showCurrentAmount(amountLabel4);
        } else if (selectedIndex == 4) {
            dateLabel5.setTextColor(color);
            weekLabel5.setTextColor(color);
            amountLabel5.setTextColor(color);
            iconView5.setImageResource(R.drawable.icon_report_emp_left1);
            showCurrentAmount(amountLabel5);
        } else if (selectedIndex == 5) {
            dateLabel6.setTextColor(color);
            weekLabel6.setTextColor(color);
            amountLabel6.setTextColor(color);
            iconView6.setImageResource(R.drawable.icon_report_emp_left1);
            showCurrentAmount(amountLabel6);
        } else if (selectedIndex == 6) {
            dateLabel7.setTextColor(color);
            weekLabel7.setTextColor(color);
            amountLabel7.setTextColor(color);
            iconView7.setImageResource(R.drawable.icon_report_emp_left1);
            showCurrentAmount(amountLabel7);
        }else{
            currentAmount.setText("0.0");
        }
    }

    /**
     * Copies the row text as shown, currency symbol included (e.g. ￥12.5), into the headline
     * amount. The toast appears only while the fragment is attached and on screen, so a call while
     * detached or hidden updates the text without a toast and without touching getActivity().
     */
    private void showCurrentAmount(TextView tv){
        String tmptmp = tv.getText().toString();
        currentAmount.setText(tmptmp);
        //弹出Toast提醒
        if (isAdded() && isVisible()) {
            ToastUtil.showToastAtGravity(getActivity(), "当前业绩：" + tmptmp, Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    /**
     * Idle style is grey dates and weekdays, blue amounts and the plain icon. highlightSelected
     * calls this first so a previously selected row loses its highlight.
     */
    private void resetColors() {
        int greyColor = getResources().getColor(R.color.mygray6);
        int blueColor = getResources().getColor(R.color.myblue4);

        dateLabel1.setTextColor(greyColor);
        dateLabel2.setTextColor(greyColor);
        dateLabel3.setTextColor(greyColor);
        dateLabel4.setTextColor(greyColor);
        dateLabel5.setTextColor(greyColor);
        dateLabel6.setTextColor(greyColor);
        dateLabel7.setTextColor(greyColor);

        weekLabel1.setTextColor(greyColor);
        weekLabel2.setTextColor(greyColor);
        weekLabel3.setTextColor(greyColor);
        weekLabel4.setTextColor(greyColor);
        weekLabel5.setTextColor(greyColor);
        weekLabel6.setTextColor(greyColor);
        weekLabel7.setTextColor(greyColor);

        amountLabel1.setTextColor(blueColor);
        amountLabel2.setTextColor(blueColor);
        amountLabel3.setTextColor(blueColor);
        amountLabel4.setTextColor(blueColor);
        amountLabel5.setTextColor(blueColor);
        amountLabel6.setTextColor(blueColor);
        amountLabel7.setTextColor(blueColor);

        iconView1.setImageResource(R.drawable.icon_report_emp_left);
        iconView2.setImageResource(R.drawable.icon_report_emp_left);
        iconView3.setImageResource(R.drawable.icon_report_emp_left);
        iconView4.setImageResource(R.drawable.icon_report_emp_left);
        iconView5.setImageResource(R.drawable.icon_report_emp_left);
        iconView6.setImageResource(R.drawable.icon_report_emp_left);
        iconView7.setImageResource(R.drawable.icon_report_emp_left);
    }

    /**
     * Needs at least seven entries, since a shorter list throws IndexOutOfBoundsException. Daily
     * mode drops the first five characters of yyyy-MM-dd, leaving MM-dd, and shows MM/dd. Monthly
     * mode shows the whole label with slashes, so yyyy-MM becomes yyyy/MM. updateDateRange parses
     * this exact text back, so changing the format here changes the date sent to the detail
     * screen.
     */
    void setDateLabels(List<String> displayLabels) {
        if(dateType == 0){
            dateLabel1.setText(toSlashDate(displayLabels.get(0).substring(5)));
            dateLabel2.setText(toSlashDate(displayLabels.get(1).substring(5)));
            dateLabel3.setText(toSlashDate(displayLabels.get(2).substring(5)));
            dateLabel4.setText(toSlashDate(displayLabels.get(3).substring(5)));
            dateLabel5.setText(toSlashDate(displayLabels.get(4).substring(5)));
            dateLabel6.setText(toSlashDate(displayLabels.get(5).substring(5)));
            dateLabel7.setText(toSlashDate(displayLabels.get(6).substring(5)));
        }else{
            dateLabel1.setText(toSlashDate(displayLabels.get(0)));
            dateLabel2.setText(toSlashDate(displayLabels.get(1)));
            dateLabel3.setText(toSlashDate(displayLabels.get(2)));
            dateLabel4.setText(toSlashDate(displayLabels.get(3)));
            dateLabel5.setText(toSlashDate(displayLabels.get(4)));
            dateLabel6.setText(toSlashDate(displayLabels.get(5)));
            dateLabel7.setText(toSlashDate(displayLabels.get(6)));
        }

    }

    /**
     * Only daily mode writes weekdays, using DateUtil.getWeekdayName on each full date. Monthly
     * mode leaves the hidden labels untouched. Seven entries are needed, and an empty list makes
     * toWeekLabels return null.
     */
    void setWeekLabels(List<String> labels) {
        if(dateType == 0){
            labels = toWeekLabels(labels);
            weekLabel1.setText(labels.get(0));
            weekLabel2.setText(labels.get(1));
            weekLabel3.setText(labels.get(2));
            weekLabel4.setText(labels.get(3));
            weekLabel5.setText(labels.get(4));
            weekLabel6.setText(labels.get(5));
            weekLabel7.setText(labels.get(6));
        }
    }

    /**
     * Row i shows currencySymbol plus values.get(i) formatted by DataUtils.formatOneDecimal, so at
     * least seven values are needed.
     */
    void setAmountLabels(List<Double> values) {
        amountLabel1.setText(currencySymbol + DataUtils.formatOneDecimal(values.get(0)));
        amountLabel2.setText(currencySymbol + DataUtils.formatOneDecimal(values.get(1)));
        amountLabel3.setText(currencySymbol + DataUtils.formatOneDecimal(values.get(2)));
        amountLabel4.setText(currencySymbol + DataUtils.formatOneDecimal(values.get(3)));
        amountLabel5.setText(currencySymbol + DataUtils.formatOneDecimal(values.get(4)));
        amountLabel6.setText(currencySymbol + DataUtils.formatOneDecimal(values.get(5)));
        amountLabel7.setText(currencySymbol + DataUtils.formatOneDecimal(values.get(6)));
    }

    private void clearAmountLabels() {
        amountLabel1.setText("");
        amountLabel2.setText("");
        amountLabel3.setText("");
        amountLabel4.setText("");
        amountLabel5.setText("");
        amountLabel6.setText("");
        amountLabel7.setText("");
    }
    /**
     * Turns every dash into a slash, e.g. 03-05 into 03/05.
     */
    private String toSlashDate(String labels){
        return labels.replace("-","/");
    }

    /**
     * Builds the chart's axis labels and records which entry is the current period, returning null
     * for a null or empty list. Daily mode gives MM/dd for the first entry and for the first entry
     * of each new month, and only dd for the rest, so 01-30, 01-31, 02-01 come out as 01/30, 31,
     * 02/01. Monthly mode gives MM followed by 月 for each yyyy-MM label.
     */
    List<String> buildDateLabels(List<String> labels) {
        if (labels == null || labels.size() <= 0)
            return null;

        List<String> labels2 = new ArrayList();
        int count = labels.size();
        //天
        if(dateType == 0){
            // An entry is selected only when its full text equals date exactly. If none matches,
            // selectedLabel and selectedIndex keep their earlier values.
            String currentDay = date;
             // Starts empty so the first entry never equals it and always gets the MM/dd form.
             String previousMonth = "";
            for (int i = 0; i < count; i++) {
                String currentMonth = DateUtil.formatByPattern(labels.get(i), "yyyy-MM");
                String label;

                // Show only the day while still in the previous label's month
                if (currentMonth.equals(previousMonth)) {

                    label = labels.get(i).substring(8);
                } else {

                    label = toSlashDate(labels.get(i).substring(5));
                }

                labels2.add(label);

                if (currentDay.equals(labels.get(i))) {
                    selectedLabel = label;
                    selectedIndex = i;
                }
                previousMonth = currentMonth;
            }
        }else{
            // Monthly labels are compared against only the first seven characters of date, its
            // yyyy-MM part.
            String currentDay = date.substring(0,7);
            for (int i = 0; i < count; i++) {
                String label = labels.get(i).substring(5) + "月";
                labels2.add(label);
                if (currentDay.equals(labels.get(i))) {
                    selectedLabel = label;
                    selectedIndex = i;
                }
            }
        }
        return labels2;
    }

    /**
     * Returns one weekday name per full date, in the same order, or null for a null or empty list.
     */
    private List<String> toWeekLabels(List<String> labels) {
        if (labels == null || labels.size() <= 0)
            return null;

        List<String> labels2 = new ArrayList();
        for (String label : labels) {
            labels2.add(DateUtil.getWeekdayName(label));
        }
        return labels2;
    }

    void showChart(List<String> labels, List<Double> values) {

        // The selected label is passed in so the chart can start on the current period, and this
        // fragment is registered to hear bar taps.
        chart = new BarChartView(getActivity(), labels, values, 2, selectedLabel);
        chart.setmChartSelectedListener(this);
        chartContainer.addView(wrapInCenteredLayout(chart));
    }

    @Override
    public void onItemSelected(int selectedLabelIndex) {
        this.selectedIndex = selectedLabelIndex;
        highlightSelected();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the fragment is visible, so a hidden page does not send a request on
        // every resume.
        if (isVisible()) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        Log.e("aa", "3 getData().......................");
        // showChart adds a new view on each call, so old charts are removed first to keep only
        // one.
        chartContainer.removeAllViews();
        if(dateType == 0){
            setWeekLabelsVisible(true);
        }else{
            setWeekLabelsVisible(false);
        }

        showLoading();

        // The server's dateType differs from the local one: local 0 (daily) sends 1 and local 1
        // (monthly) sends 2, and any other value sends no dateType.
        Map params = new HashMap();
        params.put("shopSerial", "" + prefs.getString("shopId", ""));
        if(dateType == 0){
            params.put("dateType", "1");
        }else if(dateType == 1){
            params.put("dateType", "2");
        }
        params.put("day", date);
        params.put("dataType", "1");
        params.put("order", "2");

        Log.d("main", "参数"+params.toString());
        // The request is asynchronous. Results come back through the load listener and failures
        // through the error listener, both holding this fragment.
        RequestHelper.addAuthenticatedGetDefault(
                "http://desktop.example/statistical/empsalesexsummarylistforhtml/get",
                new EmpSalesSumLoadListener(this),
                new EmpSalesSumErrorListener(this),
                params
        );
    }

    /**
     * Draws a chart from null labels and values for when there is nothing to plot; it still goes
     * through showChart and passes selectedLabel.
     */
    final void showEmptyChart(){
        showChart((List) null, (List) null);
    }

    @Override
    protected void init() {

    }


    @Override
    public void onClick(View v) {
        // Every view of row n (1 to 7), whether icon, date, weekday or amount, opens the detail
        // screen for row n, so the order of the cases does not matter.
        switch (v.getId()) {

            case R.id.tv_report_emp_img_1:
                openDetail(1);
                break;
            case R.id.tv_report_emp_date_1:
                openDetail(1);
                break;
            case R.id.tv_report_emp_week_1:
                openDetail(1);
                break;
            case R.id.tv_report_emp_amt_1:
                openDetail(1);
                break;

            case R.id.tv_report_emp_img_5:
                openDetail(5);
                break;
            case R.id.tv_report_emp_date_5:
                openDetail(5);
                break;
            case R.id.tv_report_emp_week_5:
                openDetail(5);
                break;
            case R.id.tv_report_emp_amt_5:
                openDetail(5);
                break;

            case R.id.tv_report_emp_img_2:
                openDetail(2);
                break;
            case R.id.tv_report_emp_date_2:
                openDetail(2);
                break;
            case R.id.tv_report_emp_week_2:
                openDetail(2);
                break;
            case R.id.tv_report_emp_amt_2:
                openDetail(2);
                break;

            case R.id.tv_report_emp_img_6:
                openDetail(6);
                break;
            case R.id.tv_report_emp_date_6:
                openDetail(6);
                break;
            case R.id.tv_report_emp_week_6:
                openDetail(6);
                break;
            case R.id.tv_report_emp_amt_6:
                openDetail(6);
                break;

            case R.id.tv_report_emp_img_3:
                openDetail(3);
                break;
            case R.id.tv_report_emp_date_3:
                openDetail(3);
                break;
            case R.id.tv_report_emp_week_3:
                openDetail(3);
                break;
            case R.id.tv_report_emp_amt_3:
                openDetail(3);
                break;

            case R.id.tv_report_emp_img_7:
                openDetail(7);
                break;
            case R.id.tv_report_emp_date_7:
                openDetail(7);
                break;
            case R.id.tv_report_emp_week_7:
                openDetail(7);
                break;
            case R.id.tv_report_emp_amt_7:
                openDetail(7);
                break;

            case R.id.tv_report_emp_img_4:
                openDetail(4);
                break;
            case R.id.tv_report_emp_date_4:
                openDetail(4);
                break;
            case R.id.tv_report_emp_week_4:
                openDetail(4);
                break;
            case R.id.tv_report_emp_amt_4:
                openDetail(4);
                break;
        }
    }
    /**
     * Reverses toSlashDate, turning MM/dd or yyyy/MM back into dash form for dateFrom.
     */
    private String toDashDate(String labels){
        return labels.replace("/","-");
    }
    /**
     * Rebuilds a full yyyy-MM-dd from a row label. Daily mode takes the year of date, moved one
     * year back or forward when the label's month lies more than six months away, and adds MM/dd
     * turned into MM-dd. Monthly mode turns yyyy/MM into yyyy-MM and adds the "-dd" tail of date.
     */
    private void updateDateRange(TextView textView){
        if(dateType == 0){
            String monthDay = toDashDate(textView.getText().toString());
            int year = Integer.parseInt(date.substring(0,4));
            // Example: a date in month 01 and a row reading 12/30 give 12 - 1 = 11, which is above
            // 6, so the year drops by one. A date in month 12 and a row reading 01/02 give -11, so
            // the year goes up. A difference of exactly 6 or -6 keeps the year of date.
            int monthDiff = Integer.parseInt(monthDay.substring(0,2)) - Integer.parseInt(date.substring(5,7));
            if(monthDiff > 6){
                year--;
            }else if(monthDiff < -6){
                year++;
            }
            dateFrom = year + "-" + monthDay;
        }else if(dateType == 1){
            // Row text yyyy/MM becomes yyyy-MM, and date.substring(7) appends the -dd part of
            // date, so a date on day 15 gives yyyy-MM-15.
            dateFrom = toDashDate(textView.getText().toString()) + date.substring(7);
        }
    }
    /**
     * position is 1-based, from 1 to 7. Any other value leaves dateFrom as it was and still opens
     * the screen.
     */
    private void openDetail(int position) {

        if(position == 1){
            updateDateRange(dateLabel1);
        }else if(position == 2){
            updateDateRange(dateLabel2);
        }else if(position == 3){
            updateDateRange(dateLabel3);
        }else if(position == 4){
            updateDateRange(dateLabel4);
        }else if(position == 5){
            updateDateRange(dateLabel5);
        }else if(position == 6){
            updateDateRange(dateLabel6);
        }else if(position == 7){
            updateDateRange(dateLabel7);
        }

        // dateType is passed as the local 0 or 1, not the server code that loadData sends.
        startActivity(
                new Intent(getActivity(), EmpStatisticsActivity.class)
                        .putExtra("dateFrom", dateFrom)
                        .putExtra("dateType", dateType)

        );
    }




}
