/*
 * Shows one shop's reservation counts by time of day for a chosen date. initView builds the view,
 * wires a date chooser and a list adapter over trends, then runs the first loadData; choosing
 * another date stores it and reloads. nextScale rounds a value up to a scale in steps of 5 and is
 * reached from outside through a static bridge.
 */
package app.ui.subpage.report;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import app.adapter.ReportSubscribeTimeAdapter;
import app.bean.ReserveTrend;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.RequestHelper;
import app.util.StringUtil;
import app.view.DateChooserView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeTimeAnalysisFragment extends ReportBaseFragment implements View.OnClickListener,DateChooserView.OnChoseListener {

    List<ReserveTrend> trends=new ArrayList<ReserveTrend>();
    /**
     * Passed to the adapter when it is created.
     */
    int displayCount=50;
    ReportSubscribeTimeAdapter timeAdapter;
    private ListView listView;

    /**
     * Static bridge that lets code outside this class call the private nextScale.
     */
    static int access$1700(SubscribeTimeAnalysisFragment fragment, int value) {
        return fragment.nextScale(value);
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so values given to
     * the two-argument constructor are not restored then.
     */
    public SubscribeTimeAnalysisFragment(){
    }

    public SubscribeTimeAnalysisFragment(String date,int dateType){
        // With an empty date, both date and dateType keep their inherited values.
        if (!StringUtil.isEmpty(date)){
            this.date=date;
            this.dateType=dateType;
        }
    }

    @Override
    protected void init() {

    }

    private void initDetailView(View view){
        listView = (ListView) view.findViewById(R.id.lv_detail);

        DateChooserView dateChooserView = (DateChooserView) view.findViewById(R.id.date_chooser_view);
        dateChooserView.setShowType(0);
        dateChooserView.setOnChoseListener(this);
        dateChooserView.setDateTextColor(getActivity().getResources().getColor(R.color.myred2));
        dateChooserView.setLastSrc(R.drawable.icon_arrow_left_pink);
        dateChooserView.setNextSrc(R.drawable.icon_arrow_right_pink);

        timeAdapter = new ReportSubscribeTimeAdapter(getActivity(), trends,displayCount,
                getActivity().getResources().getColor(R.color.myblue8));
        listView.setAdapter(timeAdapter);
        listView.setOnItemClickListener(new SubscribeTimeItemClickListener(this));
        loadData();
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_subscribe_time_analysis, null);//动态加载视图
        initDetailView(rootView);
    }


    @Override
    protected void loadData() {
        showLoading();

        Map<String,String> params=new HashMap<String,String>();

        try {
            // If parsing fails, the exception is only printed and the request goes out without
            // dateTime.
            params.put("dateTime",String.valueOf(DateUtil.parseTime(date, "yyyy-MM-dd")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shop id is part of the path; a missing preference leaves an empty path segment.
        String url=DataUtils.format("http://api.service-host.example/reserve/desktop/%s/shop/hour/analyse/get", prefs.getString("shopId", ""));

        Log.d("main","url "+url);
        Log.d("main","参数"+params.toString());
        RequestHelper.addAuthenticatedGetDefault(url,new SubscribeTimeResponseListener(this),
                new SubscribeTimeErrorListener(this),params);
    }

    /**
     * 判断所给整数处于的下一个刻度，刻度以10为基准，每间率递增5
     */
    private int nextScale(int value){
        // Starts at 10, then steps to 15, 20, 25 and so on until it reaches value: 23 gives 25, 20
        // gives 20, and anything up to 10 gives 10.
        int n=10;
        int tmp=0;
        int i=1;
        while(n<value){
            i++;
            tmp=5*(i+1);
            n=tmp;
            Log.d("aa","retValue"+n);
        }
        return n;
    }
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onChose(String date, int dateType) {
        // Only the chosen date is kept; the fragment's dateType is left unchanged.
        this.date = date;
        this.loadData();
    }
}
