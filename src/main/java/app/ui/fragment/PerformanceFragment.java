/*
 * Shows shop performance per category. Every resume requests the shop's project-type or goods-type
 * list, chosen by the boolean "type" argument from newInstance. populateTabs turns a list of
 * ShopCode entries into one radio button and one detail fragment each, using the list position as
 * the button id so that a checked id can index fragments. showFragment swaps the fragment at an
 * index into the detail container.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.bean.ShopCode;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家绩效
 */
public class PerformanceFragment extends BaseFragment {


    public RadioGroup tabGroup;
    List<ShopCode> shops;
    public List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private LayoutInflater inflater;
    private ArrayList<String> titles;


    @SuppressLint("InflateParams")
    @Override
    protected void initView(LayoutInflater inflater) {
        // Kept because addTab inflates buttons later, so populateTabs only works after initView.
        this.inflater = inflater;
        fragmentManager = getChildFragmentManager();
        rootView = inflater.inflate(R.layout.performance, null);
        tabGroup = (RadioGroup) rootView.findViewById(R.id.left_menu);
        tabGroup.setOnCheckedChangeListener(new PerformanceCheckListener(this));
    }

    void populateTabs(List<ShopCode> shopCodes) {

        // Tabs and fragments are rebuilt from scratch on each call, so reloading on every resume
        // does not duplicate buttons; an empty list leaves no tabs and no fragments.
        fragments = new ArrayList<>();
        tabGroup.removeAllViews();

        titles = new ArrayList<>();

        for (int i = 0; i < shopCodes.size(); i++) {

            // true picks project fragments and false product fragments, matching the URL choice in
            // loadTabs.
            if (getArguments().getBoolean("type")) {
                fragments.add(PerformanceProjFragment.newInstance(shopCodes.get(i).getId(), shopCodes.get(i).getName()));
            } else {
                fragments.add(PerformanceProdFragment.newInstance(shopCodes.get(i).getId(), shopCodes.get(i).getName()));
            }
            titles.add(shopCodes.get(i).getName());

            addTab(shopCodes.get(i), i);

        }
    }

    @Override
    protected void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTabs(getArguments().getBoolean("type"));
    }


    public static PerformanceFragment newInstance(boolean type) {
        PerformanceFragment fragment = new PerformanceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void addTab(ShopCode shopCode, int i) {
        RadioButton rad = (RadioButton) inflater.inflate(R.layout.performance_rad, tabGroup, false);
        rad.setText(shopCode.getName());
        // Button ids are the positions 0, 1, 2 and so on, so they stay meaningful only while
        // fragments keeps the same order.
        rad.setId(i);
        // The first button is added already checked, so the group starts with it as its checked
        // button.
        if (i == 0) {
            rad.setChecked(true);
        }
        tabGroup.addView(rad);
    }

    public void loadTabs(boolean isProject) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("shopSerial", prefs.getString("shopId", "") + "");
        Log.i("main", "" + params.toString());

        String url = null;
        if (isProject) {
            url = "http://desktop.salon-service.example/get/ShopProjTypeList/mt";
        } else {
            url = "http://desktop.salon-service.example/get/ShopGoodTypeList/mt";
        }
        RequestHelper.addAuthenticatedGet(
                BeautyApplication.getInstance().getRequestQueue(),
                url,
                new PerformanceResponseListener(this),
                new PerformanceErrorListener(this),
                params);
    }

    void showFragment(int index) {
        transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4096);
        // The replaced fragment is tagged with its index as a string, for example "2" for the
        // third tab.
        transaction.replace(R.id.fl_performsnce_details, fragments.get(index), "" + index);
        transaction.commit();
    }
}
