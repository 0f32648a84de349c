/*
 * Shows a paged, pull-to-refresh ranking of one shop's employees by reservation counts. Setup
 * binds the views and sets the range to the first day of the current month through today. loadData
 * sends shop, page, range and ranking field to the ranking endpoint, and showEmpList replaces or
 * appends rows depending on the page. A new range picked in DateSelectorTwoActivity resets to page
 * 1 and reloads; the ranking field is picked in a popup built on first use.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.adapter.ReserveRankAdapter;
import app.bean.ReserveRankEmp;
import app.ui.BaseActivity;
import app.ui.DateSelectorTwoActivity;
import app.util.DateUtil;
import app.util.RequestHelper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约排行-员工
 */
public class SubscribeRankEmpActivity extends BaseActivity  {
    private ReserveRankAdapter adapter;
    PullToRefreshListView listView;

    /**
     * Next page to request; starts at 1 and advances only after a non-empty result.
     */
    int page=1;
    /**
     * Set by loadData before sending, so a second request is skipped while this is true.
     */
    boolean loading=false;

    List<ReserveRankEmp> empList;

    private String fromDate;
    private String toDate;
    private TextView dateRangeText;


    TextView orderByText;
    /**
     * Ranking field sent as the status parameter; starts as reservedCnt.
     */
    String orderBy="reservedCnt";
    private com.l.a.e orderByPopup;
    /**
     * Popup height, measured from the list's top edge to the bottom of the screen.
     */
    private int popupHeight;

    /**
     * Static bridge that lets code outside this class pass a fetched page to the private
     * showEmpList.
     */
    static void access$2200(SubscribeRankEmpActivity activity, List list) {
        activity.showEmpList(list);
    }

    @Override
    protected void init(){
        setContentView(R.layout.activity_subcribe_rank_emp);
        setupTitleBar11("员工预约排行分析");

        // Must run before setRefreshing because listView is assigned there.
        logoutToLogin();

        listView.setRefreshing(true);
    }
    @Override
    protected void initView(){
    }
    private void logoutToLogin() {
        orderByText=(TextView)findViewById(R.id.tv_orderby);
        dateRangeText=(TextView)findViewById(R.id.tv_date_range);
        toDate= DateUtil.formatNow("yyyy-MM-dd");
        // The first 8 characters of a yyyy-MM-dd date are the "yyyy-MM-" prefix, so appending 01
        // gives the first day of the current month.
        fromDate=toDate.substring(0,8)+"01";
        dateRangeText.setText(fromDate+" ~ "+toDate);
        findViewById(R.id.ll_orderby).setOnClickListener(this);
        findViewById(R.id.ll_date_range).setOnClickListener(this);

        listView = (PullToRefreshListView)findViewById(R.id.client_list);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new SubscribeRankRefreshListener(this));
        setupPullListView(listView, new SubscribeRankResetClickListener(this), "未找到符合条件的客户信息");
        adapter = new ReserveRankAdapter(this, R.layout.item_subscribe_rank);
        listView.setAdapter(adapter);
    }
    private void setupTitleBar11(String name) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_title)).setText(""+name);
        findViewById(R.id.tv_save).setVisibility(View.GONE);
    }

    private void ensureOrderByPopup(){
        // Built once; popupHeight is read only here, so later measurements do not change an
        // existing popup.
        if (orderByPopup==null) {
            orderByPopup = new com.l.a.e(this, WindowManager.LayoutParams.MATCH_PARENT,popupHeight,true);
            orderByPopup.a(Gravity.TOP);
            orderByPopup.a(new com.l.a.a_2("总预约数"));
            orderByPopup.a(new com.l.a.a_2("接受预约数"));
            orderByPopup.a(new com.l.a.a_2("未处理预约数"));
            orderByPopup.a(new com.l.a.a_2("取消预约数"));
            orderByPopup.a(new com.l.a.a_2("爽约数"));
            orderByPopup.a(new com.l.a.a_2("完成预约数"));

            orderByPopup.a(new RankTypeSelectListener(this));
        }
    }
    private void showEmpList(List<ReserveRankEmp> pagedInfo) {
        // E.g. page 1 with 10 rows replaces the list and page becomes 2; an empty page 2 only
        // shows the toast and page stays 2. An empty first page clears the list.
        if (pagedInfo!=null&&pagedInfo.size()>0) {
            if (page == 1) { // 首页
                adapter.setData(pagedInfo);
            } else {
                adapter.appendData(pagedInfo);
            }
            page++;
        }else{
            if (page == 1) { // 首页
                adapter.setData(new ArrayList<ReserveRankEmp>());
            }
            showToast("没有更多数据了");
        }
    }
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_orderby:
                showOrderByPopup(v);
                break;
            case R.id.ll_date_range:
                Intent intent=new Intent(this,DateSelectorTwoActivity.class);
                intent.putExtra("fromDate",fromDate);
                intent.putExtra("toDate",toDate);
                startActivityForResult(intent,101);
                break;
        }
    }

    private void showOrderByPopup(View view) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int[] location = new int[2];
        listView.getLocationOnScreen(location);

        // E.g. a screen 1920 pixels high with the list's top at y = 400 gives 1520.
        popupHeight=size.y-location[1];

        ensureOrderByPopup();
        orderByPopup.a(view);
    }
    final void loadData(){
        // Skipped entirely while loading is true, including the reload after a range change.
        if (!loading){
            pullHelper.showLoading();
            loading=true;
            Map<String,String> params=new HashMap<String,String>();
            // The shop id comes from preferences with a null default; page and size are sent as
            // strings, 10 rows per page.
            params.put("shopId",prefs.getString("shopId",null));
            params.put("page",""+page);
            params.put("fromDate",fromDate);
            params.put("toDate",toDate);
            params.put("size","10");
            params.put("status",orderBy);
            Log.d("main","参数"+params.toString());
            Log.d("main","请求http://api.service-host.example/reserve/desktop/emp/ranking/get");
            RequestHelper.addAuthenticatedGetDefault("http://api.service-host.example/reserve/desktop/emp/ranking/get",
                    new SubscribeRankResponseListener(this), new SubscribeRankErrorListener(this), params);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a returned intent with request code 101 is handled. Page is reset before loadData
        // so the new range starts from its first page.
        if (requestCode==101&&data!=null){
            fromDate=data.getStringExtra("fromDate");
            toDate=data.getStringExtra("toDate");
            dateRangeText.setText(fromDate+" ~ "+toDate);
            page=1;
            loadData();
        }
    }

}
