/*
 * Shows the shop's latest works in a pull-to-refresh grid. initView hooks WorksRefreshListener and
 * LatestWorksItemClickListener to the grid and puts it into its refreshing state. It does not call
 * loadWorks directly. loadWorks posts the page number to a URL built from the shop id.
 * WorksResponseListener or LatestWorksErrorListener handles the reply. showWorks then replaces or
 * appends works by page and shows the grid's head view only when there is something to show.
 */
package app.ui.subpage.staff;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import app.adapter.LatestWorksAdapter;
import app.bean.Work;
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
 * 门店最新作品 (at most 20)
 */
public class LatestWorksFragment extends BaseFragment {

    public static LatestWorksFragment newInstance() {
        return new LatestWorksFragment();
    }

    PullToRefreshGridView worksGrid;
    LatestWorksAdapter adapter;
    List<Work> works;
    int page = 1;

    @Override
    protected void init() {

    }

    @Override
    protected void initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.staff_card_works, null);
        works = new ArrayList<>();
        worksGrid = (PullToRefreshGridView) rootView.findViewById(R.id.staff_card_grv);
        // BOTH enables both the pull-down and the pull-up gesture on the grid.
        worksGrid.setMode(PullToRefreshBase.Mode.BOTH);
        worksGrid.setOnRefreshListener(new WorksRefreshListener(this));
        worksGrid.setOnItemClickListener(new LatestWorksItemClickListener(this));
        adapter = new LatestWorksAdapter(getActivity(), R.layout.store_works_grv_item);
        worksGrid.setAdapter(adapter);
        // Starts the grid in its refreshing state as soon as the view is built.
        worksGrid.setRefreshing(true);
    }

    /**
     * 显示作品
     */
    public void showWorks(List<Work> works) {
        // Page 1 replaces every work; later pages add to the end.
        if (page == 1)
            adapter.replaceWorks(works);
        else
            adapter.addWorks(works);
        // The head view is hidden while the adapter holds no works, for example after a page-1
        // reply with an empty list. It becomes visible again once any work is there.
        if (adapter.getCount() == 0) {
            rootView.findViewById(R.id.staff_card_grv_head).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.staff_card_grv_head).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载门店最新作品
     */
    public void loadWorks() {
        Map<String, String> query = new HashMap<>();
        query.put("page", "" + page);
        String url = DataUtils.format("http://api.salon-booking.example/designer/shop/%s/get", prefs.getString("shopId", ""));
        Log.i("main", "参数" + query.toString());
        RequestHelper.addPostWithQuery(
                BeautyApplication.getInstance().getRequestQueue(),
                url,
                new WorksResponseListener(this),
                new LatestWorksErrorListener(this),
                RequestHelper.defaultHeaders(),
                query);
    }
}
