/*
 * Shows one employee's works in a pull-to-refresh grid that can be pulled from both ends. The page
 * field decides how results land: showWorks replaces the adapter's items when page is 1 and
 * appends them otherwise. loadWorks sends that same page number with the request for the given
 * userId.
 */
package app.ui.subpage.staff;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import app.adapter.EmployeeProductAdapter;
import app.bean.EmployeeSeeProduct;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工作品页面
 */
public class StaffWorksFragment extends BaseFragment {

    /**
     * Only userId is stored in the arguments, and loadWorks takes its userId as a parameter rather
     * than reading it from here.
     */
    public static StaffWorksFragment newInstance(String userId) {
        StaffWorksFragment fragment = new StaffWorksFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    PullToRefreshGridView worksGrid;
    EmployeeProductAdapter worksAdapter;
    List<EmployeeSeeProduct> works;
    int page = 1;

    @Override
    protected void init() {

    }

    @Override
    protected void initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.staff_card_works, null);
        works = new ArrayList<>();
        worksGrid = (PullToRefreshGridView) rootView.findViewById(R.id.staff_card_grv);
        // BOTH lets the grid be pulled from the top and from the bottom, and each pull is reported
        // to StaffWorksRefreshListener.
        worksGrid.setMode(PullToRefreshBase.Mode.BOTH);
        worksGrid.setOnRefreshListener(new StaffWorksRefreshListener(this));
        worksGrid.setOnItemClickListener(new StaffWorkItemClickListener(this));
        worksAdapter = new EmployeeProductAdapter(getActivity(), R.layout.staff_card_grv_item);
        worksGrid.setAdapter(worksAdapter);
        worksGrid.setRefreshing(true);
    }

    /**
     * 显示作品
     */
    public void showWorks(List<EmployeeSeeProduct> works) {
        // Replacing only on page 1 keeps a fresh first page from stacking on old items. Any later
        // page adds to what is already shown.
        if (page == 1)
            worksAdapter.replaceProducts(works);
        else
            worksAdapter.addProducts(works);
        // The header is hidden whenever the adapter holds no items, for example when page 1 comes
        // back empty.
        if (worksAdapter.getCount() == 0) {
            rootView.findViewById(R.id.staff_card_grv_head).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.staff_card_grv_head).setVisibility(View.VISIBLE);
        }

    }

    /**
     * 加载作品
     */
    public void loadWorks(String userId) {
        Map<String, String> query = new HashMap<>();
        // page is sent as a string, "1" on the first request, and this method never changes it.
        query.put("page", "" + page);
        String url = DataUtils.format("http://api.salon-booking.example/designer/manager/%s/work", userId);
        Log.i("main", "参数" + query.toString());


        RequestHelper.addPostWithQuery(
                BeautyApplication.getInstance().getRequestQueue(),
                url,
                new StaffWorksResponseListener(this),
                new StaffWorksErrorListener(this),
                RequestHelper.defaultHeaders(),
                query);
    }
}
