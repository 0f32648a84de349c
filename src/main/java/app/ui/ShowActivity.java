/*
 * Hosts the main tabbed screen. onCreate makes this activity the only entry in ActivityStack and
 * builds five tab fragments in a fixed order. It hands them with the radio tab group to
 * FragmentSwitcher, saves the auto-login flag, starts a startup thread and posts a notice-alert
 * request, which onResume repeats each time the screen returns. The request methods read prefs,
 * which is assigned only in onCreate, so they must not run before it. A second back press within
 * two seconds ends the process.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.FragmentSwitcher;
import app.bean.Notice;
import app.ui.fragment.ManageFragment;
import app.ui.fragment.OrderformFragment;
import app.ui.fragment.SubscribeFragment;
import app.ui.fragment.SystemFragment;
import app.ui.fragment.WorkbenchFragment;
import app.util.ActivityStack;
import app.util.HttpUtil;
import app.util.ToastUtil;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowActivity extends FragmentActivity {

    public RadioGroup tabGroup;
    /**
     * Position is a contract: WorkbenchFragment casts index 1 to OrderformFragment and index 2 to
     * SubscribeFragment, so reordering these adds breaks those casts.
     */
    public List<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();
    /**
     * Zero means no press yet, so the first back press always shows the hint, since the current
     * time minus 0 exceeds 2000 ms.
     */
    private long lastBackPressTime = 0;
    public com.e.a.a_2 badge;
    protected SharedPreferences prefs;
    public boolean dialogShown = false;

    /**
     * A count of zero leaves the badge untouched; for example updateBadge(3) then updateBadge(0)
     * still shows 3.
     */
    void updateBadge(int count) {
        if (count != 0) {
            badge.setText(count + "");
            badge.a();
        }
    }

    /**
     * The second setMessage replaces the first, so the dialog shows the notice title and content;
     * both buttons receive this activity and the notice itself.
     */
    void showNoticeDialog(final Notice notice) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("确认退出吗？");
        dialog.setTitle(notice.getTitle());
        dialog.setMessage(notice.getContent());
        dialog.setPositiveButton("立即查看", new ViewNoticeListener(this, notice));
        dialog.setNegativeButton("知道了", new DismissNoticeListener(this, notice)).show();

    }

    /**
     * The JSON body carries only noticeid; device_id comes from the saved userId, or an empty
     * string when none is saved.
     */
    void markNoticeRead(String noticeId) {
        com.c.a.j serializer = new com.c.a.j();
        Map<String, String> map = new HashMap<String, String>();
        Map<String, String> headers = new HashMap<String, String>();
        map.put("noticeid", noticeId);
        headers.put("access_token", "");
        headers.put("device_id", prefs.getString("userId", ""));
        String url = "http://api.backend.example/message/notice/read/p/desktop";
        HttpUtil.postJson(BeautyApplication.getInstance().getRequestQueue(), url, new ReadSuccessListener(this), new ReadErrorListener(this), serializer.a(map), headers, "application/json");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The view must contain the shared header ids title, right_image and right_show; both
     * right-side widgets are hidden, and appending an empty string shows a null title as the text
     * null.
     */
    public void setItemTitle(String title, View view) {
        ((TextView) view.findViewById(R.id.title)).setText(title + "");
        view.findViewById(R.id.right_image).setVisibility(View.GONE);
        view.findViewById(R.id.right_show).setVisibility(View.GONE);
    }

    /**
     * fromCreate goes to the success listener so it can tell the launch call from resume calls; on
     * a fresh launch onCreate sends true and the following onResume sends false, so two requests
     * go out.
     */
    public void fetchAlerts(boolean fromCreate) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("device_id", prefs.getString("userId", ""));
        params.put("access_token", "");
        System.out.println("Params:" + params);
        String url = "http://api.backend.example/message/notice/alert/p/desktop";
        HttpUtil.post(BeautyApplication.getInstance().getRequestQueue(), url, new AlertSuccessListener(this, fromCreate), new AlertErrorListener(this), params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().clear();
        ActivityStack.getInstance().push(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show);

        fragments.add(new WorkbenchFragment());
        fragments.add(new OrderformFragment());
        fragments.add(new SubscribeFragment());
        fragments.add(new ManageFragment());
        fragments.add(new SystemFragment());
        
        badge = new com.e.a.a_2(this, findViewById(R.id.center));
        badge.setHeight(20);
        badge.setWidth(20);
        badge.setBadgePosition(2);

        tabGroup = (RadioGroup) findViewById(R.id.group_tab);
        new FragmentSwitcher(this, fragments, R.id.container, tabGroup).setTabListener(new TabSelectedListener(this));
        prefs = getSharedPreferences("beautyorder", Context.MODE_PRIVATE);
        // Set to true on every launch; the logout branch in WorkbenchFragment sets it back to
        // false.
        prefs.edit().putBoolean("automatic", true).commit();
        new Thread(new StartupRunnable(this)).start();
        fetchAlerts(true);

        BeautyApplication.showSplash = false;
        BeautyApplication.running = true;
        BeautyApplication.getInstance().mainActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BeautyApplication.getInstance().trackLeaveApp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 捕捉返回键，判断时间间隔小于2秒，则退出。
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: last press at 10000 ms and a press at 11500 ms gives 1500, not over 2000,
            // so the app exits; a press at 12500 ms gives 2500 and only shows the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.show(this, "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                BeautyApplication.getInstance().trackLeaveApp();
                finish();
                com.k.a.g.e(this);
                System.exit(0);
            }
            // Returning true consumes the back key so the default handling does not finish the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BeautyApplication.getInstance().trackEnteringApp();
        fetchAlerts(false);
    }
}
