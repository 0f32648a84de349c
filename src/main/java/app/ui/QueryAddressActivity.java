/*
 * Searches places for a keyword within a city code and returns the chosen one to the caller with
 * result code 1. Each searchPoi call builds a new query for the current pageIndex. The callback
 * a(result, rCode) replaces the list for page 0 and appends later pages, advancing pageIndex only
 * when a page had items. selectAddress packs the picked item's coordinates, title and address into
 * the result Intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.newadapter.PoiListAdapter;
import app.util.DataUtils;
import app.view.ClearEditText;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;


public class QueryAddressActivity extends Activity implements View.OnClickListener,
		com.amap.api.services.poisearch.b_2.a_2 {
	private PullToRefreshListView listView;
	private Double longitude,latitude;
	private String cityCode;
	ClearEditText keywordEdit;
	private com.amap.api.services.poisearch.b_2.b_3 query;
	private com.amap.api.services.poisearch.b_2 poiSearch;
	int pageIndex = 0;
	private List<PoiItem> poiItems;
	private PoiListAdapter adapter;
	 /**
	  * Category names joined with "|", passed as the second argument of every query.
	  */
	 private String poiTypes = "汽车服务|汽车销售|汽车维修|摩托车服务|"
			+ "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|"
			+ "风景名胜|商务住宅|政府机构及社会团体|科教文化服务|"
			+ "交通设施服务|金融保险服务|公司企业|道路附属设施|"
			+ "地名地址信息|公共设施";
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		poiItems = new ArrayList<PoiItem>();
		longitude  = getIntent().getDoubleExtra("x", 0);
		latitude = getIntent().getDoubleExtra("y", 0);
		cityCode = getIntent().getStringExtra("cityCode");
		setContentView(R.layout.query_address_activity);
	
		listView = (PullToRefreshListView) findViewById(R.id.client_list);
		keywordEdit = (ClearEditText) findViewById(R.id.keyword);
		keywordEdit
				.setOnEditorActionListener(new QueryEditorActionListener(this));
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnRefreshListener(new QueryRefreshListener(this));
		findViewById(R.id.ll_return).setOnClickListener(this);
		adapter = new PoiListAdapter(this, R.layout.query_address_item);
		listView.setAdapter(adapter);
		// The first search uses the "keyWord" extra, which MarkerActivity fills with its marker's
		// title, at page 0.
		searchPoi(getIntent().getStringExtra("keyWord"));
		
		
	}

	public void selectAddress(int position) {
		Intent intent = new Intent();
		// Coordinates go out as "x" = k().b() and "y" = k().a(), the order MarkerActivity's
		// onActivityResult passes to new LatLng(x, y).
		intent.putExtra("x", adapter.getPoiItem(position).k()
				.b());
		intent.putExtra("y", adapter.getPoiItem(position).k()
				.a());
		intent.putExtra("addressTitle", adapter.getPoiItem(position).i());
		// addressName is added only when b() is non-empty, and then as b() followed by j().
		if (!DataUtils.isEmpty(adapter.getPoiItem(position).b())) {
			intent.putExtra("addressName", adapter.getPoiItem(position)
					.b() + adapter.getPoiItem(position).j());
		}
		setResult(1, intent);
		finish();

	}

	@Override
	public void a(com.amap.api.services.poisearch.a_2 result,
			int rCode) {
		// Called before the code check, so the list's refresh state ends on every response, errors
		// included.
		listView.onRefreshComplete();
		if (rCode == 0) {
			Log.i("main", "搜索结果"+result.toString()+"页码"+pageIndex+"大小"+result.d().size());
			// Example: the first response (pageIndex 0) replaces the adapter's items and, if it
			// had any, moves pageIndex to 1. The next searchPoi then asks for page 1 and its items
			// are appended. An empty page leaves pageIndex unchanged.
			if(pageIndex==0){
				adapter.setItems(result.d());			
			}else{
				adapter.addItems(result.d());
			}
			if(result.d()!=null&&result.d().size()>0){
				pageIndex++;
			}

		}
	}

	@Override
	public void a(PoiItemDetail detail, int rCode) {

	}


	void searchPoi(String keyword) {
		Log.i("main", "查询关键字"+keyword+"城市编码"+cityCode);
		query = new com.amap.api.services.poisearch.b_2.b_3(keyword, poiTypes, cityCode);
		query.a(pageIndex);
		poiSearch = new com.amap.api.services.poisearch.b_2(this, query);
		poiSearch.a(this);
		poiSearch.c();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;

		default:
			break;
		}

	}

}
