/*
 * Lets the user pick one of a member's prepaid card records, looked up by the mobile number passed
 * in the intent. init builds an XListView with a PrepaidCardAdapter, sends a GET with the shop id
 * and mobile, and routes taps to CardRecordItemClickListener. Replies are handled by
 * CardListResponseListener and CardListErrorListener. When a child screen started with request 1
 * returns result 1, its data becomes this screen's result and the screen closes.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.adapter.PrepaidCardAdapter;
import app.bean.RechargeCardRecordExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class MemberCardActivity extends BaseActivity implements
    XListView.IXListViewListener
{
  XListView listView;

  private View emptyView;

  private LayoutInflater inflater;

  PrepaidCardAdapter cardAdapter;

  List<RechargeCardRecordExBean> cards;

  /**
   * From the "mobile" extra; sent as a query value, while the adapter reads the same extra on its
   * own.
   */
  private String mobile;

  /**
   * Reset to 1 on refresh but not sent with the request.
   */
  int page = 1;

  /**
   * Read from the "select" intent extra, false by default.
   */
  boolean selectMode = false;

  @Override
  protected void onActivityResult(int requestCode, int resultCode,
      Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // pass the picked card back to the caller
    if ((resultCode == 1) && (requestCode == 1))
    {
      // The child's intent is forwarded unchanged, so the caller receives the picked card data
      // with result code 1.
      setResult(1, data);
      finish();
    }
  }

  @Override
  protected void init()
  {
    this.mobile = getIntent().getStringExtra("mobile");
    this.selectMode = getIntent().getBooleanExtra(
        "select", false);

    setContentView(R.layout.choose_service);

    initTitleBar("选择会员卡");
    // Replaces the gson field with a fresh instance for this screen.
    this.gson = new com.google.gson.Gson();
    this.cards = new ArrayList();
    this.listView = ((XListView) findViewById(R.id.obligation_xlist));
    this.cardAdapter = new PrepaidCardAdapter(this,
        R.layout.member_details_card, getIntent()
            .getStringExtra("mobile"));
    // Load more is off; refresh calls e, which reloads the cards.
    this.listView.setPullLoadEnable(false);
    this.listView.setXListViewListener(this);
    this.listView.setAdapter(this.cardAdapter);
    loadCards();
    this.listView.setOnItemClickListener(new CardRecordItemClickListener(this));
  }

  @Override
  protected void initView()
  {
  }

  private void loadCards()
  {
    Map<String, String> params = new HashMap();

    // The shop id is null if the preference is missing.
    params.put("shopSerial", this.prefs.getString("shopId", null));

    params.put("mobile", this.mobile);

    Log.i("tag", "" + params);

    String url = "http://api.example/leaguer/leaguerexbyMobile/get";
    RequestHelper.addGetWithQuery(
        BeautyApplication.getInstance().getRequestQueue(), url, new CardListResponseListener(
            this), new CardListErrorListener(this), params);
  }

  /**
   * The loading state is ended right after the request is queued, before its reply arrives.
   */
  @Override
  public void e()
  {
    this.page = 1;
    loadCards();
    stopRefresh();
  }

  @Override
  public void f()
  {
    loadCards();
    stopRefresh();
  }

  protected void stopRefresh()
  {
    this.listView.a();
    this.listView.b();
    this.listView.setRefreshTime("刚刚");
  }

  private void initTitleBar(String title)
  {
    // Only the return button gets this activity as its listener, and onClick handles only that id.
    findViewById(R.id.ll_return).setOnClickListener(this);
    ((TextView) findViewById(R.id.tv_title)).setText(""
        + title);

    ((TextView) findViewById(R.id.tv_save)).setText("");
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
      case R.id.ll_return:
        finish();
    }
  }
}
