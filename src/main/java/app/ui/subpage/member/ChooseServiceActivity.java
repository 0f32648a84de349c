/*
 * Shows the shop's service categories in a list and forwards a picked result to the caller. Unlike
 * the goods brand screen, all setup runs in onCreate, init is empty, and pull-to-load is turned
 * off. Further loads come only from e and f, both of which call loadServiceTypes. Returned rows go
 * to ServiceTypesLoadedListener, and picks go to ServiceTypeItemClickListener; both receive this
 * activity.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.adapter.GoodTypeAdapter;
import app.bean.ShopCode;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.HttpUtil;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 选择服务
 *
 */
public class ChooseServiceActivity extends BaseActivity implements
    XListView.IXListViewListener {
  /**
   * 服务类别列表
   */
  List<ShopCode> shopCodes ;
  /**
   * 适配器
   */
  GoodTypeAdapter adapter;
  /**
   * 服务类别列表
   */
  XListView listView;

  /**
   * 当前页
   */
  int page = 1;

  com.c.a.j serializer;

  /**
   * Wires only the back button; this screen has no add action.
   */
  private void initTitle(String title) {
    findViewById(R.id.top_img_back).setOnClickListener(this);

    ((TextView) findViewById(R.id.top_text_name)).setText(title + "");
    ((TextView) findViewById(2131165268)).setText("");
  }

  private void loadServiceTypes() {
    Map<String, String> params = new HashMap<String, String>();
    params.put("shopSerial", prefs.getString("shopId", null));
    Log.i("tag", "" + params);
    HttpUtil.sendRequest(BeautyApplication.getInstance().getRequestQueue(),
        "http://desktop.salon.example/get/ShopProjTypeList/mt", new ServiceTypesLoadedListener(this),
        new ActivityNetworkErrorListener(), params);
  }

  /**
   * Does its setup here rather than in init; the list and adapter are in place before
   * loadServiceTypes is queued.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_service);
    initTitle("选择服务");
    serializer = new com.c.a.j();
    shopCodes = new ArrayList<ShopCode>();
    listView = (XListView) findViewById(R.id.list_view);
    adapter = new GoodTypeAdapter(this, R.layout.good_type_item, shopCodes);
    // Pull-to-load is off; loadServiceTypes sends no page value.
    listView.setPullLoadEnable(false);
    listView.setXListViewListener(this);
    listView.setAdapter(adapter);
    loadServiceTypes();
    listView.setOnItemClickListener(new ServiceTypeItemClickListener(
        this));
  }

  @Override
  protected void init() {

  }

  @Override
  protected void initView() {
    
  }

  @Override
  public void e() {
	// Resets page and reloads; this class has no setItems, so page is not read anywhere here.
	page = 1;  
    loadServiceTypes();
  }

  @Override
  public void f() {
	loadServiceTypes();  
  }

  protected void onLoad() {
    listView.a();
    listView.b();
    listView.setRefreshTime("刚刚");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A request-1, result-1 reply hands the child's intent on to this screen's caller with the
    // same result code and closes this screen; other pairs are ignored.
    if (resultCode == 1 && requestCode == 1) {
      // 返回 id 和name 到上一界面
      setResult(1, data);
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.top_img_back:
        finish();
        break;

      
      default:
        break;
    }
  }

}
