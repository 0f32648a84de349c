/*
 * Form for registering a new member: phone, name, sex and an optional birthday are collected,
 * checked and posted as a JSON body to the member add endpoint. A DatePickerDialog, opened from
 * the birthday row, reports through AddMemberDateSetListener, and updateBirthDayText rebuilds the
 * shown date from the year, month and day fields. The sex check box has its own change listener. A
 * phone number passed in the intent is prefilled. Server replies go to AddMemberResponseListener
 * and AddMemberErrorListener.
 */
package app.ui.subpage.member;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMemberActivity extends BaseActivity implements
    View.OnClickListener
{
  /**
   * Dialog id shared by showDialog in onClick and the switch in onCreateDialog.
   */
  static final int DATE_DIALOG = 0;

  private LinearLayout returnLayout;

  private RelativeLayout birthDayLayout;

  private Button submitButton;

  private TextView birthDayText;

  private CheckBox sexCheckBox;

  private EditText phoneEdit;

  private EditText nameEdit;

  private String memberName;

  private String phone;

  /**
   * Sent as a string in the "sex" field; 2 until changed.
   */
  int sex = 2;

  /**
   * Initial date offered by the picker; month is zero-based as DatePickerDialog expects, so these
   * fields mean the first of January 2015.
   */
  int year = 2015;

  int month = 0;

  int day = 1;

  boolean enabled = true;

  private DatePickerDialog.OnDateSetListener dateSetListener;

  public AddMemberActivity()
  {
    this.dateSetListener = new AddMemberDateSetListener(this);
  }

  @Override
  protected void init()
  {
    setContentView(R.layout.activity_add_member);

    setupViews();
  }

  @Override
  protected void initView()
  {
  }

  private void setupViews()
  {
    this.submitButton = ((Button) findViewById(R.id.button1));
    this.submitButton.setOnClickListener(this);

    this.sexCheckBox = ((CheckBox) findViewById(R.id.sex_status));

    this.returnLayout = ((LinearLayout) findViewById(R.id.ll_return));
    this.phoneEdit = ((EditText) findViewById(R.id.input_phone_et));
    this.nameEdit = ((EditText) findViewById(R.id.input_member_name_et));
    this.birthDayLayout = ((RelativeLayout) findViewById(R.id.huiyuanBirdthDay));
    this.birthDayText = ((TextView) findViewById(R.id.huiyuan_birthDay_tx));

    this.returnLayout.setOnClickListener(this);
    this.birthDayLayout.setOnClickListener(this);
    this.submitButton.setOnClickListener(this);

    this.sexCheckBox.setOnCheckedChangeListener(new AddMemberCheckedChangeListener(this));

    // prefill the phone number passed in by the caller
    if (!DataUtils.isEmpty(getIntent()
        .getStringExtra("phone")))
      this.phoneEdit.setText(getIntent().getStringExtra(
          "phone"));
  }

  final void updateBirthDayText()
  {
    // The month field is zero-based, so year 2015, month 0 and day 1 give "2015-1-1"; no part is
    // zero-padded.
    this.birthDayText.setText(new StringBuilder()
        .append(this.year).append("-")
        .append(this.month + 1).append("-")
        .append(this.day));
  }

  @Override
  protected Dialog onCreateDialog(int id)
  {
    Object dialog;
    switch (id)
    {
      // DATE_DIALOG is opened from the birthday row. The picker starts at the current year,
      // month and day fields.
      case DATE_DIALOG:
        dialog = new DatePickerDialog(this,
            this.dateSetListener, this.year, this.month, this.day);
        break;
      default:
        // Any other id returns null, so no dialog is created for it.
        dialog = null;
    }
    return ((Dialog) dialog);
  }

  /**
   * Runs only after validateInput passes; name and phone are trimmed before they go into the body.
   */
  private void submitMember()
  {
    if (!validateInput())
      return;

    this.memberName = this.nameEdit.getText().toString().trim();
    this.phone = this.phoneEdit.getText().toString().trim();

    // The body wraps one member map in a list under "leaguers" and the shop id under "shop" as
    // "id"; the shop id comes from prefs, an empty string if unset.
    List list = new ArrayList();
    Map map1 = new HashMap();
    map1.put("shopId", "" + this.prefs.getString("shopId", ""));

    map1.put("name", this.memberName);

    map1.put("sex", "" + this.sex);

    // The birthday is sent only when its text view has content.
    if (!DataUtils.isEmpty(this.birthDayText.getText().toString()))
      map1.put("birthDay", this.birthDayText.getText().toString());

    map1.put("mobile", this.phone);

    map1.put("confirm", "1");
    map1.put("mType", "1");

    list.add(map1);

    Map map2 = new HashMap();
    map2.put("id", "" + this.prefs.getString("shopId", ""));

    Map params = new HashMap();
    params.put("leaguers", list);
    params.put("shop", map2);

    // the member list is posted as a JSON body
    RequestHelper.addRawBodyRequest(
        BeautyApplication.getInstance().getRequestQueue(),
        "http://api.example/leaguer/member/add",
        new AddMemberResponseListener(this),
        new AddMemberErrorListener(this),
        this.gson.toJson(params), "application/json");
  }

  /**
   * Checks, in order, that the phone is non-empty, that it is exactly 11 characters long, and that
   * the name is non-empty; the first failure shows a toast and returns false, so a 10-digit number
   * gets the length message.
   */
  private boolean validateInput()
  {
    String phone = this.phoneEdit.getText().toString();
    if (DataUtils.isEmpty(phone))
    {
      Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
      return false;
    }
    if (phone.length() != 11)
    {
      Toast.makeText(this, "手机号码位数错误，请重新输入！", Toast.LENGTH_SHORT)
          .show();
      return false;
    }
    String name = this.nameEdit.getText().toString();
    if (DataUtils.isEmpty(name))
    {
      Toast.makeText(this, "请输入姓名！", Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
      default:
        break;
      case R.id.huiyuanBirdthDay:
        showDialog(DATE_DIALOG);
        break;
      case R.id.button1:
        submitMember();
        break;
      case R.id.ll_return:
        onBackPressed();
    }
  }
}
