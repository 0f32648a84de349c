/*
 * Lists the shop's gift ticket templates in an XListView, fetched by a GET request carrying the
 * shop id from prefs, with replies handled by CashCouponListResponseListener and
 * CashCouponListErrorListener. showCoupons feeds a batch into the adapter, replacing on the first
 * page and appending after that. The title bar's add button opens NewCashCouponActivity with
 * request 1, and a result of 1 reloads the list.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.adapter.GiftTicketAdapter;
import app.bean.GiftTicketTempletExBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class CashCouponActivity extends BaseActivity implements
    XListView.IXListViewListener
{
  private XListView listView;

  List<GiftTicketTempletExBean> coupons;

  GiftTicketAdapter adapter;

  /**
   * Starts at 1 and grows by one after each non-empty batch shown; showCoupons uses it to choose
   * between replacing and appending.
   */
  int page = 1;

  /**
   * Read from the "select" intent extra, false by default.
   */
  boolean selectMode = false;

  private void initListView()
  {
    this.coupons = new ArrayList();
    this.listView = ((XListView) findViewById(R.id.cash_coupon));

    this.listView.setXListViewListener(this);
    // Pull to refresh and load more are both off, so loading happens here and after a coupon is
    // added.
    this.listView.setPullRefreshEnable(false);
    this.listView.setPullLoadEnable(false);

    this.adapter = new GiftTicketAdapter(this,
        R.layout.cash_coupon_item);

    this.listView.setAdapter(this.adapter);

    this.listView.setOnItemClickListener(new CashCouponItemClickListener(this));

    loadCoupons();
  }

  private void initTitleBar(String title)
  {
    findViewById(R.id.ll_return).setOnClickListener(this);
    findViewById(R.id.ll_save).setOnClickListener(this);
    ((TextView) findViewById(R.id.tv_title)).setText(""
        + title);

    ((TextView) findViewById(R.id.tv_save)).setText("");
    ((TextView) findViewById(R.id.tv_save))
        .setBackgroundResource(R.drawable.icon_add);
  }

  /**
   * Both list callbacks only end the loading state through finishLoading; neither sends a request.
   */
  @Override
  public void e()
  {
    finishLoading();
  }

  @Override
  public void f()
  {
    finishLoading();
  }

  private void finishLoading()
  {
    this.listView.a();
    this.listView.b();
    this.listView.setRefreshTime("刚刚");
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
      case R.id.ll_return:
        finish();
        break;
      case R.id.ll_save:
        startActivityForResult(new Intent(this,
            NewCashCouponActivity.class), 1);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode,
      Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 1 matches the start in onClick; only a result of 1 triggers the reload.
    if ((resultCode == 1) && (requestCode == 1))
      loadCoupons();
  }

  public void showCoupons(List<GiftTicketTempletExBean> coupons)
  {
    // A null or empty batch leaves the adapter and page untouched.
    if ((coupons == null) || (coupons.size() == 0))
      return;

    // the first page replaces the list, later pages are appended
    if (this.page == 1)
      this.adapter.setTemplets(coupons);
    else
    {
      this.adapter.appendTemplets(coupons);
    }

    // The first batch goes to setTemplets and moves page from 1 to 2; the next batch is appended
    // and moves it to 3.
    this.page += 1;
  }

  private void loadCoupons()
  {
    Map<String, String> params = new HashMap();
    // Only the shop id is sent; with no stored id the value is an empty string.
    params.put("shopSerial", ""
        + this.prefs.getString("shopId", ""));

    RequestHelper.addGetWithQuery(
        BeautyApplication.getInstance().getRequestQueue(),
        "http://api.example/leaguer/gifttickettempletex/get",
        new CashCouponListResponseListener(this),
        new CashCouponListErrorListener(this), params);
  }

  @Override
  protected void init()
  {
    this.selectMode = getIntent().getBooleanExtra(
        "select", false);
    setContentView(R.layout.cashcoupon);
    initTitleBar("现金券");
    initListView();
  }

  @Override
  protected void initView()
  {
  }
}
