/*
 * Shows a paged, pull-to-refresh list of card records for the current shop, filtered by the credit
 * sign that newInstance stores in the arguments. initView builds the list and requests page 1 at
 * once. requestRecords builds the query from that sign, the saved shop id, the paging counters and
 * the filters held statically in TheCardRecording, then sends an authenticated GET. addRecords
 * replaces rows on page 1, appends on later pages and advances pageIndex each time.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import app.adapter.OpenCardRecordAdapter;
import app.bean.RechargeCardRecordExBean;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.work.TheCardRecording;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

@SuppressLint("InflateParams")
public class OpenCardFragment extends BaseFragment implements XListView.IXListViewListener {

    private XListView listView;
    OpenCardRecordAdapter adapter;
    public int pageIndex = 1;
    private int pageSize = 20;
    List<RechargeCardRecordExBean> records;
    boolean loading = false;

    public void addRecords(List<RechargeCardRecordExBean> list) {

        // Example: with pageIndex 1 the rows are replaced and pageIndex becomes 2; the next call
        // appends and moves it to 3.
        if (pageIndex == 1) {
            adapter.replaceRecords(list);
        } else {
            adapter.addRecords(list);
        }
        pageIndex++;
    }

    /**
     * Create the fragment here, since every request reads "creditsign" from getArguments() and
     * would fail on a null bundle.
     */
    public static OpenCardFragment newInstance(int creditsign) {
        OpenCardFragment fragment = new OpenCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("creditsign", creditsign);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        records = new ArrayList<RechargeCardRecordExBean>();
        rootView = inflater.inflate(R.layout.information_news, null);
        initListView();
    }

    /**
     * Runs straight after a request is queued rather than on its reply; besides the two list calls
     * it sets the refresh-time label to "just now".
     */
    private void stopRefreshing() {
        listView.a();
        listView.b();
        listView.setRefreshTime("刚刚");
    }

    private void initListView() {
        adapter = new OpenCardRecordAdapter(getActivity());
        listView = (XListView) rootView.findViewById(R.id.infomation_news_exlv);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setOnItemClickListener(new OpenCardItemClickListener(this));
        setupListView(listView, new OpenCardRefreshClickListener(this), "暂无办卡记录");
        loadInitialRecords();
    }

    private void loadInitialRecords() {
        Bundle bundle = getArguments();
        requestRecords(bundle.getInt("creditsign"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request code 1 restarts from page 1; other results leave the list
        // as it is.
        if (resultCode == 1 && requestCode == 1) {
            pageIndex = 1;
            Bundle bundle = getArguments();
            requestRecords(bundle.getInt("creditsign"));
        }
    }

    public void requestRecords(int creditsign) {

        // While a request is pending, further calls return here without sending anything, so a
        // refresh or load-more during loading is dropped.
        if (loading) return;
        loading = true;

        listHelper.showLoading();

        Map<String, String> params = new HashMap<String, String>();

        // A sign of -1 sends creditSign as an empty string instead of a number.
        if (creditsign != -1) {
            params.put("creditSign", creditsign + "");
        } else {
            params.put("creditSign", "");
        }

        params.put("shopSerial", prefs.getString("shopId", ""));
        params.put("page", pageIndex + "");
        params.put("size", pageSize + "");
        // Dates and keyword are sent only when beginTime is set; the end time and keyword go along
        // with it even if they are null.
        if (TheCardRecording.beginTime != null) {
            params.put("buyStartDate", TheCardRecording.beginTime);
            params.put("buyEndDate", TheCardRecording.overTime);
            params.put("keyWord", TheCardRecording.searchKeyword);
        }
        Log.v("main", "开卡记录全部的参数" + buildUrl("http://desktop.salon-service.example/leaguer/cardrecordlist/get", params));

        RequestHelper.addAuthenticatedGet(
                BeautyApplication.getInstance().getRequestQueue(),
                "http://desktop.salon-service.example/leaguer/cardrecordlist/get",
                new OpenCardListResponseListener(this),
                new OpenCardErrorListener(this),
                params);
    }

    public void reload() {
        pageIndex = 1;
        Bundle bundle = getArguments();
        requestRecords(bundle.getInt("creditsign"));
    }

    /**
     * 根据URL和参数拼装成一个新的URL
     *
     * @param url    原URL
     * @param params 参数
     * @return 新URL
     */
    private static String buildUrl(String url, Map<String, String> params) {
        // Example: a base URL with {page=1, size=20} yields base?page=1&size=20 (keys in HashMap
        // order), since the first & is swapped for ?. A null value makes URLEncoder throw, which
        // the generic catch turns into the bare URL.
        if (params == null || params.size() == 0) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            try {
                sb.append("&").append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                return url;
            } catch (Exception e) {
                return url;
            }
        }
        return url + sb.replace(0, 1, "?").toString();
    }

    // pull to refresh: reload from the first page
    @Override
    public void e() {
        // pageIndex is reset only when no load is running; otherwise requestRecords returns at
        // once anyway.
        if (!loading) pageIndex = 1;
        Bundle bundle = getArguments();
        requestRecords(bundle.getInt("creditsign"));
        stopRefreshing();
    }

    // load the next page
    @Override
    public void f() {
        // Uses the pageIndex already advanced by addRecords, so no increment is needed here.
        Bundle bundle = getArguments();
        requestRecords(bundle.getInt("creditsign"));
        stopRefreshing();
    }

    @Override
    protected void init() {
    }
}
