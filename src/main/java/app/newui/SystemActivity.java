/*
 * Settings screen. After inflating its layout, it wires each settings row to this activity's click
 * handler and mirrors the saved cashier preference in a checkbox and icon. Clicks open
 * sub-screens, log analytics events, start a background version check or log out.
 * updateShopCashierState shows a progress dialog, then sends a shop as JSON to the shop service;
 * the outcome goes to the cashier response and error listeners.
 */
package app.newui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.Shop;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.GuidanceActivity;
import app.ui.login.ForgetPassActivity;
import app.ui.login.LoginActivity;
import app.ui.subpage.AboutUsActivity;
import app.ui.subpage.AccountSettingActivity;
import app.ui.subpage.ClauseActivity;
import app.ui.subpage.PageType;
import app.ui.subpage.UserAdviseActivity;
import app.ui.subpage.UserMessActivity;
import app.util.AppInfoUtil;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

/**
 * 系统设置
 */
public class SystemActivity extends BaseActivity {

    /**
     * Package-visible rather than private; holds the cashier toggle found in logoutToLogin.
     */
    CheckBox collectCheckBox;
    /**
     * Set by the about and presentation rows; the presentation case also launches the intent it
     * stores.
     */
    private Intent lastIntent;
    private TextView presentationText;

    @Override
    protected void init() {
        // The layout must be set before logoutToLogin, or its findViewById calls return null.
        // presentationText can be used only after that lookup.
        setContentView(R.layout.fragment_system);
        logoutToLogin();
        setUpTitleBar("系统设置");
        presentationText.setText(AppInfoUtil.getPresentationText(this));
    }

    @Override
    protected void initView() {

    }

    /**
     * Finds the views, registers this activity as the click handler for every row and initialises
     * the cashier checkbox from preferences.
     */
    private void logoutToLogin() {
        collectCheckBox = (CheckBox) findViewById(R.id.collect_money_state);
        presentationText = (TextView) findViewById(R.id.system_presentation_tex);
        findViewById(R.id.ll_cashier).setOnClickListener(this);  //收银台
        findViewById(R.id.ll_shop_account).setOnClickListener(this); //商家账号
        findViewById(R.id.system_message).setOnClickListener(this); // 新消息通知
        findViewById(R.id.system_update_pass).setOnClickListener(this); //修改密码
        findViewById(R.id.system_advice).setOnClickListener(this);// 提出宝贵建议
        findViewById(R.id.system_cache).setOnClickListener(this);//清理缓存
        findViewById(R.id.system_detection_versions).setOnClickListener(this);//检测新版本
        findViewById(R.id.system_regard).setOnClickListener(this);//关于我们
        findViewById(R.id.system_agreement).setOnClickListener(this);//服务协议
        findViewById(R.id.system_presentation).setOnClickListener(this);
        findViewById(R.id.system_evaluate).setOnClickListener(this);
        findViewById(R.id.tuichu).setOnClickListener(this);

        // The cashier preference defaults to true when unset, so a first run shows the checkbox
        // checked and the selected icon.
        boolean flate = prefs.getBoolean("collect", true);
        collectCheckBox.setChecked(flate);
        ImageView iv = (ImageView) findViewById(R.id.iv_show_cashier);
        if (flate) {
            iv.setImageResource(R.drawable.setting_select);
        } else {
            iv.setImageResource(R.drawable.setting);
        }
        // Attached after setChecked, so restoring the saved state does not fire the change
        // listener.
        collectCheckBox
                .setOnCheckedChangeListener(new CashierCheckedChangeListener(this));

    }

    /**
     * 修改收银台状态
     */
    public void updateShopCashierState(Shop shop) {
        // Requires a non-empty shop id. An empty id shows a toast and returns before the progress
        // dialog appears or any request is sent.
        String id = shop.getId();
        if (DataUtils.isEmpty(id)) {
            showToast("门店编号不能为空");
            return;
        }
        Log.d("aa", "修改门店收银台状态 参数  shop = " + gson.toJson(shop));
        showProgress("正在处理，请稍后...");
        // The shop is serialized with Gson and sent as an application/json body. The id is
        // formatted into the request path, which also carries a sync query flag.
        String body = gson.toJson(shop);
        RequestHelper.addJsonRequest(
                BeautyApplication.getInstance().getRequestQueue(),
                DataUtils.format("http://api.shop-service.example/shop/e/%s?sync=1", id),
                new CashierStatusResponseListener(this),
                new CashierStatusErrorListener(this), body, RequestHelper.defaultHeaders(),
                "application/json");
    }

    /**
     * Wires the back row to onClick and hides the save button. Appending an empty string means a
     * null title is shown as the text null.
     */
    public void setUpTitleBar(String title) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(title + "");
        findViewById(R.id.tv_save).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning from a sub-screen counts as another view.
        BeautyApplication.getInstance().trackEvent(PageType.Show_System, "");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return://返回上一页面
                finish();
                break;
            case R.id.ll_shop_account://商家账号
                startActivity(new Intent(this, AccountSettingActivity.class));
                break;
            case R.id.system_message://新消息通知
                BeautyApplication.getInstance().trackEvent(PageType.System_Mess, "");
                startActivity(new Intent(this, UserMessActivity.class));
                break;
            case R.id.system_update_pass://修改密码
                BeautyApplication.getInstance().trackEvent(PageType.System_Update_Pass, "");
                startActivity(new Intent(this, ForgetPassActivity.class).putExtra("isRevamp", true));
                break;
            case R.id.system_advice://提出宝贵建议
                BeautyApplication.getInstance().trackEvent(PageType.System_Proposal, "");
                startActivity(new Intent(this, UserAdviseActivity.class).putExtra("advice", true));
                break;
            case R.id.system_cache://清理缓存
                DialogHelper.showToast(this, "清除成功");
                break;
            case R.id.system_detection_versions://检测新版本
                // The check runs on a new thread, so its work stays off the UI thread.
                new Thread(new DnsRequestRunnable(this)).start();
                break;
            case R.id.system_regard://关于我们
                BeautyApplication.getInstance().trackEvent(PageType.System_About, "");
                startActivity(new Intent(this, AboutUsActivity.class));
                lastIntent = new Intent();
                break;
            case R.id.system_agreement://服务协议
                BeautyApplication.getInstance().trackEvent(PageType.System_About_Protocol, "");
                startActivity(new Intent(SystemActivity.this,
                        ClauseActivity.class).putExtra("clause", 1));
                break;
            case R.id.system_presentation://功能简介
                BeautyApplication.getInstance().trackEvent(PageType.System_About_Presentation, "");
                lastIntent = new Intent(this, GuidanceActivity.class).putExtra(
                        "interior", true);

                startActivity(lastIntent);
                break;
            case R.id.system_evaluate://表扬
                BeautyApplication.getInstance().trackEvent(PageType.System_About_Praise, "");
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=YOUR_APP_PACKAGE");
                intent1.setData(content_url);
                startActivity(intent1);
                break;
            case R.id.tuichu://退出登陆
                // After logout the login screen is opened and this one is finished, so back
                // navigation does not return to settings.
                BeautyApplication.getInstance().logout();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
