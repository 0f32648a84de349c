/*
 * Shows two counts for one employee, fetched by two independent POST requests started from
 * initView. Both requests key on the userId argument and fall back to the logged-in user's
 * "userId" preference when it is empty. The shop comes from the "shopId" preference. Results reach
 * the text views through the listener classes created here.
 */
package app.ui.subpage.staff;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 员工业绩
 */
public class StaffPerforFragment extends BaseFragment {

    /**
     * Both values travel in the fragment arguments, which initView and the loaders read back. An
     * empty userId means the logged-in user.
     */
    public static StaffPerforFragment newInstance(String empSerial, String userId) {
        StaffPerforFragment fragment = new StaffPerforFragment();
        Bundle args = new Bundle();
        args.putString("empSerial", empSerial);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    TextView subscribeNumberView,//服务次数
            orderNumberView;//预约数量

    @Override
    protected void init() {

    }

    @Override
    protected void initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.staff_perfor_fragment, null);
        subscribeNumberView = (TextView) rootView.findViewById(R.id.staff_subsrcibe_number);
        orderNumberView = (TextView) rootView.findViewById(R.id.staff_order_number);
        loadSubscribeCount(getArguments().getString("userId"));//加载服务次数
        loadAppointmentCount(getArguments().getString("userId"));//加载预约的数量
    }

    /**
     * 加载服务次数
     */
    private void loadSubscribeCount(String userId) {
        Map<String, String> query = new HashMap<>();
        query.put("empSerial", getArguments().getString("empSerial"));
        // Example: with an empty argument, stored shopId S and stored userId U, the path becomes
        // .../shop/S/employee/U/count/get. empSerial is sent separately as a query parameter.
        String url = DataUtils.isEmpty(userId) ? //如果userId为空则使用当前登录用户的userId
                DataUtils.format("http://desktop.salon.example/sync/shop/%s/employee/%s/count/get", prefs.getString("shopId", ""), prefs.getString("userId", "")) : DataUtils.format("http://desktop.salon.example/sync/shop/%s/employee/%s/count/get", prefs.getString("shopId", ""), userId);
        RequestHelper.addPostWithQuery(
                BeautyApplication.getInstance().getRequestQueue(),
                url,
                new PerformanceResponseListener(this),
                new PerformanceErrorListener(this),
                RequestHelper.defaultHeaders(),
                query);
    }

    /**
     * 加载预约的数量
     */
    private void loadAppointmentCount(String userId) {
        // dateTime is always sent as "0". The designer is the given userId, or the stored one when
        // the argument is empty.
        Map query = new HashMap<>();
        query.put("shopId", prefs.getString("shopId", ""));
        query.put("designerId", DataUtils.isEmpty(userId) ? prefs.getString("userId", "") : userId);
        query.put("dateTime", "0");
        // Logs the full URL with its query so the call can be checked in logcat. The request
        // itself passes the map separately.
        Log.i("main", "获取预约数" + RequestHelper.buildUrl("http://api.salon-booking.example/reserve/desktop/shop/emp/count/get", query));
        RequestHelper.addPostWithQuery(
                BeautyApplication.getInstance().getRequestQueue(),
                "http://api.salon-booking.example/reserve/desktop/shop/emp/count/get",
                new PerformanceTextResponseListener(this),
                new PerformanceTextErrorListener(this),
                RequestHelper.defaultHeaders(), query
        );
    }
}
