/*
 * Base for report screens that share one selected date and a day-or-month mode. A date chosen in
 * DateChooserView arrives in onChose, which normalizes it into selectedDate and calls loadData,
 * overridden by subclasses to send their request. showLoading and wrapFullScreen are helpers for
 * subclasses.
 */
package app.ui.subpage.report;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.BaseActivity;
import app.util.DateUtil;
import app.util.PercentProgressDialog;
import app.view.DateChooserView;

public class ReportBaseActivity extends BaseActivity implements DateChooserView.OnChoseListener {

    /**
     * 选择的日期，默认为今天，格式 yyyy-MM-dd
     */
    protected String selectedDate = DateUtil.getCurrentDate("yyyy-MM-dd");
    protected int dateType = 0;//0 按天统计，1 按月统计

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Wraps a view in a new RelativeLayout, centered, at the full display width and height in
     * pixels.
     */
    protected View wrapFullScreen(View view){

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int height = dm.heightPixels;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPixels*1, height*1);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout chartLayout = new RelativeLayout(this);
        chartLayout.addView(view,params);
        return chartLayout;
    }

    /**
     * 选择日期后重新加载数据
     * @param date
     * @param dateType
     */
    @Override
    public void onChose(String date, int dateType) {
        this.dateType = dateType;
        // Month mode gets yyyy-MM and appends "-01", so in both modes selectedDate is yyyy-MM-dd,
        // which the subclasses' split("-") needs; other modes keep the previous date.
        if (dateType == 0) {
            this.selectedDate = date;
        } else if (dateType == 1) {
            this.selectedDate = date + "-01";
        }
        loadData();
    }

    protected void loadData() {

    }

    protected void showLoading() {
        // Creates a dialog only when none is showing, so repeated loads do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(this, "", "正在加载...");
        }
    }
}
