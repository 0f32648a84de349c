/*
 * Shows eight service-classification buttons and, on creation, asks the server for the shop's
 * project type list for the shop id stored under "shopId". Response and error handling go to
 * separate listener classes that receive this activity. Each button opens AddProjectActivity for a
 * result, passing a Chinese classification label as "Classification" and, as "brandid", the id of
 * the shopCodes entry at that button's fixed position. Request codes run 1 to 8 in that same
 * order. When the child returns result code 1, this screen forwards the request code as its own
 * result and closes, so its caller learns which classification was used.
 */
package app.ui.subpage.project;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.bean.ShopCode;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择分類
 * 
 */
public class ChooseClassificationActivity extends BaseActivity implements View.OnClickListener{

	private Button cuttingButton;
	private Button nursingButton;
	private Button dyeingHotButton;
	private Button washHairButton;
	private Button modellingButton;
	private Button Nail_artButton;
	private Button Foot_bathButton;
	private Button beautyButton;

	com.google.gson.Gson gson;
	/**
	 * Read by position in onClick (0 to 7), so it must hold at least index+1 entries before the
	 * matching button is tapped, or get throws IndexOutOfBoundsException.
	 */
	List<ShopCode> shopCodes = new ArrayList<ShopCode>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_classification);
		gson = new com.google.gson.Gson();
		setupTitleBar7("选择分类");
		// Despite its name, logoutToLogin here only queues the project-type request; the title bar
		// must already be set up because it looks up views in the inflated layout.
		logoutToLogin();
	}

	@Override
	protected void init() {
	}

	@Override
	protected void initView() {
	}
	private void logoutToLogin() {
		Map<String, String> params = new HashMap<String, String>();
		// The shop id comes from the shared preferences key "shopId", with null as the value when
		// nothing is stored.
		params.put("shopSerial", prefs.getString("shopId", null));
		Log.i("tag",""+params);

		// The request goes on the application-wide queue and completes asynchronously, so onCreate
		// returns before any data reaches the listeners.
		RequestHelper.addAuthenticatedGet(
				BeautyApplication.getInstance().getRequestQueue(),
				"https://desktop.beauty-shop.example/get/ShopProjTypeList/mt", new ChooseClassificationResponseListener(this),
				new ChooseClassificationErrorListener(this), params);
	}
	/**
	 * Clicks on the eight buttons reach onClick only after this has run, since this is where each
	 * one gets this activity as its listener.
	 */
	final void bindButtons() {
		// get reference to all view we wanted to listen on
		
		cuttingButton = (Button) findViewById(R.id.cutting_iv);
		cuttingButton.setOnClickListener(this);
		nursingButton = (Button) findViewById(R.id.nursing_iv);
		nursingButton.setOnClickListener(this);
		dyeingHotButton = (Button) findViewById(R.id.Dyeing_hot_iv);
		dyeingHotButton.setOnClickListener(this);
		washHairButton = (Button) findViewById(R.id.Wash_hair_iv);
		washHairButton.setOnClickListener(this);
		modellingButton = (Button) findViewById(R.id.modelling_iv);
		modellingButton.setOnClickListener(this);
		Nail_artButton = (Button) findViewById(R.id.Nail_art_iv);
		Nail_artButton.setOnClickListener(this);
		Foot_bathButton = (Button) findViewById(R.id.Foot_bath_iv);
		Foot_bathButton.setOnClickListener(this);
		beautyButton = (Button) findViewById(R.id.beauty_iv);
		beautyButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Position mapping, e.g. the dye button sends label "烫染", brandid from shopCodes.get(1)
		// and request code 2; wash uses index 2 and code 3, nursing index 3 and code 4.
		switch (v.getId()) {
		case R.id.ll_return:
			finish();
			break;
		case R.id.cutting_iv:
	
			
			startActivityForResult(new Intent(ChooseClassificationActivity.this,
					AddProjectActivity.class).putExtra("Classification", "剪发").putExtra("brandid", shopCodes.get(0).getId()),1);
			break;
		case R.id.Dyeing_hot_iv:
			
			startActivityForResult(new Intent(ChooseClassificationActivity.this,
					AddProjectActivity.class).putExtra("Classification", "烫染").putExtra("brandid", shopCodes.get(1).getId()),2);
			break;
		case R.id.Wash_hair_iv:
		
			startActivityForResult(new Intent(
					ChooseClassificationActivity.this, AddProjectActivity.class).putExtra("brandid", shopCodes.get(2).getId()).putExtra(
					"Classification", "洗头"),3);
			break;
		case R.id.nursing_iv:
		
			startActivityForResult(new Intent(ChooseClassificationActivity.this,
					AddProjectActivity.class).putExtra("Classification", "护理").putExtra("brandid", shopCodes.get(3).getId()),4);
			break;
		case R.id.modelling_iv:
			
			startActivityForResult(new Intent(
					ChooseClassificationActivity.this, AddProjectActivity.class).putExtra("brandid", shopCodes.get(4).getId()).putExtra(
					"Classification", "造型"),5);
			break;
		case R.id.Nail_art_iv:
		
			startActivityForResult(new Intent(
					ChooseClassificationActivity.this, AddProjectActivity.class).putExtra("brandid", shopCodes.get(5).getId()).putExtra(
					"Classification", "美甲"),6);
			break;
		case R.id.Foot_bath_iv:
			
			startActivityForResult(new Intent(
					ChooseClassificationActivity.this, AddProjectActivity.class).putExtra("brandid",  shopCodes.get(6).getId()).putExtra(
					"Classification", "足浴"),7);
			break;
		case R.id.beauty_iv:
			
			startActivityForResult(new Intent(ChooseClassificationActivity.this,
					AddProjectActivity.class).putExtra("Classification", "美容").putExtra("brandid", shopCodes.get(7).getId()),8);
			break;

		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only result code 1 closes this screen: a child started with request code 3 that finishes
		// with result 1 makes this activity finish with result 3; any other result leaves it open.
		if(resultCode==1)
		{setResult(requestCode);
		
		finish();}
	}
	/**
	 * 标题栏
	   */
	private void setupTitleBar7(String title) {
		// The back area ll_return is routed to onClick, which finishes the activity, and the save
		// label is blanked because this screen has nothing to save.
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		((TextView) findViewById(R.id.tv_save)).setText("");
	
	

	}


}
