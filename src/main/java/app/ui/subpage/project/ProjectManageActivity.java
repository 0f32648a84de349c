/*
 * Builds a two-tab screen whose tabs host the project settings and product settings fragments. The
 * three arrays are read by the same index, so each must hold as many entries as fragmentClasses;
 * the tab count comes from that array. Each tab's indicator is a view inflated from tab_item_view
 * with that tab's icon and title.
 */
package app.ui.subpage.project;

import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import app.bean.Jurisdiction;
import app.ui.BaseFragmentActivity;

import com.rentelor.beautyorder.R;

public class ProjectManageActivity extends BaseFragmentActivity {
    @SuppressWarnings("rawtypes")
    private Class fragmentClasses[] = {ProjectFragment.class, ProductFragment.class};
    private int[] tabIcons = {R.drawable.tab_project_btn, R.drawable.tab_product_btn};
    private String[] tabTitles = {"项目设置", "产品设置"};
    private LayoutInflater layoutInflater;
    public FragmentTabHost tabHost;

    @Override
    protected void init() {
        setContentView(R.layout.store_manage);
        initTabs();
    }

    private void initTabs() {
        layoutInflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab call; the fragments are placed in the realtabcontent
        // container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        int count = fragmentClasses.length;
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec =
                    tabHost.newTabSpec(tabTitles[i]).setIndicator(getTabItemView(i));
            tabHost.addTab(tabSpec, fragmentClasses[i], null);
        }
    }

    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(tabIcons[index]);

        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(tabTitles[index]);

        return view;
    }

    @Override
    protected void initJurisdiction() {
        jurisdiction = new Jurisdiction("项目产品", "000403");
    }
}
