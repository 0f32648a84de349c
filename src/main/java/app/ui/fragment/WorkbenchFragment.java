/*
 * Builds the workbench tab: a header with avatar, name, role, shop, phone and daily figures, and
 * shortcut buttons that either open task screens or switch ShowActivity to another tab and pager
 * page. initView inflates the layout, caches the views, binds the shortcuts to onClick and, when
 * no employee number is saved, sends the user to the profile editor. onResume requests the
 * employee record each time the tab resumes. Responses go to listener classes that receive this
 * fragment. The profile editor's result either reloads the employee record or logs the user out,
 * and prefs is read throughout but not assigned here.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.bean.UserTO;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.ShowActivity;
import app.ui.UserCenterErrorListener;
import app.ui.login.LoginActivity;
import app.ui.subpage.SubscribeAddActivity;
import app.ui.subpage.PageType;
import app.ui.subpage.order.OrderAddActivity;
import app.ui.subpage.report.ReportActivity;
import app.ui.subpage.staff.ModifyTheStaffInfoActivity;
import app.ui.subpage.staff.StaffDetailsActivity;
import app.ui.work.OpenTheCardActivity;
import app.ui.work.SalesActivity;
import app.ui.work.TopUpActivity;
import app.util.DateUtil;
import app.util.EmptyCheckUtil;
import app.util.HttpUtil;
import app.util.RequestHelper;
import app.util.ToastUtil;
import app.view.RiseNumberTextView;
import app.view.RoundedImageView1;
import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.Map;

public class WorkbenchFragment extends BaseFragment implements View.OnClickListener {
    UserTO user;
    private ShowActivity activity;
    RoundedImageView1 avatar;
    TextView nameText;
    TextView roleText;
    TextView shopText;
    TextView phoneText;
    RiseNumberTextView amountText;
    TextView orderCountText;
    TextView incomeText;
    TextView cardCountText;

    /**
     * Every id bound here has a matching case in onClick; a new id without a case falls through to
     * default and does nothing.
     */
    private void bindClickListeners() {
        rootView.findViewById(R.id.confirmed_apt).setOnClickListener(this);
        rootView.findViewById(R.id.apt_conut).setOnClickListener(this);
        rootView.findViewById(R.id.pending_ord).setOnClickListener(this);
        rootView.findViewById(R.id.today_apt).setOnClickListener(this);
        rootView.findViewById(R.id.add_apt).setOnClickListener(this);
        rootView.findViewById(R.id.add_ord).setOnClickListener(this);
        rootView.findViewById(R.id.gathering_ord).setOnClickListener(this);
        rootView.findViewById(R.id.add_card).setOnClickListener(this);
        rootView.findViewById(R.id.pay_card).setOnClickListener(this);
        rootView.findViewById(R.id.sales).setOnClickListener(this);
        rootView.findViewById(R.id.go_persion).setOnClickListener(this);
    }

    /**
     * Must run after rootView is inflated, as every lookup searches it; user starts as an empty
     * UserTO.
     */
    private void initViews() {
        user = new UserTO();
        avatar = (RoundedImageView1) rootView.findViewById(R.id.roundedi_mage_round_view);
        avatar.setOval(true);
        avatar.setBorderWidth(6.0F);
        avatar.setBorderColor(Color.parseColor("#66ffffff"));
        nameText = (TextView) rootView.findViewById(R.id.user_name);
        roleText = (TextView) rootView.findViewById(R.id.user_role);
        shopText = (TextView) rootView.findViewById(R.id.shop_name);
        phoneText = (TextView) rootView.findViewById(R.id.user_phone);
        amountText = (RiseNumberTextView) rootView.findViewById(R.id.account_balance);
        orderCountText = (TextView) rootView.findViewById(R.id.ord_count);
        incomeText = (TextView) rootView.findViewById(R.id.today_total);
        cardCountText = (TextView) rootView.findViewById(R.id.process_count);
    }

    /**
     * Users with ownerflag 1 or the limits flag send an empty userId; everyone else sends their
     * saved userId. Example: ownerflag 0, limits false and userId u7 send userId=u7 with the saved
     * shopId.
     */
    final void loadUserCenter() {

        Map<String, String> params = new HashMap<String, String>();
        if (prefs.getString("ownerflag", "").equals("1") || prefs.getBoolean("limits", false)) {
            Log.i("main", "具有管理元或者");
            params.put("userId", "");
        } else {
            params.put("userId", prefs.getString("userId", ""));
        }
        params.put("shopSerial", prefs.getString("shopId", ""));
        Log.i("center", params + "");
        String url = "http://desktop.frontdesk.example/get/UserCentre/mt";
        HttpUtil.get(BeautyApplication.getInstance().getRequestQueue(), url, new UserCenterSuccessListener(this), new UserCenterErrorListener(this), params);
    }

    private void loadEmployee() {
        // The saved userId fills the %s slot of the path; this call passes HttpUtil.headers() and
        // no parameters, unlike loadUserCenter, which passes parameters and no headers.
        String url = EmptyCheckUtil.format("http://api.backend.example/user/desktop/employee/get/%s", prefs.getString("userId", ""));
        HttpUtil.get(BeautyApplication.getInstance().getRequestQueue(), url, new EmployeeSuccessListener(this), new EmployeeErrorListener(this), HttpUtil.headers(), null);
    }

    private void checkStaffProfile() {
        Log.i("main", "设置资料" + prefs.getString("empNo", ""));
        // When empNo was never saved prefs returns an empty string; the editor opens with isWork
        // true under request code 1, whose results onActivityResult handles.
        if (EmptyCheckUtil.isEmpty(prefs.getString("empNo", ""))) {
            ToastUtil.show(getActivity(), "请先设置您的资料信息");
            startActivityForResult(new Intent(getActivity(), ModifyTheStaffInfoActivity.class).putExtra("isWork", true), 1);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 from request 1 reloads the employee record.
        if (resultCode == 5 && requestCode == 1) {
            loadEmployee();
        }
        // Result code 2 from request 1 logs out: automatic is turned off (ShowActivity.onCreate
        // turns it on), the saved shop, user and owner values are emptied, the session cookie is
        // dropped, then the login screen opens and the host activity finishes.
        if (resultCode == 2 && requestCode == 1) {
            BeautyApplication.getInstance().trackEvent(PageType.System_About_Cancel, "");
            prefs.edit().putBoolean("automatic", false).commit();
            prefs.edit().putString("shopId", "").commit();
            prefs.edit().putString("shopId", "").commit();
            prefs.edit().putString("userId", "").commit();
            prefs.edit().putString("ownerflag", "").commit();
            RequestHelper.sessionCookie = null;
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }

    }

    @Override
    @SuppressLint("InflateParams")
    protected void initView(LayoutInflater inflater) {
        setTitleMode(2);
        activity = (ShowActivity) getActivity();
        rootView = inflater.inflate(R.layout.workbench_fragment, null);
        // setItemTitle needs the inflated rootView, so this must follow inflate; it also hides the
        // header's right-side widgets.
        activity.setItemTitle("靓丽前台", rootView);
        initViews();
        bindClickListeners();
        // Runs last so the views and click listeners are ready before the editor may open.
        checkStaffProfile();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmed_apt:
                BeautyApplication.getInstance().trackEvent(PageType.Work_Confirmed_Subscribe, "");
                // Checking the tab radio button switches tabs through FragmentSwitcher; the next
                // line reads SubscribeFragment's viewPager, which only its initView sets, so that
                // fragment's view must already exist.
                activity.tabGroup.check(R.id.tab_one);
                ((SubscribeFragment) activity.fragments.get(2)).viewPager.setCurrentItem(1);
                break;
            case R.id.pending_ord:
                // Both order shortcuts open the orders tab at pager index 1; index 1 of fragments
                // is OrderformFragment.
                BeautyApplication.getInstance().trackEvent(PageType.Work_Payment_Order, "");
                activity.tabGroup.check(R.id.btn_ordermanage);
                ((OrderformFragment) activity.fragments.get(1)).viewPager.setCurrentItem(1);
                break;
            case R.id.gathering_ord:
                BeautyApplication.getInstance().trackEvent(PageType.Work_Gathering_Order, "");
                activity.tabGroup.check(R.id.btn_ordermanage);
                ((OrderformFragment) activity.fragments.get(1)).viewPager.setCurrentItem(1);
                break;
            case R.id.apt_conut:
                BeautyApplication.getInstance().trackEvent(PageType.Work_About_Subscribe, "");
                activity.tabGroup.check(R.id.tab_one);
                SubscribeFragment fragment = ((SubscribeFragment) activity.fragments.get(2));
                SubscribeFragment.searchText = "";
                // Both bounds are today's date in yy-MM-dd form, so the list covers a single day;
                // appointmentTime is left as it was.
                SubscribeFragment.beginTime = DateUtil.format("yy-MM-dd");
                SubscribeFragment.endTime = DateUtil.format("yy-MM-dd");
                // Page 0 is status -1, titled 全部; refresh then shows the clear button and reloads
                // that page.
                fragment.viewPager.setCurrentItem(0);
                fragment.refresh();
                break;
            case R.id.today_apt:
                BeautyApplication.getInstance().trackEvent(PageType.Work_Today_Statistics, "");
                startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
            case R.id.add_apt:
                BeautyApplication.getInstance().trackEvent(PageType.Work_Add_Subscribe, "");
                startActivity(new Intent(getActivity(), SubscribeAddActivity.class));
                break;
            case R.id.add_card:
                BeautyApplication.getInstance().trackEvent(PageType.Work_Add_Card, "");
                startActivity(new Intent(getActivity(), OpenTheCardActivity.class));
                break;
            case R.id.add_ord:
                BeautyApplication.getInstance().trackEvent(PageType.Work_Add_Order, "");
                startActivity(new Intent(getActivity(), OrderAddActivity.class));
                break;
            case R.id.pay_card:
                BeautyApplication.getInstance().trackEvent(PageType.Work_Pay_Card, "");
                startActivity(new Intent(getActivity(), TopUpActivity.class));
                break;
            // Unlike the other shortcuts, this one records no event.
            case R.id.sales:
                startActivity(new Intent(getActivity(), SalesActivity.class));
                break;
            case R.id.go_persion:
                BeautyApplication.getInstance().trackEvent(PageType.Work_Staff_details, "");
                // Passes the user's own saved userId as the userId extra.
                startActivity(new Intent(getActivity(), StaffDetailsActivity.class).putExtra("userId", prefs.getString("userId", "")));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The employee record is requested on every resume, including the first one after
        // initView.
        loadEmployee();
        BeautyApplication.getInstance().trackEvent(PageType.Show_Work, "");
    }
}
