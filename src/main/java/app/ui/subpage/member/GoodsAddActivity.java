/*
 * Lets the user assign an employee to each work step of a shop good, following the same pattern as
 * the service version but with goods data. onCreate builds the views, reads earlier assignments
 * and the good from the intent, and requests the good by id. fillGoods, given the loaded good,
 * adds one row per ShopGoodDed and a matching DT_Order_Service_Emp to employees at the same index.
 * An employee returned with request code 3 is written into the entry for the row that currentView
 * points to. Row clicks go to GoodsEmployeeSelectClickListener and the confirm button to
 * GoodsEmployeeAddButtonListener, each given this activity.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.DT_Order_Service_Emp;
import app.bean.EmployeeInfo;
import app.bean.ShopGood;
import app.bean.ShopGoodDed;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.HttpUtil;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务员工显示
 * 
 * 
 */

public class GoodsAddActivity extends BaseActivity {

	private TextView brandView;

	private LinearLayout container;
	private LayoutInflater inflater;

	private Button confirmButton;
	/**
	 * 所选项目
	 */
	ShopGood good;

	private TextView empIdView;

	/**
	 * One entry per row, in row order; index i belongs to the row tagged "i".
	 */
	List<DT_Order_Service_Emp> employees;

	private TextView removeView;

	/**
	 * Must be a row built by fillGoods before a request-3 result arrives, since its tag picks the
	 * entry to update.
	 */
	View currentView;
	private TextView selectView;

	private List<View> itemViews;

	/**
	 * Earlier assignments from the sevice_emp extra; fillGoods replaces null or empty with an
	 * empty list.
	 */
	private List<DT_Order_Service_Emp> serviceEmps;

	private TextView workNameView;

	/**
	 * Work steps of the good; fillGoods replaces this with the loaded good's list.
	 */
	List<ShopGoodDed> goodDeds;
	
	private EmployeeInfo employeeInfo;

	private void initTitle(final String title) {
		findViewById(R.id.top_img_back).setOnClickListener(this);

		((TextView) findViewById(R.id.top_text_name)).setText(title + "");
		((TextView) findViewById(2131165268)).setText("");
	}

	/**
	 * Looks up one good by id for the shop stored in prefs.
	 */
	private void loadGood(String id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("shopSerial", prefs.getString("shopId", null));
		Log.i("gongzhong", "" + params);
		HttpUtil.sendRequest(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon.example/get/ShopGoodById/mt",
				new GoodLoadedListener(this), new ActivityNetworkErrorListener(),
				params);
	}

	@Override
	protected void init() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_work_fill);
		inflater = getLayoutInflater();
		itemViews = new ArrayList<View>();
		initTitle("添加员工");
		// initViews runs before the intent's objects are read; it only touches views and the
		// brandname extra.
		initViews();
		employeeInfo = new EmployeeInfo();
		employees = new ArrayList<DT_Order_Service_Emp>();
		
		serviceEmps = (List<DT_Order_Service_Emp>) this.getIntent()
				.getSerializableExtra("sevice_emp");
		// Needs the goods extra; without it good is null and the next call throws.
		good = (ShopGood) this.getIntent().getSerializableExtra("goods");
		employees = new ArrayList<DT_Order_Service_Emp>();
		loadGood(good.getId());

	}

	private void initViews() {
		goodDeds = new ArrayList<ShopGoodDed>();
		brandView = (TextView) findViewById(R.id.brand);
		brandView.setText(getIntent().getStringExtra("brandname"));

		container = (LinearLayout) findViewById(R.id.ll_conatainer);
		confirmButton = (Button) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(new GoodsEmployeeAddButtonListener(
				this));
	}

	/**
	 * All rows are built first, so each index exists in employees by the time bindEmployee
	 * overwrites it.
	 */
	void fillGoods(ShopGood good) {
		goodDeds = good.getShopGoodDed();
		if (serviceEmps == null || serviceEmps.size() == 0) {
			serviceEmps = new ArrayList<DT_Order_Service_Emp>();
		}
		for (int i = 0; i < goodDeds.size(); i++) {
			View itemView = inflater.inflate(R.layout.work_fill_item, null);
			DT_Order_Service_Emp dtOrderServiceEmp = new DT_Order_Service_Emp();
			dtOrderServiceEmp.setWorkDed(goodDeds.get(i).getWorkDed());
			dtOrderServiceEmp.setWorkName(goodDeds.get(i).getWorkName());
			workNameView = (TextView) itemView.findViewById(R.id.work_name);
			workNameView.setText(goodDeds.get(i).getWorkName());
			container.addView(itemView);
			selectView = (TextView) itemView.findViewById(R.id.emp_select);
			removeView = (TextView) itemView.findViewById(R.id.emp_remove);
			// The tag is read before the row is added to itemViews, so it equals the row's
			// position in employees: three steps give "0", "1" and "2".
			itemView.setTag(itemViews.size() + "");
			removeView.setOnClickListener(new GoodsEmployeeSelectClickListener(
					this, itemView));
			selectView.setOnClickListener(new GoodsEmployeeSelectClickListener(
					this, itemView));
			employees.add(dtOrderServiceEmp);

			itemViews.add(itemView);
		}
		// 将原有的员工信息填入
		for (int i = 0; i < itemViews.size(); i++) {
			// Rows are matched to incoming entries by work name text; when two entries share a
			// name the later one wins, because bindEmployee overwrites the same index.
			for (int j = 0; j < serviceEmps.size(); j++) {
				workNameView = (TextView) itemViews.get(i)
						.findViewById(R.id.work_name);
				if (workNameView.getText().toString()
						.equals(serviceEmps.get(j).getWorkName())) {
					bindEmployee(i, itemViews.get(i), serviceEmps.get(j));
				}
			}
		}
	}

	/**
	 * Shows the employee number, hides remove, shows select, and puts the entry into employees at
	 * index in place of whatever was there.
	 */
	private void bindEmployee(int index, View currentView,
			DT_Order_Service_Emp dtOrderServiceEmp) {
		// 绑定数据
		empIdView = (TextView) currentView.findViewById(R.id.emp_id);
		empIdView.setText(dtOrderServiceEmp.getEmpId());
		removeView = (TextView) currentView.findViewById(R.id.emp_remove);
		removeView.setVisibility(View.GONE);
		selectView = (TextView) currentView.findViewById(R.id.emp_select);
		selectView.setVisibility(View.VISIBLE);
		employees.set(index, dtOrderServiceEmp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_img_back:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 3 with result 1 is handled; the chosen EmployeeInfo arrives under the info
		// extra.
		if (requestCode == 3 && resultCode == 1) {

			EmployeeInfo employeeInfo = (EmployeeInfo) data
					.getSerializableExtra("info");
			int index = Integer.parseInt(currentView.getTag().toString());

			// Updates the existing entry in place, so its work name and deduction stay, then
			// rebinds the row to show the new number.
			DT_Order_Service_Emp ort = employees.get(index);
			ort.setEmpId(employeeInfo.getEmpId());
			ort.setUserId(employeeInfo.getUserId());
			ort.setEmployeeId(employeeInfo.getId());
			Log.i("main", "设置员工" + index);
			bindEmployee(index, currentView, ort);
		}
	}

	@Override
	protected void initView() {

	}

}
