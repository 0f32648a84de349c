/*
 * Lists the shop's goods types fetched from the server and lets the user add one through a bottom
 * popup with a text field. onCreate, not the empty init, builds the list with a footer holding the
 * "new brand" view and starts the load, with replies handled by BrandListResponseListener and
 * BrandListErrorListener. The footer opens the popup, whose complete button is handled by
 * BrandNameSubmitListener; addBrand sends a new name, with replies to BrandSaveResponseListener
 * and BrandSaveErrorListener. A child result of 1 on request 1 also closes this screen.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.Gravity;

import app.adapter.ShopCodeAdapter2;
import app.bean.ShopCode;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class ChooseTheBrandActivity extends BaseActivity implements
    View.OnClickListener, XListView.IXListViewListener
{
  XListView listView;

  ShopCodeAdapter2 brandAdapter;

  /**
   * A Gson instance of this activity's own, created in onCreate.
   */
  com.google.gson.Gson jsonHelper;

  LayoutInflater inflater;

  protected PopupWindow popupWindow;

  /**
   * Not assigned in this class; it is still null when passed to the adapter in onCreate.
   */
  List<ShopCode> brands;

  private TextView newBrandView;

  private EditText tempEdit;

  private View popupView;

  private TextView dismissView;

  EditText goodsEdit;

  private Button completeButton;

  /**
   * Reset to 1 on refresh; loadBrands does not send it.
   */
  int page = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.choose_brand);

    this.inflater = getLayoutInflater();
    initTitleBar("选择品牌");
    setupEmpty();
    this.tempEdit = new EditText(this);
    this.jsonHelper = new com.google.gson.Gson();
    this.listView = ((XListView) findViewById(R.id.obligation_xlist));
    this.brandAdapter = new ShopCodeAdapter2(this,
        R.layout.choose_brand_item, this.brands);
    // The footer is added before setAdapter, which older Android versions require for footer
    // views.
    View defaultLayout = getLayoutInflater().inflate(
        R.layout.goods_bottom, null);
    this.newBrandView = ((TextView) defaultLayout
        .findViewById(R.id.new_brand));
    this.newBrandView.setOnClickListener(this);
    this.listView.addFooterView(defaultLayout);
    this.listView.setPullLoadEnable(false);
    this.listView.setXListViewListener(this);
    this.listView.setAdapter(this.brandAdapter);
    loadBrands();
    this.listView.setOnItemClickListener(new ChooseBrandItemClickListener(this));
  }

  private void setupEmpty()
  {
  }

  private void loadBrands()
  {
    Map<String, String> params = new HashMap();

    // The shop id is null here if the preference is missing.
    params.put("shopSerial", this.prefs.getString("shopId", null));

    Log.i("Tag", "" + params);
    RequestHelper.addGetWithQuery(
        BeautyApplication.getInstance().getRequestQueue(),
        "http://api.example/get/ShopGoodTypeList/mt",
        new BrandListResponseListener(this),
        new BrandListErrorListener(this), params);
  }

  @Override
  protected void init()
  {
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
      case R.id.ll_return:
        finish();
        break;
      case R.id.new_brand:
        showAddBrandPopup();
    }
  }

  /**
   * Builds the popup view and wires its listeners on the first call only; later calls reuse that
   * view but wrap it in a new PopupWindow.
   */
  private void showAddBrandPopup()
  {
    // the popup view is built once and reused
    if (this.popupView == null)
    {
      this.popupView = this.inflater.inflate(
          R.layout.addgoods_popwindow, null);
      this.dismissView = ((TextView) this.popupView
          .findViewById(R.id.dismiss));
      this.goodsEdit = ((EditText) this.popupView
          .findViewById(R.id.goods_et));
      this.completeButton = ((Button) this.popupView
          .findViewById(R.id.complete_goods));
      // Lets the popup view take focus so its key listener receives key events.
      this.popupView.setFocusableInTouchMode(true);
      this.dismissView
          .setOnClickListener(new DismissDialogClickListener(this));
      this.popupView.setOnKeyListener(new DialogKeyListener(this));

      this.completeButton
          .setOnClickListener(new BrandNameSubmitListener(
              this));
    }

    // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width panel as tall
    // as its content.
    this.popupWindow = new PopupWindow(this.popupView, -1, -2);

    this.popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
    // A focusable popup lets the goods text field take input and the key listener see keys.
    this.popupWindow.setFocusable(true);
    this.popupWindow.update();
    this.popupWindow.showAtLocation(this.popupView, Gravity.BOTTOM, 0, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode,
      Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if ((resultCode == 1) && (requestCode == 1))
      finish();
  }

  /**
   * Sends the shop id and the new name as query parameters; the shop id may be null as in
   * loadBrands.
   */
  protected void addBrand(String brandName)
  {
    Map<String, String> params = new HashMap();

    params.put("shopSerial", this.prefs.getString("shopId", null));
    params.put("name", brandName);
    Log.i("Tag", "" + params);

    RequestHelper.addGetWithQuery(
        BeautyApplication.getInstance().getRequestQueue(),
        "http://api.example/add/shopGoodType/mt",
        new BrandSaveResponseListener(this),
        new BrandSaveErrorListener(this), params);
  }

  /**
   * Refresh resets page and reloads, but stopRefresh runs right after the request is queued, not
   * when the reply arrives.
   */
  @Override
  public void e()
  {
    this.page = 1;
    loadBrands();
    stopRefresh();
  }

  @Override
  public void f()
  {
    // Load more reloads the same request without touching page.
    loadBrands();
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
    // Only the return button is wired; the save text is cleared.
    findViewById(R.id.ll_return).setOnClickListener(this);
    ((TextView) findViewById(R.id.tv_title)).setText(""
        + title);
    ((TextView) findViewById(R.id.tv_save)).setText("");
  }

  @Override
  protected void initView()
  {
  }
}
