/*
 * Lists recharge card records in three swipeable tabs, each a RechargeFragment created with -1, 0
 * or 1. onCreate clears the static search fields, then builds the fragments, the views and the
 * listeners in that order, because the pager adapter needs the fragment list. The search link
 * starts QuickSearchActivity with type "chongzhiCard" and request 100. A 1001 result fills the
 * static fields, shows the close button and reloads the visible tab; the close button clears the
 * fields again and reloads that tab from page 1.
 */
package app.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.adapter.RechargeableCardAdapter;
import app.ui.fragment.RechargeFragment;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值卡列表
 */
public class RechargeCardList extends FragmentActivity implements View.OnClickListener {

	public List<RechargeFragment> fragments;
	/**
	 * There is one title per fragment, and the radio button ids 0 to 2 built from these titles
	 * equal the pager indices.
	 */
	private static final String[] TAB_TITLES={"全部","充值成功","签单挂账"};
	

	private LinearLayout openSearchLayout,returnLayout;
	
	private LayoutInflater inflater;
	private int tabWidth;
	
	/**
	 * These are static, so they outlive a single instance; onCreate and the close button reset
	 * them to empty strings.
	 */
	public static String searchKeyword="";
	public static String beginTime="";
	public static String overTime="";
	public FragmentManager fragmentManager;

	
	RechargeableCardAdapter pagerAdapter;


	ViewPager viewPager;

	ImageView cursorImage;
	RadioGroup tabGroup;
	int selectedTab=0;
	int pendingTab=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_card_list);
		findViewById(R.id.btn_close).setOnClickListener(this);
		searchKeyword="";
		beginTime="";
		overTime="";
		initFragments();
		initViews();
		initListeners();
	}
	
	private void initFragments() {
		fragments = new ArrayList<RechargeFragment>();
		// Order matters: the fragment at index i is page i, under tab id i and TAB_TITLES[i].
		fragments.add(RechargeFragment.newInstance(-1));
		fragments.add(RechargeFragment.newInstance(0));
		fragments.add(RechargeFragment.newInstance(1));
	}
	


	private ListView listView;
	private void initViews() {
		openSearchLayout=(LinearLayout) findViewById(R.id.card_Open_sousuo);
		returnLayout=(LinearLayout) findViewById(R.id.ll_return);

		fragmentManager = getSupportFragmentManager();
		
		inflater = LayoutInflater.from(this);
		
		viewPager = (ViewPager) findViewById(R.id.pager);
		
		 cursorImage=(ImageView)findViewById(R.id.student_infomation_cursor);
		 tabGroup=(RadioGroup)findViewById(R.id.student_infomation_rg);

		pagerAdapter = new RechargeableCardAdapter(getSupportFragmentManager(),fragments);
		viewPager.setAdapter(pagerAdapter);


		// 设置游标宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each tab gets a third of the screen width, e.g. 1080 px gives 360 px. Integer division
		// drops the remainder, so 1081 px also gives 360 px.
		tabWidth = dm.widthPixels / 3;
		// This must run after tabWidth is set, because each button is sized from it.
		initTabs();
		android.view.ViewGroup.LayoutParams para = cursorImage.getLayoutParams();

		 // The cursor under the tabs is as wide as one tab.
		 para.width= tabWidth;

		cursorImage.setLayoutParams(para);



		viewPager.setOnPageChangeListener(new RechargeCardPageListener(this));
		tabGroup.setOnCheckedChangeListener(new RechargeCardCheckedListener(this));
	}
	
	private void initListeners() {
		returnLayout.setOnClickListener(this);
		openSearchLayout.setOnClickListener(this);
	}

/////////初始化上面的tab
	public void initTabs() {
		// Clearing first means a repeated call rebuilds exactly three buttons instead of adding
		// more.
		tabGroup.removeAllViews();
		for (int i = 0; i < TAB_TITLES.length; i++) {
			RadioButton radiobutton  = (RadioButton) inflater.inflate(R.layout.radiobutton, null);
			radiobutton.setId(i);
			radiobutton.setText(TAB_TITLES[i]);
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(tabWidth,ViewGroup.LayoutParams.MATCH_PARENT);
			radiobutton.setLayoutParams(param);
			// An alpha of 10 out of 255 leaves the button background nearly transparent.
			radiobutton.getBackground().setAlpha(10);  
			tabGroup.addView(radiobutton);
		}
		// Starts on the first tab, whose id 0 matches page 0.
		tabGroup.check(0);
	}
	

	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			onBackPressed();
			break;
		case R.id.btn_close:
			searchKeyword="";
			beginTime="";
			overTime="";
			// Resets paging on the visible page only and reloads it with its "creditSign"
			// argument, or 0 if that argument is missing. The other pages keep their data.
			fragments.get(viewPager.getCurrentItem()).pageIndex=1;
			fragments.get(viewPager.getCurrentItem()).loadRecords(fragments.get(viewPager.getCurrentItem()).getArguments().getInt("creditSign", 0));
			findViewById(R.id.btn_close).setVisibility(View.GONE);
			break;
			
		case R.id.card_Open_sousuo:
			Intent intent=new Intent();
			intent.setClass(RechargeCardList.this, QuickSearchActivity.class);
			intent.putExtra("type", "chongzhiCard");
			// Request code 100 is the one onActivityResult handles.
			startActivityForResult(intent, 100);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A tab's own request (a repayment) goes back to that tab, which reloads.
		super.onActivityResult(requestCode, resultCode, data);
		getSupportFragmentManager().findFragmentByTag("android:switcher:"+R.id.pager+":"+viewPager.getCurrentItem());
		switch (requestCode) {
		case 100:
				// Only a 1001 result applies a search. Leaving the search screen with back returns
				// no 1001, so the current filters stay as they were.
				if(resultCode==1001){
					searchKeyword=data.getStringExtra("searchinfo");
					beginTime=data.getStringExtra("begaintime");
					overTime=data.getStringExtra("overtime");
					findViewById(R.id.btn_close).setVisibility(View.VISIBLE);
					// Only the visible tab reloads with the new filters; the other tabs keep what
					// they already loaded.
					fragments.get(viewPager.getCurrentItem()).reload();
				}
			break;

		default:
			break;
		}
	}
	
}
