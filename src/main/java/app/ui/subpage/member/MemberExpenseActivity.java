/*
 * Lists one member's consumption records in a pull-to-refresh list that loads page by page. init
 * sets the layout and title, shows the name and a sex icon from the intent extras, attaches the
 * adapter, then requests the first page. loadOrders asks for page pageIndex for the member code
 * and shop. showOrders fills the list and advances pageIndex, so refresh starts again from page 1
 * and load-more asks for the next page.
 */
package app.ui.subpage.member;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.SubsidiaryAdapter;
import app.bean.DT_Order_Service;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 会员消费明细
 */
public class MemberExpenseActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    XListView listView;
    SubsidiaryAdapter adapter;
    List<DT_Order_Service> orders;
    com.google.gson.Gson gson;
    /**
     * The next page to request, starting at 1.
     */
    int pageIndex = 1;

    @Override
    protected void init() {
        setContentView(R.layout.member_expense);
        setTitleBar("消费明细");
        logoutToLogin();
        gson = new com.google.gson.Gson();
        loadOrders();
    }
   private TextView nameText;
   private ImageView avatar;
    private void logoutToLogin() {
    	nameText = (TextView)findViewById(R.id.name);
        nameText.setText(getIntent().getStringExtra("name"));
    	avatar = (ImageView) findViewById(R.id.image);
    	// A "1" extra shows the boy icon and any other value shows the girl icon. The extra must
    	// be present, since equals is called on it.
    	if((getIntent().getStringExtra("sex")).equals("1")){
    		avatar.setBackgroundResource(R.drawable.icon_boy);
    	}else{
    		avatar.setBackgroundResource(R.drawable.icon_girl);
    	}
        listView = (XListView) findViewById(R.id.member_expense_list);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // orders is still null here; rows arrive later through setItems or addItems.
        adapter = new SubsidiaryAdapter(this, R.layout.member_subsidiary_item, orders);
       
        
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MemberExpenseItemClickListener(this));
        setupListView(listView, new MemberExpenseClickListener(this), "该会员暂无消费明细");
    }

    /**
     * 加载消费明细
     */
    final void loadOrders() {
        listHelper.showLoading();
        Map<String, String> params = new HashMap<String, String>();
        // The member account comes from the "code" extra and the shop from prefs, defaulting to
        // empty.
        params.put("memAccount", getIntent().getStringExtra("code"));
        params.put("shopSerial", "" + prefs.getString("shopId", ""));
        params.put("page", "" + pageIndex);
        Log.i("消费明细请求参数", "" + params);
        RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), "https://desktop.salon.example/get/orderService/mt", new MemberExpenseResponseListener(this), new MemberExpenseErrorListener(this), params);
    }

    /**
     * 显示消费明细
     * @param orders 消费明细
     */
    protected void showOrders(List<DT_Order_Service> orders) {
        // Page 1 replaces the rows and later pages are appended. This relies on e()
        // resetting pageIndex.
        if (pageIndex == 1) {
            adapter.setItems(orders);
        } else {
            adapter.addItems(orders);
        }
        // Advanced after each page is shown, so after page 1 the next load-more asks for page 2.
        pageIndex++;
        listHelper.t();
    }

    /**
     * 结束刷新
     */
    private void stopRefreshing() {
        listView.a();
        listView.b();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public void e() {
        // stopRefreshing runs right after the request is queued, not when its response arrives.
        pageIndex = 1;
        loadOrders();
        stopRefreshing();
    }

    @Override
    public void f() {
        // Asks for whatever page pageIndex already holds.
        loadOrders();
        stopRefreshing();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:    // 返回
                finish();
                break;
            default:
                break;
        }
    }

    private void setTitleBar(String name) {
        findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(name + "");
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    @Override
    protected void initView() {

    }

}
