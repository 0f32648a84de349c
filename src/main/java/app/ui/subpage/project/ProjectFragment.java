/*
 * Hosts the project list screen: a tab per project category plus a leading "all" tab, a search box
 * and an add button. initView starts loading the categories, and the response listener drives
 * initTabs, which builds one list fragment per category. Search and cancel both reload the visible
 * list fragment, which reads the search text straight from this view, so the text must be set or
 * cleared before the reload. Returning from the add flow jumps to the first tab and reloads it
 * from page 1.
 */
package app.ui.subpage.project;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.adapter.OrderformAdapter;
import app.bean.Jurisdiction;
import app.bean.ShopCode;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.RequestHelper;
import app.view.PagerSlidingTabStrip;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 项目
 */
public class ProjectFragment extends BaseFragment implements View.OnClickListener {
    private ImageView titleLeftIcon;// 左边图标
    private ImageView addProjectIcon;// 添加项目图标
    private EditText searchEditText;// 查找字符
    private ImageView searchIcon;// 搜索图标
    List<Fragment> pageFragments;
    ArrayList<String> pageTitles;
    List<ShopCode> shopCodes;
    PagerSlidingTabStrip tabStrip;
    OrderformAdapter tabAdapter;
    ProjectformItemFragment currentFragment;
    ViewPager viewPager;

    @Override
    protected void initView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.project_new, null);
        titleLeftIcon = (ImageView) rootView.findViewById(R.id.project_title_laft);
        titleLeftIcon.setOnClickListener(this);
        addProjectIcon = (ImageView) rootView.findViewById(R.id.add_project_iv);
        addProjectIcon.setOnClickListener(this);

        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);

        searchIcon = (ImageView) rootView.findViewById(R.id.project_search);
        searchIcon.setOnClickListener(this);
        // 搜索
        searchEditText = (EditText) rootView.findViewById(R.id.project_search_tex);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        searchEditText.setOnEditorActionListener(new ProjectEditorActionListener(this));
        tabStrip.setOnPageChangeListener(new ProjectPageChangeListener(this));
        // Category loading is started here, after the search box and tab strip exist, since the
        // tabs are built from its result.
        loadProjectTypes();

    }

    /**
     * Index 0 is always the "all" tab with id "-1", which the list fragment treats as no category
     * filter; category tabs follow in the order given, so pageFragments and pageTitles stay
     * index-aligned.
     */
    void initTabs(List<ShopCode> shopCodes) {
        pageFragments = new ArrayList<Fragment>();
        pageFragments.add(ProjectformItemFragment.newInstance("-1"));
        pageTitles = new ArrayList<String>();
        pageTitles.add("全部");
        for (ShopCode code : shopCodes) {
            pageFragments.add(ProjectformItemFragment.newInstance(code.getId()));
            pageTitles.add(code.getName());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // 取消搜索
                searchEditText.setText("");
                // Uses the pager's current index into pageFragments, so it relies on the pager
                // pages matching that list.
                currentFragment =
                        (ProjectformItemFragment) pageFragments.get(viewPager.getCurrentItem());
                currentFragment.reload();
                rootView.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                rootView.findViewById(R.id.project_title_laft).setVisibility(View.VISIBLE);
                break;
            case R.id.project_title_laft:
                getActivity().finish();
                break;
            case R.id.project_search:

                // An empty keyword only shows a toast; no reload or view swap happens.
                if (DataUtils.isEmpty(searchEditText.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT).show();
                } else {
                    BeautyApplication.getInstance().trackEvent(
                            PageType.Manage_Project_Search, "");
                    currentFragment =
                            (ProjectformItemFragment) pageFragments.get(viewPager.getCurrentItem());
                    currentFragment.reload();
                    // Swaps the back icon for the cancel button so the search can be cleared.
                    rootView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.project_title_laft).setVisibility(View.GONE);
                }

                break;
            case R.id.add_project_iv:
                BeautyApplication.getInstance().trackEvent(PageType.Manage_Project_Add, "");
                Intent intentAdd = new Intent(getActivity(), ChooseClassificationActivity.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intentAdd, 1);
                break;
            default:
                break;
        }
    }

    // 一级回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // 返回到项目列表只显示全部信息
            viewPager.setCurrentItem(0);
            if (resultCode == 1) {
                ProjectformItemFragment fragment =
                        (ProjectformItemFragment) pageFragments.get(viewPager.getCurrentItem());
                // 页面返回至分页加载的第一页
                fragment.page = 1;
                fragment.loadList("-1");
            }
        }
    }

    // 获取项目所有分类
    public void loadProjectTypes() {

        Map<String, String> args = new HashMap<>();
        // A missing shop id is sent as an empty string here.
        args.put("shopSerial", "" + prefs.getString("shopId", ""));
        Log.i("main", "" + args.toString());
        RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), "http://api.salon.example/get/ShopProjTypeList/mt",
                new ProjectListResponseListener(this), new ProjectFragmentErrorListener(this), args);

    }

    @Override
    protected void init() {
        // Uses the same name and code as ProjectManageActivity's jurisdiction.
        jurisdiction = new Jurisdiction("项目产品", "000403");
    }
}
