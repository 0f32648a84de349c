/*
 * Shows one customer's consumption records in a pull-to-refresh list, a page at a time. It reads
 * the customer id from its host ClientAnalyzeActivity, so it must be attached to that activity.
 * Each onResume resets to page 1 and reloads. ExpenseResponseListener and ExpenseErrorListener
 * handle the replies, and appendExpenses decides whether to replace or extend the list.
 */
package app.newui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.bean.CustomerReseve;
import app.newadapter.ReserveListAdapter;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.RequestHelper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户-消费记录Fragment
 */
@SuppressLint("InflateParams")
public class ClientExpenseFragment extends BaseFragment implements
		View.OnClickListener {

	ClientAnalyzeActivity analyzeActivity; // 父Activity
	PullToRefreshListView listView; // 经营消费记录
	com.l.a.e serviceMenu; // 服务类型菜单
	List<CustomerReseve> expenseList; // 消费列表
	private ReserveListAdapter expenseAdapter;
	int page = 1; // 消费页码

	@Override
	protected void initView(LayoutInflater inflater) {
		// This cast fails unless the fragment is hosted by ClientAnalyzeActivity.
		analyzeActivity = (ClientAnalyzeActivity) getActivity();
		rootView = inflater.inflate(R.layout.client_expense_fragment, null);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.client_expense_list);
		expenseAdapter = new ReserveListAdapter(getActivity(), listView, R.layout.client_expense_list_item);
		listView.setAdapter(expenseAdapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new ExpenseRefreshListener(this));
		listView.setOnTouchListener(new ExpenseTouchListener(this));
	}

	@Override
	protected void init() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Going back to page 1 makes the next response replace the list instead of adding to it.
		page = 1;
		loadExpenses();
	}

	final void loadExpenses() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopId", prefs.getString("shopId", ""));
		params.put("customerId", analyzeActivity.customerId);
		params.put("page", "" + page);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance()
				.getRequestQueue(),
				"http://api.salon.example/reserve/customer/consume/get",
				new ExpenseResponseListener(this), new ExpenseErrorListener(this),
				params);
	}

	public void appendExpenses(List<CustomerReseve> expenses) {
		// For example, the page 1 reply replaces the list and moves page to 2, and the next load
		// asks for page 2 and appends it; a null reply leaves the page number unchanged.
		if (this.page == 1) {
			expenseAdapter.setReserves(expenses);
		} else {
			expenseAdapter.addReserves(expenses);
		}
		if (expenses != null)
			page++;
	}

	/**
	 * The status value is stored in the arguments under the key status.
	 */
	public static ClientExpenseFragment newInstance(int status) {
		ClientExpenseFragment fragment = new ClientExpenseFragment();
		Bundle args = new Bundle();
		args.putInt("status", status);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 筛选服务类型
		case R.id.service_type:
			serviceMenu.a(v);
			break;
		}
	}
}
