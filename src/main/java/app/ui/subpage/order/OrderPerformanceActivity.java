/*
 * Lets the user pick projects and goods for an order on two tabbed pages, then returns the picked
 * list to the caller. init takes the caller's list, or an empty one, as selectedServices. The
 * public methods updateServiceCount, getServiceCount and getServicePrice change and read
 * quantities in that list, and each change refreshes the totals bar. The confirm button returns
 * the list under "order_service" with result code 1.
 */
package app.ui.subpage.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.adapter.OrderformAdapter;
import app.bean.DT_Order_Service;
import app.bean.DT_Order_Service_Emp;
import app.bean.ShopGood;
import app.bean.ShopGoodDed;
import app.bean.ShopProjDed;
import app.bean.ShopProjectBean;
import app.ui.BaseFragmentActivity;
import app.ui.fragment.PerformanceFragment;
import app.ui.subpage.project.ChooseClassificationActivity;
import app.ui.subpage.project.ChooseTheBrandActivity;
import app.util.DialogHelper;
import app.util.UiHelper;
import app.view.PagerSlidingTabStrip;

import com.rentelor.beautyorder.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单选择项目/商品服务
 *
 */
public class OrderPerformanceActivity extends BaseFragmentActivity implements View.OnClickListener {
	private PagerSlidingTabStrip tabStrip;
	private TextView totalView, totalNumView;
	private FragmentManager fragmentManager;
	public ViewPager viewPager;
	private OrderformAdapter pagerAdapter;
	private List<Fragment> fragments;
	private ArrayList<String> titles;
	private List<DT_Order_Service> selectedServices;
	/**
	 * Read by onClick to choose which choose activity the add button opens.
	 */
	public boolean isProjectTab = true;
	public String searchKey = "";
	public String searchValue = "";

	public void initFragments() {
		fragments = new ArrayList<Fragment>();
		// The true page lists projects and the false page lists goods, in the same order as
		// titles.
		fragments.add(PerformanceFragment.newInstance(true));
		fragments.add(PerformanceFragment.newInstance(false));

		titles = new ArrayList<String>();
		titles.add("服务项目");
		titles.add("销售产品");
	}

	@Override
	protected void init() {
		// The caller's current selection, or null on the first visit.
		selectedServices = (List<DT_Order_Service>) getIntent().getSerializableExtra("order_service");
		if (selectedServices == null) {
			selectedServices = new ArrayList<DT_Order_Service>();
		}
		// Fragments and titles must exist before initViews hands them to the pager adapter.
		initFragments();
		setContentView(R.layout.order_performance);
		initViews();
		updateTotals();
	}

	private void initViews() {
		((TextView) findViewById(R.id.tv_title)).setText("添加产品/服务");
		((TextView) findViewById(R.id.tv_save)).setText("");
		findViewById(R.id.ll_save).setOnClickListener(this);
		findViewById(R.id.tv_save).setBackgroundResource(R.drawable.icon_add);
		totalView = (TextView) findViewById(R.id.order_total);
		totalNumView = (TextView) findViewById(R.id.order_total_num);
		findViewById(R.id.ll_return).setOnClickListener(this);
		findViewById(R.id.add_service_but).setOnClickListener(this);
		fragmentManager = getSupportFragmentManager();
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.order_from_tabs);
		tabStrip.setTextSize(UiHelper.dpToPx(this, 16.0F));
		UiHelper.styleTabStrip(tabStrip);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new OrderformAdapter(fragmentManager, fragments, titles);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(new OrderPerformancePageListener(this));
	}

	@Override
	protected void initJurisdiction() {

	}

	/**
	 * Cases: not listed and adding creates an entry with count 1; not listed and removing does
	 * nothing; listed and adding raises the count up to 99; listed and removing lowers it, and at
	 * 1 removes the entry.
	 */
	public void updateServiceCount(TextView serviceCount, Object serviceObj, String itemId, boolean isProjectTab, boolean add) {
		int serviceIndex = indexOfService(itemId);
		if (serviceIndex == -1) {
			if (!add) {
				return;
			} else {
				serviceCount.setText("1");
				selectedServices.add(createService(serviceObj, isProjectTab));
			}
		} else {
			if (add) {
				// Caps the quantity: at 99 an add only shows a toast, and the count stays 99.
				if (selectedServices.get(serviceIndex).getGoodsNum() == 99) {
					DialogHelper.showToast(this, "最大限制数量为99");
					return;
				}
				selectedServices.get(serviceIndex).setGoodsNum(selectedServices.get(serviceIndex).getGoodsNum() + 1);
			} else {
				if (selectedServices.get(serviceIndex).getGoodsNum() == 1) {
					// Removing the last unit drops the entry rather than keeping it at zero, so it
					// no longer counts in the totals.
					selectedServices.remove(serviceIndex);
					serviceCount.setText("0");
					updateTotals();
					return;
				}
				selectedServices.get(serviceIndex).setGoodsNum(selectedServices.get(serviceIndex).getGoodsNum() - 1);
			}
			serviceCount.setText(selectedServices.get(serviceIndex).getGoodsNum() + "");
		}

		updateTotals();
	}

	/**
	 * serviceObj must be a ShopProjectBean when isProjectTab is true and a ShopGood otherwise.
	 * Each deduction entry becomes one employee slot holding only the work name and rate, with no
	 * employee set.
	 */
	private DT_Order_Service createService(Object serviceObj, boolean isProjectTab) {
		DT_Order_Service service = new DT_Order_Service();
		List<DT_Order_Service_Emp> orderSeviceEmp = new ArrayList<DT_Order_Service_Emp>();
		if (isProjectTab) {
			ShopProjectBean shopProject = (ShopProjectBean) serviceObj;
			// Both prices start at the list price; the totals here and in OrderAddActivity use the
			// pay unit price.
			service.setUnitPrice(shopProject.getProjPrice());
			service.setPayUnitPrice(shopProject.getProjPrice());
			service.setProjName(shopProject.getProjName());
			service.setServiceId(shopProject.getId());
			// Code "1" marks a project and "2" marks goods; OrderAddActivity reads this to pick
			// which name to show.
			service.setServiceCode("1");
			for (ShopProjDed shopProjDed : shopProject.getShopProjDed()) {
				DT_Order_Service_Emp serviceEmp = new DT_Order_Service_Emp();
				serviceEmp.setWorkName(shopProjDed.getWorkName());
				serviceEmp.setWorkDed(shopProjDed.getWorkDed());
				orderSeviceEmp.add(serviceEmp);
			}
		} else {
			ShopGood shopGood = (ShopGood) serviceObj;
			service.setUnitPrice(shopGood.getGoodPrice());
			service.setPayUnitPrice(shopGood.getGoodPrice());
			service.setGoodName(shopGood.getGoodName());
			service.setServiceId(shopGood.getId());
			service.setServiceCode("2");
			for (ShopGoodDed shopGoodDed : shopGood.getShopGoodDed()) {
				DT_Order_Service_Emp serviceEmp = new DT_Order_Service_Emp();
				serviceEmp.setWorkName(shopGoodDed.getWorkName());
				serviceEmp.setWorkDed(shopGoodDed.getWorkDed());
				orderSeviceEmp.add(serviceEmp);
			}
		}
		service.setOrderSeviceEmp(orderSeviceEmp);
		service.setFlag("1");
		service.setGoodsNum(1);
		return service;
	}

	public int getServiceCount(String serviceId) {
		for (DT_Order_Service service : selectedServices) {
			if (service.getServiceId().equals(serviceId)) {
				return service.getGoodsNum();
			}
		}
		return 0;
	}

	/**
	 * Returns a boxed Double so an unselected id can return null instead of zero.
	 */
	public Double getServicePrice(String serviceId) {
		for (DT_Order_Service service : selectedServices) {
			if (service.getServiceId().equals(serviceId)) {
				return service.getPayUnitPrice();
			}
		}
		return null;
	}

	private int indexOfService(String itemId) {
		for (int i = 0; i < selectedServices.size(); i++) {
			if (selectedServices.get(i).getServiceId().equals(itemId)) {
				return i;
			}
		}
		return -1;
	}

	private void updateTotals() {
		double total = 0;
		for (DT_Order_Service orderService : selectedServices) {
			double price = orderService.getPayUnitPrice();
			total += price * orderService.getGoodsNum();
		}
		totalView.setText("￥" + Math.round(total * 100) / 100.0);
		// Counts entries, not units: entries with quantities 3 and 1 show "共2服务".
		totalNumView.setText("共" + selectedServices.size() + "服务");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.ll_save:
			if (isProjectTab)
				startActivity(new Intent(this, ChooseClassificationActivity.class));
			else
				startActivity(new Intent(this, ChooseTheBrandActivity.class));
			break;
		case R.id.add_service_but:
			// Result code 1 is the value OrderAddActivity checks before reading the list.
			setResult(1, new Intent().putExtra("order_service", (Serializable) selectedServices));
			finish();
			break;
		}
	}
}
