/*
 * Lists the services of one brand with a keyword search and pull-to-load, and opens the
 * add-project screen for that brand. loadServices sends the shop id, page, brand id and the
 * current search text. setItems takes the returned rows, replacing the list on page 1 and
 * appending otherwise. onResume reloads page 1 with whatever is in the search box, and the search
 * button does the same only when the box is not empty. A request-1 result from a child screen is
 * passed straight back to the caller.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.ServiceAdapter;
import app.bean.ShopProjectBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.project.AddProjectActivity;
import app.util.EmptyCheckUtil;
import app.util.HttpUtil;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 服务列表
 * 
 * 
 */

public class ServiceActivity extends BaseActivity implements XListView.IXListViewListener {
	/**
	 * 服务列表
	 */
	List<ShopProjectBean> projects;

	/**
	 * 适配器
	 */
	ServiceAdapter adapter;

	com.c.a.j serializer;

	private EditText searchEdit;

	/**
	 * 服务列表
	 */
	XListView listView;

	/**
	 * 当前页
	 */
	int page = 1;

	/**
	 * Brand id from the brandid extra, sent as shopProjCode and passed on to the add screen.
	 */
	private String brandId;

	private TextView searchButton;

	private void initTitle(final String title) {
		findViewById(R.id.top_img_back).setOnClickListener(this);
		findViewById(R.id.top_text_tip).setOnClickListener(this);

		((TextView) findViewById(R.id.top_text_name)).setText(title + "");
		((TextView) findViewById(2131165268)).setText("");
		((TextView) findViewById(2131165268))
				.setBackgroundResource(R.drawable.add);
	}

	/**
	 * Reads searchEdit, so init must have run first; an empty box sends an empty searchText.
	 */
	private void loadServices() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", prefs.getString("shopId", null));
		params.put("page", "" + page);
		params.put("shopProjCode", brandId);
		params.put("searchText", searchEdit.getText().toString());
		Log.i("TAG", "请求参数" + params);
		HttpUtil.sendRequest(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salon.example/get/shopProjList/mt",
				new ServiceListLoadedListener(this),
				new ActivityNetworkErrorListener(), params);
	}

	private void onLoad() {
		listView.a();
		listView.b();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void e() {
		// Back to page 1 so setItems replaces the list; onLoad runs right after the request is
		// queued.
		page = 1;
		loadServices();
		onLoad();
	}

	@Override
	public void f() {
		// Keeps page as it is and calls onLoad straight after queuing the request.
		loadServices();
		onLoad();
	}

	@Override
	protected void init() {
		setContentView(R.layout.search_note);
		serializer = new com.c.a.j();
		projects = new ArrayList<ShopProjectBean>();
		initTitle(getIntent().getStringExtra("brandname"));
		brandId = getIntent().getStringExtra("brandid");
		listView = (XListView) findViewById(R.id.list_view);
		searchButton = (TextView) findViewById(R.id.button_search);
		searchButton.setOnClickListener(this);
		searchEdit = (EditText) findViewById(R.id.text_search);

		adapter = new ServiceAdapter(this, R.layout.service_item, projects);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ServiceItemClickListener(this));
	}

	@Override
	protected void initView() {
	}

	/**
	 * Page 1 replaces the adapter's rows; any other page appends to them.
	 */
	public void setItems(final List<ShopProjectBean> items) {
		if (page == 1) {
			adapter.setData(items);
		} else {
			adapter.addData(items);
			;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 with result 1 forwards the child's intent with the same result code and closes
		// this screen. Request code 2 from the add screen is not handled here; onResume reloads
		// instead.
		if (requestCode == 1 && resultCode == 1) {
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

		case R.id.top_text_tip:
			// The brand name goes under Classification and the id under brandid; the screen starts
			// with request code 2.
			Intent i = new Intent(ServiceActivity.this,
					AddProjectActivity.class)
					.putExtra("Classification", getIntent().getStringExtra(
							"brandname")).putExtra("brandid", brandId);
			startActivityForResult(i, 2);
			break;

		case R.id.button_search:

			// An empty box shows a toast and sends nothing; otherwise the search restarts at page
			// 1, so the results replace the current list.
			if (EmptyCheckUtil.isEmpty(searchEdit.getText().toString())) {
				Toast.makeText(this, "请输入员工号或者员工编号！", Toast.LENGTH_SHORT).show();
			} else {
				page = 1;
				loadServices();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		// Reloads before calling super.onResume; because the request reads searchEdit, the last
		// typed text still filters the list after returning to this screen.
		page = 1;
		loadServices();
		super.onResume();
	}
}
