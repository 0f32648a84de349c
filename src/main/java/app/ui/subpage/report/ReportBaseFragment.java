/*
 * Base for report fragments that keeps a selected date string and a date type (0 for a single day,
 * 1 for a month) for subclasses to use when they load data. setDate stores a new selection, turns
 * a month value into the first day of that month, and can trigger loadData at once.
 */
package app.ui.subpage.report;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import app.ui.BaseFragment;
import app.util.DateUtil;

public abstract class ReportBaseFragment extends BaseFragment implements OnClickListener{

	/**
	 * Starts as today in yyyy-MM-dd form, so a fragment has a usable date before any selection
	 * arrives.
	 */
	protected String date = DateUtil.getCurrentDate("yyyy-MM-dd");
	protected int dateType = 0;
	
	@Override
	protected void initView(LayoutInflater inflater) {
		
	}
	@Override
	protected void init() {
	}
	@Override
	public void onClick(View v) {
		}
	
	protected abstract void loadData();
	
	protected View wrapInCenteredLayout(View v){
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The wrapper takes the full screen size in pixels, not the size of the parent container.
		int width = 1 * dm.widthPixels;
		int height = 1 * dm.heightPixels;

		RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(width,height);
		vlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		RelativeLayout l = new RelativeLayout(getActivity());
		l.addView(v, vlp);
		return l;
	}
	
	/**
	 * For type 1 the incoming value is expected as yyyy-MM, which becomes yyyy-MM-01. For any
	 * other type the old date is kept, but the new type is still stored.
	 */
	public void setDate(String date, int dateType, boolean loadNow){
		this.dateType = dateType;
		if(dateType == 0){
			this.date = date;
		}else if(dateType == 1){
			// month view: start from the first day of the month
			this.date = date + "-01";
		}
		if(loadNow) loadData();
	}
}
