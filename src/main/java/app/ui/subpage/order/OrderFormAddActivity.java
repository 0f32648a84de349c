/*
 * Builds a new order where staff add project and goods rows, choose serving employees for each
 * row, optionally attach a member looked up by phone, and submit the order as JSON. init wires the
 * views and can prefill them from an appointment extra. The add buttons start chooser activities,
 * and onActivityResult passes their results to addProjectItem, addGoodItem, setProjectEmployees or
 * setGoodEmployees. Each row view is appended to itemViews at the same time as its
 * DT_Order_Service entry is appended to services, and currentItemView records which row an
 * employee chooser was opened from. submitOrder calls validateOrder, which fills the shared order
 * object from the fields, members and services before it is posted.
 */
package app.ui.subpage.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.Listener;

import org.json.JSONObject;

import com.rentelor.beautyorder.R;
import app.bean.ApptInfo;
import app.bean.DT_Order;
import app.bean.DT_Order_Service;
import app.bean.DT_Order_Service_Emp;
import app.bean.Jurisdiction;
import app.bean.LeaguerBean;
import app.bean.ShopGood;
import app.bean.ShopProjectBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.ui.subpage.member.ChooseGoodsActivity;
import app.ui.subpage.member.ChooseServiceActivity;
import app.ui.subpage.member.EmployeeAddActivity;
import app.ui.subpage.member.GoodsAddActivity;
import app.util.EmptyCheckUtil;
import app.util.HttpUtil;
import app.util.ToastUtil;
import app.util.JsonUtil;
import app.view.AddAndSubView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFormAddActivity extends BaseActivity implements OnClickListener {
    private LayoutInflater inflater;
    private LinearLayout projectContainer, goodsContainer;
    TextView mobileText, nameText, genderText;
    private CheckBox memberCheck;
    /**
     * The row whose employee chooser was opened last. setGoodEmployees and setProjectEmployees
     * read it when the result returns, so every chooser click sets it before calling
     * startActivityForResult.
     */
    View currentItemView;
    /**
     * Every project and goods row in the order it was added, across both containers. It is created
     * in initViews, so no row can be added before init has run.
     */
    private List<View> itemViews;

    private ApptInfo appointment;
    private DT_Order order = new DT_Order();
    /**
     * Mirrors the member checkbox. validateOrder uses it to decide whether a member is required
     * and which order type to send.
     */
    boolean memberMode = false;
    /**
     * Filled by queryMember with at most one looked-up member. validateOrder takes the id and code
     * of the first entry.
     */
    List<LeaguerBean> members = new ArrayList<LeaguerBean>();
    /**
     * Order entries, appended together with the itemViews rows. removeItem takes an entry out
     * together with its row, and validateOrder sends the whole list as the order's services.
     */
    List<DT_Order_Service> services = new ArrayList<DT_Order_Service>();

    /**
     * Adds a goods row with a quantity of 1, plus its order entry. Both the add-employee button
     * and the choose-employee text open GoodsAddActivity with request code 4 and the current list,
     * so the chooser's result reaches setGoodEmployees through onActivityResult.
     */
    private void addGoodItem(final ShopGood g, final List<DT_Order_Service_Emp> empList) {
        Log.i("main", "产品" + g.toString());
        final View v = inflater.inflate(R.layout.item_goods, null);
        ((TextView) v.findViewById(R.id.tv_good_name)).setText("" + g.getGoodName());
        ((TextView) v.findViewById(R.id.tv_good_price)).setText("\u00a5" + g.getGoodPrice());
        v.findViewById(R.id.id_cb_item_sub_is_checked).setVisibility(View.GONE);

        AddAndSubView numView = (AddAndSubView) v.findViewById(R.id.tv_good_buy_num);
        // Starts at 1 to match the goodsNum and amount set on the entry below.
        numView.setNum(1);
        v.findViewById(R.id.ll_good_add_emp).setVisibility(View.VISIBLE);
        v.findViewById(R.id.ll_good_add_emp).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v1) {
                currentItemView = v;
                Intent i = new Intent(OrderFormAddActivity.this, GoodsAddActivity.class);
                i.putExtra("sevice_emp", (Serializable) empList);
                i.putExtra("goods", g);
                startActivityForResult(i, 4);

            }
        });

        v.findViewById(R.id.tv_good_choose_employee).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v1) {
                currentItemView = v;
                Intent i = new Intent(OrderFormAddActivity.this, GoodsAddActivity.class);
                i.putExtra("sevice_emp", (Serializable) empList);
                i.putExtra("goods", g);
                startActivityForResult(i, 4);

            }
        });

        // The entry's amount is unit price times quantity. For a price of 25 it starts at 25.0 and
        // becomes 75.0 when the quantity changes to 3.
        final DT_Order_Service t = new DT_Order_Service();
        t.setGoodsNum(1);
        t.setFlag("1");
        t.setAmount(g.getGoodPrice() * 1.0);
        t.setUnitPrice(g.getGoodPrice());
        t.setGoodName(g.getGoodName());
        t.setServiceId(g.getId());
        t.setServiceCode("2");// 2 耗材 1项目
        t.setOrderSeviceEmp(empList);
        services.add(t);
        // The tag holds the row's position in itemViews at the moment the row is added.
        // setGoodEmployees matches rows by itemViews.indexOf rather than by this tag.
        v.setTag(itemViews.size());
        goodsContainer.addView(v);
        itemViews.add(v);
        // This index is the position the new entry takes in services, because services and
        // itemViews are appended together and the tag was read from itemViews.size() just before.
        // The listener below writes to the entry itself, so later removals of other rows do not
        // affect it.
        final int index = Integer.parseInt(v.getTag().toString());
        services.get(index).setOrderSeviceEmp(empList);
        // Quantity changes write straight to the captured entry t, so the total that validateOrder
        // sums follows the number shown on screen.
        numView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                t.setGoodsNum(num);
                t.setAmount(g.getGoodPrice() * num);
            }
        });
        numView.setBackgroundResource(R.drawable.bg_btn_done_big);
        // Deletion goes through removeItem, which refuses when this is the only row left in either
        // container.
        v.findViewById(R.id.iv_good_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                removeItem(false, v, t);
            }
        });

        // The label keeps the layout's existing text and adds the prefix only when it is missing,
        // then joins employee ids with "/". Ids A, B and C give "A/B/C", and a single id gives no
        // separator.
        StringBuilder sub_title = new StringBuilder(
                ((TextView) v.findViewById(R.id.tv_container_emp)).getText().toString());
        if (sub_title.indexOf("服务员工") == -1) {
            sub_title.append("服务员工:");
        }
        for (int i = 0; i < empList.size(); i++) {
            sub_title.append(empList.get(i).getEmpId());
            if (empList.size() > 1 && i < (empList.size() - 1)) {
                sub_title.append("/");
            }
        }
        ((TextView) v.findViewById(R.id.tv_container_emp)).setText(sub_title.toString());
        // With employees chosen, the label and the choose-employee text are shown and the add
        // button is hidden. An empty list shows only the add button.
        if (empList.size() > 0) {
            v.findViewById(R.id.tv_good_choose_employee).setVisibility(View.VISIBLE);
            v.findViewById(R.id.ll_good_add_emp).setVisibility(View.GONE);
            v.findViewById(R.id.tv_container_emp).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.tv_good_choose_employee).setVisibility(View.GONE);
            v.findViewById(R.id.ll_good_add_emp).setVisibility(View.VISIBLE);
            v.findViewById(R.id.tv_container_emp).setVisibility(View.GONE);
        }
    }

    /**
     * Project counterpart of addGoodItem. The entry gets service code "1", quantity 1 and the
     * project price as its amount, and both employee controls open EmployeeAddActivity with
     * request code 3.
     */
    private void addProjectItem(final ShopProjectBean project, final List<DT_Order_Service_Emp> empList) {
        final View projectItemView = inflater.inflate(R.layout.item_project, null);
        ((TextView) projectItemView.findViewById(R.id.id_tv_item_title)).setText("" + project.getProjName());
        ((TextView) projectItemView.findViewById(R.id.id_tv_item_sub_total_price))
                .setText("\u00a5" + project.getProjPrice());

        projectItemView.findViewById(R.id.id_cb_item_is_del).setVisibility(View.VISIBLE);
        projectItemView.findViewById(R.id.ll_btn_addEmp).setVisibility(View.VISIBLE);
        // The tag is read below as index before the row and the entry are appended, so it equals
        // the size of itemViews at that moment.
        projectItemView.setTag(itemViews.size());
        // 添加员工
        projectItemView.findViewById(R.id.ll_btn_addEmp).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v1) {
                currentItemView = projectItemView;
                Intent i = new Intent(OrderFormAddActivity.this, EmployeeAddActivity.class);
                i.putExtra("sevice_emp", (Serializable) empList);
                i.putExtra("service", project);
                startActivityForResult(i, 3);

            }
        });
        // 添加员工
        projectItemView.findViewById(R.id.tv_choose_employee).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v1) {
                currentItemView = projectItemView;
                Intent i = new Intent(OrderFormAddActivity.this, EmployeeAddActivity.class);
                i.putExtra("sevice_emp", (Serializable) empList);
                i.putExtra("service", project);
                startActivityForResult(i, 3);

            }
        });
        // index is taken before j is appended to services. The two services.get(index) calls below
        // address whatever element sits at that position after the append.
        final int index = Integer.parseInt(projectItemView.getTag().toString());
        final DT_Order_Service j = new DT_Order_Service();
        j.setAmount(project.getProjPrice());
        j.setProjName(project.getProjName());
        j.setServiceId(project.getId());
        j.setServiceCode("1");
        j.setFlag("1");
        j.setGoodsNum(1);
        services.add(j);
        services.get(index).setOrderSeviceEmp(empList);
        services.get(index).setAmount(project.getProjPrice());

        // The view goes into the project container and into itemViews only after its entry has
        // been added to services, so the two lists are appended in step.
        projectContainer.addView(projectItemView);
        itemViews.add(projectItemView);

        projectItemView.findViewById(R.id.id_cb_item_is_del).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(true, projectItemView, j);
            }
        });
        // Builds the label the same way as addGoodItem: the prefix is added only if absent, then
        // the ids are joined with "/".
        StringBuilder sub_title = new StringBuilder(
                ((TextView) projectItemView.findViewById(R.id.id_tv_item_sub_title)).getText().toString());
        if (sub_title.indexOf("服务员工") == -1) {
            sub_title.append("服务员工:");
        }
        if (empList != null) {
            for (int i = 0; i < empList.size(); i++) {
                sub_title.append(empList.get(i).getEmpId());
                if (empList.size() > 1 && i < (empList.size() - 1)) {
                    sub_title.append("/");
                }
            }
        }

        ((TextView) projectItemView.findViewById(R.id.id_tv_item_sub_title)).setText(sub_title.toString());
        // Same visibility rule as goods rows: the employee label and choose text appear when
        // employees are present, otherwise only the add button does.
        if (empList.size() > 0) {
            projectItemView.findViewById(R.id.tv_choose_employee).setVisibility(View.VISIBLE);
            projectItemView.findViewById(R.id.ll_btn_addEmp).setVisibility(View.GONE);
            projectItemView.findViewById(R.id.id_tv_item_sub_title).setVisibility(View.VISIBLE);
        } else {
            projectItemView.findViewById(R.id.tv_choose_employee).setVisibility(View.GONE);
            projectItemView.findViewById(R.id.ll_btn_addEmp).setVisibility(View.VISIBLE);
            projectItemView.findViewById(R.id.id_tv_item_sub_title).setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title bar text and clears the right-hand header text.
     */
    private void setHeaderText(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        ((TextView) findViewById(R.id.tv_right)).setText("");
    }

    /**
     * Applies a chooser result to the last clicked goods row. Only that row's entry gets this
     * list, so two rows of the same good keep their own employee sets.
     */
    private void setGoodEmployees(final List<DT_Order_Service_Emp> employees, final ShopGood good) {
        int index = Integer.parseInt(currentItemView.getTag().toString());
        // An entry is updated only when its position equals the row's position in itemViews and
        // its service id equals the returned good's id. When no entry matches, only the label and
        // the handlers change.
        for (int i = 0; i < services.size(); i++) {
            if (i == itemViews.indexOf(currentItemView)
                    && good.getId().equals(services.get(i).getServiceId())) {
                services.get(i).setOrderSeviceEmp(employees);
            }
        }
        // The label is rebuilt from the prefix each time, so earlier employee ids are replaced
        // rather than added to.
        StringBuilder employeeText = new StringBuilder();
        employeeText.append("服务员工:");
        for (int i = 0; i < employees.size(); i++) {
            employeeText.append(employees.get(i).getEmpId());
            if (employees.size() > 1 && i < (employees.size() - 1)) {
                employeeText.append("/");
            }
        }
        ((TextView) currentItemView.findViewById(R.id.tv_container_emp)).setText(employeeText.toString());
        currentItemView.findViewById(R.id.tv_container_emp).setVisibility(View.VISIBLE);
        currentItemView.findViewById(R.id.tv_good_choose_employee).setVisibility(View.VISIBLE);
        currentItemView.findViewById(R.id.ll_good_add_emp).setVisibility(View.GONE);
        // The row is captured so that a later click restores currentItemView even if another row
        // was used in between. The handlers are bound again so the next chooser opens with this
        // new list.
        final View row = currentItemView;
        currentItemView.findViewById(R.id.ll_good_add_emp).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentItemView = row;
                Intent i = new Intent(OrderFormAddActivity.this, GoodsAddActivity.class);
                i.putExtra("sevice_emp", (Serializable) employees);
                i.putExtra("goods", good);
                startActivityForResult(i, 4);
            }
        });
        currentItemView.findViewById(R.id.tv_good_choose_employee).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentItemView = row;
                Intent i = new Intent(OrderFormAddActivity.this, GoodsAddActivity.class);
                i.putExtra("sevice_emp", (Serializable) employees);
                i.putExtra("goods", good);
                startActivityForResult(i, 4);
            }
        });
    }

    /**
     * Works like setGoodEmployees for project rows. Only the clicked row's entry is changed, and
     * the handlers are bound again with the new list.
     */
    private void setProjectEmployees(final List<DT_Order_Service_Emp> employees, final ShopProjectBean project) {
        int index = Integer.parseInt(currentItemView.getTag().toString());
        // Same matching rule as setGoodEmployees, by position in itemViews and by project id.
        for (int i = 0; i < services.size(); i++) {
            if (i == itemViews.indexOf(currentItemView)
                    && project.getId().equals(services.get(i).getServiceId())) {
                services.get(i).setOrderSeviceEmp(employees);
            }
        }
        // The label is rebuilt from the prefix, so it lists only the newly returned employees.
        StringBuilder employeeText = new StringBuilder();
        employeeText.append("服务员工:");
        for (int i = 0; i < employees.size(); i++) {
            employeeText.append(employees.get(i).getEmpId());
            if (employees.size() > 1 && i < (employees.size() - 1)) {
                employeeText.append("/");
            }
        }
        ((TextView) currentItemView.findViewById(R.id.id_tv_item_sub_title)).setText(employeeText.toString());
        currentItemView.findViewById(R.id.id_tv_item_sub_title).setVisibility(View.VISIBLE);
        currentItemView.findViewById(R.id.tv_choose_employee).setVisibility(View.VISIBLE);
        currentItemView.findViewById(R.id.ll_btn_addEmp).setVisibility(View.GONE);
        // Rebinding both controls with the new list makes a reopened chooser start from the
        // current selection for this row.
        final View row = currentItemView;
        currentItemView.findViewById(R.id.ll_btn_addEmp).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentItemView = row;
                Intent i = new Intent(OrderFormAddActivity.this, EmployeeAddActivity.class);
                i.putExtra("sevice_emp", (Serializable) employees);
                i.putExtra("service", project);
                startActivityForResult(i, 3);
            }
        });
        currentItemView.findViewById(R.id.tv_choose_employee).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentItemView = row;
                Intent i = new Intent(OrderFormAddActivity.this, EmployeeAddActivity.class);
                i.putExtra("sevice_emp", (Serializable) employees);
                i.putExtra("service", project);
                startActivityForResult(i, 3);
            }
        });
    }

    /**
     * This must run before init prefills the appointment, because the check listener set
     * here is what turns memberMode on.
     */
    private void initViews() {
        // Created here, which is why init must call initViews before any chooser result can add a
        // row.
        itemViews = new ArrayList<View>();

        nameText = (TextView) findViewById(R.id.et_member_name);
        genderText = (TextView) findViewById(R.id.tv_gender);
        memberCheck = (CheckBox) findViewById(R.id.cb_isMember);
        memberCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                memberMode = isChecked;
            }
        });

        mobileText = (TextView) findViewById(R.id.et_member_phone);

        findViewById(R.id.ll_btn_addGood).setOnClickListener(this);
        findViewById(R.id.id_btn_add_project).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Looks up the member once the trimmed text is 11 characters long and starts with "1". Any
        // other text clears members and the name and gender fields, so validateOrder sees no
        // member until a valid number has been looked up.
        mobileText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence phoneNum, int i, int i2, int i3) {
                // The text passed to the callback is compared with the trimmed field text, so
                // input with surrounding spaces neither triggers a lookup nor clears the fields.
                if (phoneNum.toString().equals(mobileText.getText().toString().trim())) {
                    String phoneNumber = mobileText.getText().toString().trim();
                    if (phoneNumber.length() == 11 && phoneNumber.startsWith("1")) {
                        queryMember();
                    } else {
                        members.clear();
                        nameText.setText("");
                        genderText.setText("");
                        nameText.setHint("");

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * validateOrder must succeed first because it is what fills order. The inherited loadingDialog
     * is dismissed and the screen finished only on a successful response; errors go to
     * ActivityNetworkErrorListener.
     */
    private void submitOrder() {
        if (validateOrder()) {
            BeautyApplication.getInstance().trackEvent(PageType.Order_Update_Out, "");
            loadingDialog = ProgressDialog.show(this, "", "请稍等,正在新增订单...");
            Log.i("main", "请求参数" + JsonUtil.toJson(order));
            HttpUtil.sendJsonRequest(BeautyApplication.getInstance().getRequestQueue(),
                    "http://api.example/add/shopOrder/mt", new Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            loadingDialog.dismiss();
                            finish();
                        }
                    }, new ActivityNetworkErrorListener(), JsonUtil.toJson(order), "application/json");
        }
    }

    /**
     * The checks run in order. In member mode a phone number and a looked-up member are both
     * required, and at least one entry is always required. Only when every check passes are the
     * order fields filled and true returned.
     */
    private boolean validateOrder() {
        if (memberMode && EmptyCheckUtil.isEmpty(mobileText.getText().toString())) {
            ToastUtil.show(OrderFormAddActivity.this, "请输入会员手机号");
            return false;
        } else if (memberMode && members.size() == 0) {
            ToastUtil.show(OrderFormAddActivity.this, "查询无此会员");
            return false;

        } else if (services.size() == 0) {
            ToastUtil.show(OrderFormAddActivity.this, "请至少输入一项服务或项目");
            return false;

        } else {
            if (memberMode) {
                order.setMobile(mobileText.getText().toString());
                order.setName(nameText.getText().toString());
                // Gender text "男" maps to "1"; any other text, including empty, maps to "2".
                if (genderText.getText().toString().equals("男")) {
                    order.setGender("1");
                } else {
                    order.setGender("2");
                }
                // Type "1" marks a member order carrying the member's id and code; type "2" marks
                // an order without a member.
                order.setType("1");
                order.setMemId(members.get(0).getId());
                order.setMemNo(members.get(0).getCode());
            } else {
                order.setType("2");
            }
            order.setShopSerial(prefs.getString("shopId", "") + "");
            // The order amount is the sum of the entry amounts. A project at 100 plus a good at 30
            // with quantity 2 gives 160.0.
            double amount = 0;
            for (DT_Order_Service s : services) {
                amount += s.getAmount();
            }

            order.setBillingPersonId(prefs.getString("employeeId", ""));
            order.setOrderService(services);
            order.setAmount(amount);
            return true;
        }

    }

    /**
     * Queries by the shop id from prefs and the typed phone number. The reply replaces members, so
     * a number with no rows leaves the list empty and validateOrder then rejects a member order.
     */
    final void queryMember() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("shopSerial", prefs.getString("shopId", "") + "");
        params.put("mobile", mobileText.getText().toString() + "");
        HttpUtil.sendRequest(BeautyApplication.getInstance().getRequestQueue(),
                "http://api.example/leaguer/leaguerexbyMobile/get", new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("main", "返回数据" + response.toString());
                        members.clear();
                        // The first member of the reply's rows, so members holds at most one entry.
                        org.json.JSONArray rows = response.optJSONArray("rows");
                        LeaguerBean bean = rows == null || rows.length() == 0 ? null
                                : JSON.parseObject(rows.optString(0), LeaguerBean.class);
                        if (bean != null) {
                            members.add(bean);
                        }
                    }
                }, new ActivityNetworkErrorListener(), params);
    }

    @Override
    protected void init() {
        appointment = (ApptInfo) getIntent().getSerializableExtra(
                "info");
        setContentView(R.layout.activity_orderform_add);
        setHeaderText("新增水单");
        initViews();
        // The "info" extra is an optional appointment. When present, its id goes on the order and
        // its phone fills the field, which starts the lookup through the watcher. Checking the box
        // turns on memberMode through the listener set in initViews.
        if (appointment != null) {
            order.setApptId(appointment.getId());
            mobileText.setText("" + appointment.getUserPhone());
            memberCheck.setChecked(true);
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The containers and the inflater are set only here, after initViews. They are first used
        // when a chooser result adds a row.
        projectContainer = (LinearLayout) findViewById(R.id.id_items_project_container);
        goodsContainer = (LinearLayout) findViewById(R.id.id_items_goods_container);
        inflater = getLayoutInflater();
    }

    /**
     * Removes a row's view and its entry; sub selects the project container, otherwise the goods
     * container is used. List.remove(Object) drops the first element equal to the given entry.
     */
    public void removeItem(boolean sub, View project, DT_Order_Service services1) {
        // the last remaining item may not be removed
        if (projectContainer.getChildCount() + goodsContainer.getChildCount() <= 1) {
            ToastUtil.show(OrderFormAddActivity.this, "请至少保留一项服务或项目");
            return;
        }
        if (sub) {
            services.remove(services1);
            itemViews.remove(project);
            projectContainer.removeView(project);
        } else {
            services.remove(services1);
            itemViews.remove(project);
            goodsContainer.removeView(project);
        }
    }

    /**
     * Sets the inherited jurisdiction field with this screen's label and code.
     */
    @Override
    protected void initView() {
        jurisdiction = new Jurisdiction("开单", "000101");
    }

    /**
     * Only result code 1 is handled. Request 1 adds a project row, 2 adds a goods row, and 3 and 4
     * update the employees of the row in currentItemView. Any other result leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            if (requestCode == 1) {
                BeautyApplication.getInstance().trackEvent(PageType.Order_AddService_Return, "");
                addProjectItem((ShopProjectBean) data.getSerializableExtra("bean"),
                        (List<DT_Order_Service_Emp>) data.getSerializableExtra("sevice_emp"));
            } else if (requestCode == 2) {
                BeautyApplication.getInstance().trackEvent(PageType.Order_AddProject_Return, "");

                List<DT_Order_Service_Emp> employees = (List<DT_Order_Service_Emp>) data
                        .getSerializableExtra("sevice_emp");
                addGoodItem((ShopGood) data.getSerializableExtra("goods"), employees);
            } else if (requestCode == 3) {
                List<DT_Order_Service_Emp> employees = (List<DT_Order_Service_Emp>) data
                        .getSerializableExtra("sevice_emp");
                setProjectEmployees(employees, (ShopProjectBean) data.getSerializableExtra("bean"));
            } else if (requestCode == 4) {
                List<DT_Order_Service_Emp> employees = (List<DT_Order_Service_Emp>) data
                        .getSerializableExtra("sevice_emp");
                setGoodEmployees(employees, (ShopGood) data.getSerializableExtra("goods"));
            }
        }

    }

    /**
     * The add-good button opens ChooseServiceActivity with request 1, and the add-project button
     * opens ChooseGoodsActivity with request 2. onActivityResult turns those results into project
     * and goods rows respectively. iv_back finishes without submitting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitOrder();
                break;

            case R.id.ll_btn_addGood:
                BeautyApplication.getInstance().trackEvent(PageType.Order_AddService_Add, "");

                startActivityForResult(new Intent(OrderFormAddActivity.this, ChooseServiceActivity.class), 1);
                break;
            case R.id.id_btn_add_project:
                BeautyApplication.getInstance().trackEvent(PageType.Order_AddProject_Add, "");

                Intent i = new Intent(this, ChooseGoodsActivity.class);
                startActivityForResult(i, 2);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
