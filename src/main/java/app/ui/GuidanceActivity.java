/*
 * Shows a three-page swipeable introduction with a row of dot indicators that follow the current
 * page. The boolean "interior" intent extra picks one of two drawable sets and item layouts. It
 * also decides whether the action row is shown. onCreate fills the page list first, then adds one
 * dot per page, and only then attaches the adapter and page listener, because the adapter reads
 * that list and the listener reads the dot row.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends Activity {

	private int[] backgroundIds;
	private int[] texIds;
	private int[] contextIds;
	private ViewPager viewPager;
	private List<View> guideViews;
	private LinearLayout indicatorLayout;
	SharedPreferences prefs=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guidance);
		indicatorLayout = (LinearLayout) findViewById(R.id.home_select_indicator);
		prefs = getSharedPreferences("toload", MODE_PRIVATE);
		boolean interiorFlag = getIntent().getBooleanExtra("interior", false);
		// Without the extra (default false) the action row is made visible; with it the row is
		// hidden and the indicator row loses its padding.
		if (!interiorFlag) {
			findViewById(R.id.ll_action).setVisibility(View.VISIBLE);

			backgroundIds = new int[] { R.drawable.img_guide_1,
					R.drawable.img_guide_2, R.drawable.img_guide_3 };
			texIds = new int[] { R.drawable.img_guide_tex1,
					R.drawable.img_guide_tex2, R.drawable.img_guide_tex3 };
			contextIds = new int[] { R.drawable.img_guide_im1,
					R.drawable.img_guide_im2, R.drawable.img_guide_im3 };
		}
		else {
			findViewById(R.id.ll_action).setVisibility(View.GONE);
			findViewById(R.id.home_select_indicator).setPadding(0, 0, 0, 0);

			backgroundIds = new int[] { R.drawable.img_guide_or_1,
					R.drawable.img_guide_or_2, R.drawable.img_guide_or_3 };
			texIds = new int[] { R.drawable.img_guide_or_tex1,
					R.drawable.img_guide_or_tex2, R.drawable.img_guide_or_tex3 };
			contextIds = new int[] { R.drawable.img_guide_or_im1,
					R.drawable.img_guide_or_im2, R.drawable.img_guide_or_im3 };
		}

		guideViews = new ArrayList<View>();
		// Each page is a freshly inflated item whose background, tex and context images all come
		// from the same index of the three arrays.
		View guideView1 = createGuideView();
		guideView1.setBackgroundResource(backgroundIds[0]);
		((ImageView) guideView1.findViewById(R.id.guard_tex))
				.setImageResource(texIds[0]);
		((ImageView) guideView1.findViewById(R.id.guard_context))
				.setImageResource(contextIds[0]);
		guideViews.add(guideView1);

		View guideView2 = createGuideView();
		guideView2.setBackgroundResource(backgroundIds[1]);
		((ImageView) guideView2.findViewById(R.id.guard_tex))
				.setImageResource(texIds[1]);
		((ImageView) guideView2.findViewById(R.id.guard_context))
				.setImageResource(contextIds[1]);
		guideViews.add(guideView2);

		View guideView3 = createGuideView();
		guideView3.setBackgroundResource(backgroundIds[2]);
		((ImageView) guideView3.findViewById(R.id.guard_tex))
				.setImageResource(texIds[2]);
		((ImageView) guideView3.findViewById(R.id.guard_context))
				.setImageResource(contextIds[2]);
		guideViews.add(guideView3);

		Button enter = (Button) findViewById(R.id.btnEnter);
		Button btnRegister = (Button) findViewById(R.id.btn_register);

		enter.setOnClickListener(new GuidanceLoginClickListener(this));
		btnRegister.setOnClickListener(new GuidanceRegisterClickListener(this));
		// Must run after all three pages are in guideViews, since it adds one dot per page. It
		// must also run before IndicatorPageListener is built, because that constructor enables
		// dot 0 and would otherwise find no child.
		addIndicators();

		GuidancePagerAdapter pagerAdapter = new GuidancePagerAdapter();
		viewPager = (ViewPager) findViewById(R.id.guides);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new IndicatorPageListener(0));
	}

	/**
	 * The prebuilt page views are themselves the page objects, which is why isViewFromObject
	 * compares by identity.
	 */
	class GuidancePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return guideViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			// Only detaches the view; it stays in guideViews, so instantiateItem can add the same
			// instance back later.
			container.removeView(guideViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(guideViews.get(position));
			return guideViews.get(position);
		}
	}

	/**
	 * Enables the dot of the selected page and disables the one remembered in currentPosition. For
	 * example, going from page 0 to page 2 enables dot 2, disables dot 0 and stores 2.
	 */
	class IndicatorPageListener implements ViewPager.OnPageChangeListener {
		int currentPosition = 0;

		/**
		 * The argument is the index of the dot enabled at start; currentPosition starts at 0,
		 * matching the 0 that onCreate passes.
		 */
		public IndicatorPageListener(int foregroundImageId) {
			indicatorLayout.getChildAt(foregroundImageId).setEnabled(true);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			indicatorLayout.getChildAt(position).setEnabled(true);
			indicatorLayout.getChildAt(currentPosition).setEnabled(false);
			currentPosition = position;

		}

	}
	
	/**
	 * Reads the "interior" extra again, as onCreate does, to choose between the two item layouts;
	 * inflating with a null parent leaves the view unattached until the pager adds it.
	 */
	private View createGuideView(){
		boolean interiorFlag = getIntent().getBooleanExtra("interior", false);
		if (!interiorFlag){
			return LayoutInflater.from(this).inflate(R.layout.guidance_item,
					null);
		}
		else{
			return LayoutInflater.from(this).inflate(R.layout.guidance_item1,
					null);
		}
	}

	/**
	 * Adds one disabled 20 by 20 pixel dot with a 10 pixel left margin per page, so three pages
	 * give three dots; the page listener enables the current one.
	 */
	private void addIndicators() {
		for (int i = 0; i < guideViews.size(); i++) {
			View view = new View(this);
			view.setBackgroundResource(R.drawable.point_background);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
			params.leftMargin = 10;
			view.setLayoutParams(params);
			view.setEnabled(false);
			indicatorLayout.addView(view);
		}
	}

}
