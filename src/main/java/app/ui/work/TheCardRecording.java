/*
 * Lists card-opening records in three swipeable tabs, each an OpenCardFragment created with -1, 0
 * or 1. onCreate clears the static search fields and then builds the fragments, the views and the
 * listeners in that order. The search link starts QuickSearchActivity with type "openCard" and
 * request 100. A 1001 result stores the three returned values, shows the close button and reloads
 * the visible tab. The close button clears the values and has that tab request page 1 again.
 */
package app.ui.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.adapter.Student_Crad_FragAdapter;
import app.ui.fragment.OpenCardFragment;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 办卡记录
 */
public class TheCardRecording extends FragmentActivity implements
		View.OnClickListener {

	List<OpenCardFragment> fragments;
	/**
	 * There is one title per fragment; radio button id i and pager index i both refer to
	 * TAB_TITLES[i].
	 */
	private static final String[] TAB_TITLES={"全部","办卡成功","签单挂账"};

	private LinearLayout returnLayout,openSearchLayout;
	
	private LayoutInflater inflater;
	private int tabWidth;
	
	Student_Crad_FragAdapter pagerAdapter;
	public FragmentManager fragmentManager;

	ViewPager viewPager;
	ImageView cursorImage;
	RadioGroup tabGroup;
	int selectedTab=0;
	int pendingTab=0;

	/**
	 * These are static, so they outlive a single instance; onCreate and the close button reset
	 * them to empty strings.
	 */
	public static String searchKeyword="";
	public static String beginTime="";
	public static String overTime="";
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_the_card_recording);
		searchKeyword="";
		beginTime="";
		overTime="";

		initFragments();
		initViews();
		initListeners();
	}
	private void initFragments() {
		fragments = new ArrayList<OpenCardFragment>();
		// Order matters: the fragment at index i is page i and tab id i.
		fragments.add(OpenCardFragment.newInstance(-1));
		fragments.add(OpenCardFragment.newInstance(0));
		fragments.add(OpenCardFragment.newInstance(1));
	}
	
	private void initViews() {
		openSearchLayout=(LinearLayout) findViewById(R.id.card_Open_sousuo);
		returnLayout=(LinearLayout) findViewById(R.id.ll_return);
		fragmentManager = getSupportFragmentManager();

		inflater = LayoutInflater.from(this);
		
		viewPager = (ViewPager) findViewById(R.id.pager);

		// The close button is wired here, so initViews must run before the button can be used.
		findViewById(R.id.btn_close).setOnClickListener(this);
		 cursorImage=(ImageView)findViewById(R.id.student_infomation_cursor);
		 tabGroup=(RadioGroup)findViewById(R.id.student_infomation_rg);

		pagerAdapter = new Student_Crad_FragAdapter(getSupportFragmentManager(),fragments);
		viewPager.setAdapter(pagerAdapter);
		// Keeps one page on each side of the current page alive in addition to the visible one.
		viewPager.setOffscreenPageLimit(1);


		// 设置游标宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each tab gets a third of the screen width, e.g. 1080 px gives 360 px, with any remainder
		// dropped.
		tabWidth = dm.widthPixels / 3;
		// This must follow the tabWidth assignment, because each button is sized from it.
		initTabs();
		android.view.ViewGroup.LayoutParams para = cursorImage.getLayoutParams();

		 para.width= tabWidth;

		cursorImage.setLayoutParams(para);



		viewPager.setOnPageChangeListener(new RecordPageListener(this));
		tabGroup.setOnCheckedChangeListener(new RecordCheckedListener(this));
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
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.the_card_recording, menu);
		return true;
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
			 fragments.get(viewPager.getCurrentItem()).pageIndex=1;
			 // Resets paging on the visible tab only and requests with its "creditsign" argument,
			 // or 0 if that argument is missing; the other tabs keep their data.
			 fragments.get(viewPager.getCurrentItem()).requestRecords(fragments.get(viewPager.getCurrentItem()).getArguments().getInt("creditsign",0));
			 // The button is hidden until a new search result shows it again.
			 findViewById(R.id.btn_close).setVisibility(View.GONE);
			break;
		case R.id.card_Open_sousuo:
			Intent intent=new Intent();
			intent.setClass(TheCardRecording.this, QuickSearchActivity.class);
			intent.putExtra("type", "openCard");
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
				// no 1001, so the filters stay as they were.
				if(resultCode==1001){
					searchKeyword=data.getStringExtra("searchinfo");
					beginTime=data.getStringExtra("begaintime");
					overTime=data.getStringExtra("overtime");
					findViewById(R.id.btn_close).setVisibility(View.VISIBLE);
					// Only the visible tab reloads with the new filters.
					fragments.get(viewPager.getCurrentItem()).reload();
				}
			break;

		default:
			break;
		}
	}
}
