/*
 * Shows the details of a membership card right after it is opened, with the staff list, member
 * info and card styling. When the launching intent has no "cardId", the card record comes fully
 * inside the "object" extra: its "obj" field is parsed into a BuyReCardRecordBean and drawn by
 * showBuyRecord. Otherwise a progress dialog is shown and an authenticated GET is sent with the
 * card id. showConsumeRecord draws the same fields from the other record shape and dismisses that
 * dialog. Both buttons and the back key set result 1 before finishing, so the caller can tell this
 * screen closed.
 */
package app.ui.work;

import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.EmployeeInfoAdapter;
import app.bean.BuyReCardRecordBean;
import app.bean.EmployeeInfoEx;
import app.bean.RechargeCardConsumeRecordExxBean;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;
import app.util.JsonUtil;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 功能：开卡成功界面
 */
public class OpenTheCardSuccessfulActivity extends BaseActivity{
	
	private ImageView vipImage;
	private TextView phoneText;
	private TextView nameText;
	private TextView sexText;
	private TextView birthdayText;
	private TextView balanceText;
	private TextView validityText;
	private TextView serialText;
	private TextView cardTitleText;
	private TextView cardTypeText;
	private TextView cardLineText;
	/**
	 * Read from the "cardId" intent extra; an empty value selects the local JSON path instead of
	 * the network request.
	 */
	private String cardId;
	/**
	 * Shown in fetchCardRecord and dismissed only in showConsumeRecord, so the two are paired.
	 */
	PercentProgressDialog cardRecordDialog;
	private ListView saleListView;
	private EmployeeInfoAdapter adapter;
	private BuyReCardRecordBean buyRecord;
	private LinearLayout cardLayout;
	RechargeCardConsumeRecordExxBean consumeRecord;
	/**
	 * Replaced by the list from whichever record bean is shown, and then bound to the adapter.
	 */
	public List<EmployeeInfoEx> employees;
	/**
	 * Raw JSON from the "object" extra, expected to hold the record under an "obj" key; it is only
	 * parsed when cardId is empty.
	 */
	private String cardObject;
	
	@Override
	protected void init() {
		
		// The layout must be set before logoutToLogin runs, because that method looks up every
		// view by id.
		setContentView(R.layout.open_card_successful);
		
		setTitleText("办卡成功");
		
		logoutToLogin();
		
		findViewById(R.id.ll_return).setOnClickListener(this);
	}
	
	@Override
	protected void initView() {
		
	}
	
	@SuppressWarnings("deprecation")
	private void logoutToLogin(){
		// Binds all the views and then picks the data source from the intent extras.
		cardId = getIntent().getStringExtra("cardId");
		
		findViewById(R.id.opencard_back_btn).setOnClickListener(this);
        cardRecordDialog =new PercentProgressDialog(this, R.style.dialog1);
		consumeRecord = new RechargeCardConsumeRecordExxBean();
		cardObject = getIntent().getStringExtra("object");
		cardLineText = (TextView) findViewById(R.id.vv_card_line);
		cardLayout = (LinearLayout) findViewById(R.id.all_card);
		vipImage = (ImageView) findViewById(R.id.vvip);
		saleListView = (ListView) findViewById(R.id.Sale_listview);
		employees = new ArrayList<EmployeeInfoEx>();
		cardTypeText = (TextView) findViewById(R.id.card_type);
		cardTitleText = (TextView) findViewById(R.id.card_title);
		serialText = (TextView) findViewById(R.id.vv_period_of_validity);
		validityText = (TextView) findViewById(R.id.youxiaoqi_tx);
		balanceText =(TextView) findViewById(R.id.yue_tx);
		phoneText = (TextView) findViewById(R.id.huiyuan_phoneNumber);
		nameText = (TextView) findViewById(R.id.huiyuan_name_tx);
		sexText = (TextView) findViewById(R.id.huiyuan_sex);
		birthdayText = (TextView) findViewById(R.id.huiyuan_birday);
		
		cardObject = getIntent().getStringExtra("object");
		// With no card id there is nothing to query, so the record already passed in is shown
		// directly.
		if(DataUtils.isEmpty(cardId)){
			JSONObject jsonObject = null;
			
			try {
				jsonObject = new JSONObject(cardObject);
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
			
			String bean = null;
			try {
				bean = jsonObject.getString("obj");
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
			/**
			 * 解析办卡成功后的返回的消费记录对象
			 */
			buyRecord = JsonUtil.fromJson(bean,new OpenCardSuccessRecordTypeToken(this).getType());
			showBuyRecord(buyRecord);
		}
		else{
			fetchCardRecord();
		}
	}
	
	private void fetchCardRecord(){
		// The dialog stays up until showConsumeRecord dismisses it.
		cardRecordDialog.show();
		Map<String,String> params = new HashMap<String,String>();
		params.put("cardId", cardId);
		Log.i("main", "开卡参数" + params);
		RequestHelper.addAuthenticatedGet(BeautyApplication
				.getInstance().getRequestQueue(),
				"https://desktop.beauty-service.example/leaguer/cardconsumerecordexbyid/get",
				new CardInfoListener(this),
				new CardInfoErrorListener(this), params);
	}
	
	
	protected void showConsumeRecord(RechargeCardConsumeRecordExxBean bean) {
		cardRecordDialog.dismiss();
	
		// After the adapter is set, the list height is fixed to the total height of its rows, so
		// every employee row is laid out.
		employees = bean.getEmps();
		
		adapter = new EmployeeInfoAdapter(OpenTheCardSuccessfulActivity.this, employees);
		saleListView.setAdapter(adapter);
		setListHeightToContent(saleListView);
		
		// A sex of 1 shows 男; any other value, including 0, shows 女.
		if (bean.getLeaguer().getSex() == 1) {
			sexText.setText("男");
		} else {
			sexText.setText("女");
		}
		// The template type arrives as a string and is parsed here. Type 1 (electronic) gets the
		// silver background, blue text of rgb(79, 149, 218) and a blue VIP image. Every other type
		// only changes the label and keeps the layout defaults.
		if (Integer.valueOf(bean.getTempletType()) == 1) {
			cardTypeText.setText("电子卡");
			cardLayout.setBackgroundResource(R.drawable.bg_silvercard);
			cardTitleText.setTextColor(Color.rgb(79, 149, 218));
			cardTypeText.setTextColor(Color.rgb(79, 149, 218));
			serialText.setTextColor(Color.rgb(79, 149, 218));
			vipImage.setBackgroundResource(R.drawable.vip_blue);
			cardLineText.setTextColor(Color.rgb(79, 149, 218));
		} else {
			cardTypeText.setText("实物卡");
		}
		nameText.setText(bean.getLeaguer().getName());
		phoneText.setText(bean.getLeaguer().getMobile());
		birthdayText.setText(bean.getLeaguer().getBirthDay());
		cardTitleText.setText(bean.getTempletName());
		serialText.setText(bean.getCardSerial());
		validityText.setText(bean.getCard().getEndDate());
		// The balance is passed through DataUtils.formatOneDecimal, whereas showBuyRecord adds the
		// raw balance to the text.
		balanceText.setText("￥"+ DataUtils.formatOneDecimal(bean.getBalance()));
	}
	 /*
	  * 功能：显示卡的详细信息，并根据卡片的类别去设置对应的样式
	  * 返回：无
	  */
	protected void showBuyRecord(BuyReCardRecordBean bean) {

		employees = bean.getEmps();
		
		adapter = new EmployeeInfoAdapter(OpenTheCardSuccessfulActivity.this, employees);
		saleListView.setAdapter(adapter);
		setListHeightToContent(saleListView);
		
		if (bean.getLeaguer().getSex() == 1) {
			sexText.setText("男");
		} else {
			sexText.setText("女");
		}
		// Here the type is already an int on the template object, so no parsing is needed; the
		// styling rules match showConsumeRecord.
		if (bean.getRechargeCareTemplet().getType() == 1) {
			cardTypeText.setText("电子卡");
			cardLayout.setBackgroundResource(R.drawable.bg_silvercard);
			cardTitleText.setTextColor(Color.rgb(79, 149, 218));
			cardTypeText.setTextColor(Color.rgb(79, 149, 218));
			serialText.setTextColor(Color.rgb(79, 149, 218));
			vipImage.setBackgroundResource(R.drawable.vip_blue);
			cardLineText.setTextColor(Color.rgb(79, 149, 218));
		} else {
			cardTypeText.setText("实物卡");
		}
		nameText.setText(bean.getLeaguer().getName());
		phoneText.setText(bean.getLeaguer().getMobile());
		birthdayText.setText(bean.getLeaguer().getBirthDay());
		cardTitleText.setText(bean.getRechargeCareTemplet().getName());
		serialText.setText(bean.getRechargeCardRecord().getCardSerial());
		validityText.setText(bean.getRechargeCardRecord().getEndDate());
		balanceText.setText("￥"+bean.getRechargeCardRecord().getBalance());
	}
	
	
	 /**
     * 功能：强制帮用户计算ListView包含的item数和高度
     * @param view ListView
	 * 返回：无
     */
	public static void setListHeightToContent(ListView view) { 
        if (view == null) {  
            return;  
        }
        ListAdapter listAdapter = view.getAdapter();   
        if (listAdapter == null) {  
            return;  
        }
        
        int totalHeight = 0;  
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {  
            // Passing null as convertView builds each row fresh. measure(0, 0) uses UNSPECIFIED
            // specs, so each row reports its natural height.
            View listItem = listAdapter.getView(i, null, view);  
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();   
        }
        
        ViewGroup.LayoutParams params = view.getLayoutParams();  
        // Example: 3 rows of 100px with a 2px divider give 300 + 2 × 2 = 304px.
        params.height = totalHeight + (view.getDividerHeight() * (listAdapter.getCount() - 1));    
        view.setLayoutParams(params);  
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			// Both the title-bar return and the in-page back button finish with result 1.
			setResult(1);
			finish();
			break;
		case R.id.opencard_back_btn:
			setResult(1);
			finish();
			break;
		}
	}
	 /**
     * 重写监听返回键事件
     */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
			// The back key is handled on its down event and returns true, so the superclass key
			// handling is skipped for it.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				setResult(1);
				finish();
				return true;
			}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
    public void onBackPressed() {
		super.onBackPressed();
		setResult(1);
		finish();
    }
	
	 /**
     * 功能：设置标题栏的值
	 * 返回：无
     */
	private void setTitleText(String name) {
		((TextView) findViewById(R.id.tv_title)).setText("" + name);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}
}
