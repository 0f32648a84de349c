/*
 * Shows one member's profile and stored-value cards, and lets staff change the member's name,
 * phone or birthday. init reads the member bean from the "bean" extra, binds the header views in
 * logoutToLogin and requests the full record in loadLeaguer. showLeaguer fills the header and
 * inflates one card view per card record. Name and phone edits return through onActivityResult and
 * birthday edits go through the date picker and updateBirthday. Each edit writes the new text into
 * its TextView first, because updateLeaguer reads the changed field back from that view before
 * sending it.
 */
package app.ui.subpage.member;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.LeaguerBean;
import app.bean.LeaguerExBean;
import app.bean.RechargeCardRecordExBean;
import app.bean.ReqLeaguer;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员详情界面
 */
public class MemberDetailsActivity extends BaseActivity {
	
	/**
	 * The card fields are reassigned by every addCardView call, so after the loop they hold only
	 * the views of the last card added.
	 */
	private TextView serialNumber, cardType, consumptionCount, cardNo,cardName, cardLine, expenseAmount, arrears, usedNumber, remainingBalance, signCount, usefulLife,ageText, birthdayText;
	private Button topupButton;
	private ImageView vipImage, sexImage;
	private LinearLayout cashView;
	private LayoutInflater inflater;
	private TextView nameText;
	private LinearLayout detailsView;
	TextView phoneText;
	private TextView dealTimeText;
	
	/**
	 * Taken from the launching intent; its id keys both the reload request and every update.
	 * showLeaguer takes a parameter of the same name and does not replace this field.
	 */
	LeaguerExBean leaguer;
	private ReqLeaguer reqLeaguer;
	com.google.gson.Gson gson;
	private List<RechargeCardRecordExBean> cardRecords;
	private boolean isFirst = true;
	
	/**
	 * Binds header views and makes this activity the click handler for the expense button and the
	 * three edit buttons. It must run after setContentView and before showLeaguer or addCardView,
	 * which write into these views and need inflater and detailsView.
	 */
	private void logoutToLogin() {
		inflater = getLayoutInflater();
		detailsView = (LinearLayout)findViewById(R.id.member_details_view);
		findViewById(R.id.member_expense_btn).setOnClickListener(this);
		nameText = (TextView)findViewById(R.id.Membership_name);
		phoneText = (TextView)findViewById(R.id.Membership_phone);
		birthdayText= (TextView) findViewById(R.id.Membership_birday);
		dealTimeText = (TextView)findViewById(R.id.Membership_deal_time);
		
		consumptionCount = (TextView) findViewById(R.id.Number_consumption);
		expenseAmount = (TextView) findViewById(R.id.expense_amount);
		sexImage = (ImageView) findViewById(R.id.Membership_sex);
		signCount = (TextView) findViewById(R.id.Number_Sign);
		arrears = (TextView)findViewById(R.id.arrears);
		ageText = (TextView)findViewById(R.id.Membership_age);
		//修改按钮
		findViewById(R.id.update_phone).setOnClickListener(this);
		findViewById(R.id.update_name).setOnClickListener(this);
		findViewById(R.id.update_briday).setOnClickListener(this);
		
	}
	
	
	/**
	 * Inflates one card layout for the record at position, styles it by card type, fills its
	 * fields and appends it to detailsView.
	 */
	private void addCardView(List<RechargeCardRecordExBean> cardRecords,int position) {
		View view = inflater.inflate(R.layout.member_details_card, null);
		cashView = (LinearLayout)view.findViewById(R.id.cash_view);
		vipImage = (ImageView) view.findViewById(R.id.vip);
		cardLine =(TextView) view.findViewById(R.id.Prepaid_phone_card_line);
		cardNo = (TextView) view.findViewById(R.id.Prepaid_phone_card_NO);
		cardName =(TextView) view.findViewById(R.id.Prepaid_phone_card_name);
		cardType = (TextView) view.findViewById(R.id.Prepaid_phone_card_type);
		serialNumber = (TextView) view.findViewById(R.id.serial_number);
		usedNumber = (TextView) view.findViewById(R.id.used_number);
		remainingBalance = (TextView) view.findViewById(R.id.remaining_balance);
		usefulLife = (TextView) view.findViewById(R.id.useful_life);
		topupButton = (Button) view.findViewById(R.id.topup_button);
		
		// Type 1 gets the silver background, blue badge and the electronic-card label; any other
		// value gets the gold styling and the physical-card label.
		if (cardRecords.get(position).getType() ==1)//电子卡
		   {
		  	cashView.setBackgroundResource(R.drawable.bg_silvercard);
		  	vipImage.setImageResource(R.drawable.vip_blue);
		  	cardType.setTextColor(getResources().getColor(R.color.member_tv));
		  	cardLine.setTextColor(getResources().getColor(R.color.member_line));
		  	cardNo.setTextColor(getResources().getColor(R.color.member_tv));
		  	cardName.setTextColor(getResources().getColor(R.color.member_tv));
		  	serialNumber.setTextColor(getResources().getColor(R.color.member_tv));
		  	cardType.setText("电子卡");
		   }
		else  {//实体卡
            cashView.setBackgroundResource(R.drawable.bg_goldcard);
            vipImage.setImageResource(R.drawable.vip_pink);
            cardType.setTextColor(getResources().getColor(R.color.member_tv_J));
            cardLine.setTextColor(getResources().getColor(R.color.member_tv_J));
            cardNo.setTextColor(getResources().getColor(R.color.member_tv_J));
            cardName.setTextColor(getResources().getColor(R.color.member_tv_J));
            serialNumber.setTextColor(getResources().getColor(R.color.member_tv_J));
            cardType.setText("实物卡");
        }
		
		cardName.setText(cardRecords.get(position).getTempletName());
		serialNumber.setText(cardRecords.get(position).getCardSerial());
		
		usedNumber.setText(cardRecords.get(position).getConsumeTimes()+"次");
		// String.valueOf on a null boxed value yields "null", so a missing balance shows as zero
		// instead of reaching the formatter.
		if (String.valueOf(cardRecords.get(position).getBalance()).equals("null")){
			remainingBalance.setText("￥0.00");
		}else{
			remainingBalance.setText("￥"+DataUtils
					.formatTwoDecimals(cardRecords.get(position).getBalance()));
		}
		String remainingBalances = remainingBalance.getText().toString();
        String usedNumbers = usedNumber.getText().toString();
		// Shows only the first ten characters of the end date, so the value must be non-null and
		// at least that long or substring throws.
		usefulLife.setText(cardRecords.get(position).getEndDate().substring(0, 10));
		detailsView.addView(view);
		
	
		// The listener gets the whole list and the index, so it works on this card's record rather
		// than on the shared card fields.
		topupButton.setOnClickListener(new TopUpClickListener(this,cardRecords,position));
	}
	
	
	  @Override
	    public void onClick(View view) {
	        switch (view.getId()) {
	            case R.id.ll_return:
	                finish();
	                break;
	            case R.id.update_name:
	                // Request code 2 comes back in onActivityResult as a name change and is sent
	                // as updateLeaguer(1).
	                startSelect("text", "修改会员姓名", "请输入会员姓名", nameText.getText().toString(), 2);
	                break;
	            case R.id.update_phone:
	                // Request code 1 comes back as a phone change and is sent as updateLeaguer(3),
	                // which updateLeaguer treats as the mobile field.
	                startSelect("phone", "修改会员号码", "请输入会员手机号码", phoneText.getText().toString(), 1);
	                break;
	            case R.id.update_briday:
	            	 // Opens the dialog built in onCreateDialog.
	            	 showDialog(DATE_PICKER_DIALOG);
	                break;
	            case R.id.member_expense_btn:
				  BeautyApplication.getInstance().trackEvent(PageType.Manage_Membert_Details_Record, "");
				  // The sex extra is the string form of the value, "null" when absent. The code
				  // extra is used by the expense screen as the member account.
				  startActivity(new Intent(this, MemberExpenseActivity.class)
				     .putExtra("name", nameText.getText().toString())
				     .putExtra("sex", String.valueOf(leaguer.getSex()))
				     .putExtra("code", leaguer.getCode()));
	                break;
	            default:
	                break;
	        }
	    }
	  
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Only result code 1 counts as a confirmed edit, and its "text" extra holds the new
	        // value. Other codes, including the standard OK and cancel codes, are ignored.
	        if (resultCode == 1) {
	            switch (requestCode) {
	                case 1:
	                    // Phone
	                    phoneText.setText(data.getStringExtra("text"));
	                    updateLeaguer(3);
	                    break;
	                case 2:
	                    // Name
	                    nameText.setText(data.getStringExtra("text"));
	                    updateLeaguer(1);
	                    break;
	                default:
	                    break;
	            }
	        }
	    }
	  
	  final static int DATE_PICKER_DIALOG = 0;
	  /**
	   * These seed the date picker. Month is zero-based, as DatePickerDialog expects.
	   */
	  int year = 2015, month = 0, day = 1;
	  /**
	   * sex defaults to 2, so a member with no sex value gets the girl icon. The field keeps its
	   * last value across calls.
	   */
	  int birthYear,sex=2;
	  
	  
	    /**
	     * 更新生日
	     */
	    final void updateBirthday() {
	    	// Month is shifted to one-based and nothing is zero-padded: year 1990, month 2, day 5
	    	// gives "1990-3-5", and updateLeaguer(2) sends exactly that text.
	    	birthdayText.setText(new StringBuilder().append(year).append("-").append(month + 1)
	                .append("-").append(day));
	    	updateLeaguer(2);
	    }

	    /**
	     * 日期选择器监听
	     */
	    private DatePickerDialog.OnDateSetListener dateSetListener = new BirthdayDateSetListener(this);

	    @Override
	    protected Dialog onCreateDialog(int id) {
	        Dialog dialog = null;
	        switch (id) {
	            case DATE_PICKER_DIALOG:
	                dialog = new DatePickerDialog(this,
	                        dateSetListener, year, month, day);
	                break;
	            default:
	                break;
	        }
	        return dialog;
	    }
	
	
	    /**
	     * Sends back-button clicks to onClick and shows the title with an empty save label.
	     */
	    private void setTitleBar(String name) {
	        findViewById(R.id.ll_return).setOnClickListener(this);
	        ((TextView) findViewById(R.id.tv_title)).setText(name + "");
	        ((TextView) findViewById(R.id.tv_save)).setText("");
	    }
	
	    private void loadLeaguer() {
	        Map<String, String> params = new HashMap<String, String>();
	        // The member id is sent as "leaguerSerial". The response and error listeners get this
	        // activity so they can report back to it.
	        params.put("leaguerSerial", "" + leaguer.getId());
	         	Log.i("main", "刷新会员详情信息" + params.toString());
	        RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), "https://desktop.salon.example/leaguer/leaguerexbyid/get",new MemberDetailsLoadListener(this),new MemberDetailsLoadErrorListener(this), params);
	    }
	    
	  
	  /**
	   * Fills the header from the loaded record, then appends one card view per card record.
	   */
	  protected void showLeaguer(LeaguerExBean leaguer) {

			nameText.setText(leaguer.getName());
	
			if (leaguer.getSex() != null) {
				sex = leaguer.getSex();
			}
	
			if (sex == 1) {
				sexImage.setBackgroundResource(R.drawable.icon_boy);
			} else {
				sexImage.setBackgroundResource(R.drawable.icon_girl);
			}
	
			phoneText.setText(leaguer.getMobile());
	
			if (leaguer.getBirthDay() != null) {
				// Birthday, creation date and card end dates are all cut to their first ten
				// characters, which the server value must have.
				birthdayText.setText(leaguer.getBirthDay().substring(0, 10));
			}
	
	
			int currentYear = Calendar.getInstance().get(Calendar.YEAR);//系统年份
			if (leaguer.getBirthDay() != null) {
				birthYear=Integer.parseInt(leaguer.getBirthDay().substring(0, 4));//会员生日年份
				String birthday=leaguer.getBirthDay();
				// Age is the current year minus the birth year from the first four characters,
				// ignoring month and day. It therefore goes up at the start of the year rather
				// than on the birthday.
				String ages = String.valueOf(currentYear-this.birthYear);
				ageText.setText(ages+"岁");
			}else{
				 ageText.setText("");
			}
			dealTimeText.setText(leaguer.getCreateDate().substring(0, 10));
			
			String cardConTimes = String.valueOf(leaguer.getCardConTimes());
			consumptionCount.setText(leaguer.getServiceConTimes() + "次");
			
			// The same "null" string test as for the card balance shows a missing amount as zero.
			if (String.valueOf(leaguer.getServiceConCount()).equals("null")) {
				expenseAmount.setText("￥0.00");
			} else {
				expenseAmount.setText("￥"
						+ DataUtils.formatTwoDecimals(leaguer.getServiceConCount())+"元");
			}
	
			// Null counts are treated as absent. Both null gives "0次", one present shows that one,
			// and both present are parsed and summed, so 2 and 3 give "5次".
			if ((leaguer.getServiceCreditingTimes()==null) && (leaguer.getServiceCreditTimes()==null)) {
	
				signCount.setText("0次");
	
			} else if ((leaguer.getServiceCreditingTimes() != null)
					&& (leaguer.getServiceCreditTimes()==null)) {
	
				signCount.setText(leaguer.getServiceCreditingTimes() + "次");
	
			} else if ((leaguer.getServiceCreditingTimes()==null)
					&& (leaguer.getServiceCreditTimes() != null)) {
				signCount.setText(leaguer.getServiceCreditTimes() + "次");
			} else {
				signCount.setText(String.valueOf(Integer.parseInt(String
						.valueOf(leaguer.getServiceCreditingTimes()))
						+ Integer.parseInt(String.valueOf(leaguer
								.getServiceCreditTimes()))) + "次");
			}
			
			if (String.valueOf(leaguer.getServiceCreditingCount()).equals("null")) {
				arrears.setText("￥0.00");
			} else {
				// Arrears use one decimal place, while the other amounts use two.
				arrears.setText("￥"
						+ DataUtils.formatOneDecimal(leaguer.getServiceCreditingCount()));
			}
			
			// The card list is iterated without a null check, so the record must carry a list.
			// Views are appended to detailsView, which this method does not clear.
			cardRecords = leaguer.getReCardRecordEx();
		
			Log.i("reCardRecordEx", "" + cardRecords);
			for (int i = 0; i < cardRecords.size(); i++) {
	            this.addCardView(cardRecords,i);
	        }
		
		}

	  /**
	     * 修改会员信息
	     *
	     * @param type 1 姓名, 2 生日, 其他 手机号
	     */
	    private void updateLeaguer(int type) {
	        LeaguerBean leaguerBean = new LeaguerBean();
	        leaguerBean.setId(leaguer.getId());
	        leaguerBean.setShopId(prefs.getString("shopId", null));
	        if (type == 1) {
	            leaguerBean.setName(nameText.getText().toString());
	        } else if (type == 2){
	            leaguerBean.setBirthDay(birthdayText.getText().toString());
	        }else{
	        	leaguerBean.setMobile(phoneText.getText().toString());
	        }
	        List<LeaguerBean> leaguers = new ArrayList<LeaguerBean>();
	        leaguers.add(leaguerBean);
	        reqLeaguer = new ReqLeaguer();
	        reqLeaguer.setLeaguers(leaguers);
	        RequestHelper.addRawBodyRequest(BeautyApplication.getInstance().getRequestQueue(), "https://desktop.salon.example/leaguer/member/update", new MemberUpdateResponseListener(this), new MemberUpdateErrorListener(this), gson.toJson(reqLeaguer), "application/json");
	    }

	@Override
	protected void initView() {
		
	}

	@Override
	protected void init() {
		setContentView(R.layout.member_details);
		 // The bean must be read before loadLeaguer, which needs its id. setContentView must come
		 // before any findViewById.
		 leaguer = (LeaguerExBean) getIntent().getSerializableExtra("bean");

		 setTitleBar("会员详情");
		 logoutToLogin();
		 
		 gson = new com.google.gson.Gson();
		 loadLeaguer();
		
	}


}
