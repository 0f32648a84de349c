/*
 * Shows a brand's service projects for the current shop as a paged list, with an add button that
 * opens AddProjectActivity. Resume, pull-to-refresh and load-more each call loadProjects, which
 * sends an authenticated GET with shop serial, page and project code. The loading flag keeps a
 * second call from sending while one is pending. addProjects replaces the rows on page 1 and
 * appends on later pages. It shows the project placeholder when no rows remain, then clears the
 * flag.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.adapter.ProjectPerformanceAdapter;
import app.bean.ShopProjectBean;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.project.AddProjectActivity;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class PerformanceProjFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {

    XListView listView;
    LayoutInflater inflater;
    ProjectPerformanceAdapter adapter;
    List<ShopProjectBean> projects;
    /**
     * Page sent with the next request; onResume and e() set it back to 1, and addProjects reads it
     * to choose replace or append.
     */
    int pageIndex = 1;
    /**
     * Set by loadProjects before the request goes out and cleared only at the end of addProjects
     * here.
     */
    boolean loading = false;

    @SuppressLint("InflateParams")
    @Override
    protected void initView(LayoutInflater inflater) {
        projects = new ArrayList<>();
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.service_compile, null);
        listView = (XListView) rootView.findViewById(R.id.compile_list);
        listView.setXListViewListener(this);
        listView.setDividerHeight(0);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        adapter = new ProjectPerformanceAdapter(getActivity(), R.layout.service_compile_item, inflater);
        listView.setAdapter(adapter);
        rootView.findViewById(R.id.add_view_im).setOnClickListener(this);
    }

    /**
     * Puts id and name into the arguments bundle; onResume, e(), f() and the add button read them
     * back, so a fragment made without this has no arguments.
     */
    public static PerformanceProjFragment newInstance(String id, String name) {
        PerformanceProjFragment fragment = new PerformanceProjFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_view_im:
                // The brand id goes out as the brandid extra and the name as Classification.
                startActivity(new Intent(getActivity(), AddProjectActivity.class).putExtra("brandid", getArguments().getString("id")).putExtra("Classification", getArguments().getString("name")));
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before loading so the reply replaces the list instead of adding to rows from an
        // earlier visit.
        pageIndex = 1;
        loadProjects(getArguments().getString("id"));
    }

    // pull to refresh: reload from the first page
    @Override
    public void e() {
        pageIndex = 1;
        loadProjects(getArguments().getString("id"));
        // Called right after queueing, so the refresh header stops before the reply comes back.
        stopRefreshing();
    }

    private void stopRefreshing() {
        listView.a();
        listView.b();
        listView.setRefreshTime("刚刚");
    }

    // load the next page
    @Override
    public void f() {
        loadProjects(getArguments().getString("id"));
        // Keeps the current pageIndex; if a request is still pending, loadProjects drops this
        // call.
        stopRefreshing();
    }

    public void addProjects(List<ShopProjectBean> projects) {
        if (pageIndex == 1) {
            adapter.replaceProjects(projects);
        } else {
            adapter.addProjects(projects);
        }

        // Example: page 1 comes back empty and getCount() is 0, so add_view shows with the
        // add_proj image and the list is hidden.
        if (adapter.getCount() == 0) {
            rootView.findViewById(R.id.add_view).setVisibility(View.VISIBLE);
            ((ImageView) rootView.findViewById(R.id.add_view_im)).setImageResource(R.drawable.add_proj);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
        loading = false;
    }


    public void loadProjects(String id) {
        if (loading) return;
        loading = true;

        Map<String, String> params = new HashMap<String, String>();
        // The shop serial is the saved shopId preference; a missing key sends null.
        params.put("shopSerial", prefs.getString("shopId", null));
        params.put("page", pageIndex + "");
        // The brand id travels as shopProjCode.
        params.put("shopProjCode", id);

        RequestHelper.addAuthenticatedGet(
                BeautyApplication.getInstance().getRequestQueue(),
                "http://desktop.salon-service.example/get/orderProjList/mt",
                new PerformanceProjResponseListener(this),
                new PerformanceProjErrorListener(this),
                params);
    }

}
