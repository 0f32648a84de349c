/*
 * Shows a column of seven CalendarView items, one for each day from three days before today to
 * three days after, and opens SubscribeParticularsActivity for a selected day. initView inflates
 * the layout and calls loadCounts. loadCounts sends an authenticated GET for the shop's monthly
 * reserve counts, and SubscribeDateResponseListener and SubscribeDateErrorListener get this
 * fragment. addDateViews passes trends as it stands to each view, then posts a delayed scroll
 * runnable.
 */
package app.ui.subpage.report;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.bean.ReserveTrend;
import app.ui.BaseFragment;
import app.ui.subpage.SubscribeParticularsActivity;
import app.util.DataUtils;
import app.util.DateUtil;
import app.util.RequestHelper;
import app.view.CalendarView;

import com.rentelor.beautyorder.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeDateAnalysisFragment extends BaseFragment implements View.OnClickListener, CalendarView.OnDaySelectListener{

	LinearLayout container;
	ScrollView scrollView;
	
	/**
	 * Reassigned for each date in addDateViews, so after the loop it refers only to the last view
	 * added.
	 */
	CalendarView dayView;


	SimpleDateFormat dateFormat;
	protected List<ReserveTrend> trends;

	
	@Override
	protected void initView(LayoutInflater inflater) {

		rootView = inflater.inflate(R.layout.fragment_subscribe_date_analysis,
				null);
		
		// Matches the pattern buildDateList uses, so the strings it builds parse back with this
		// format.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		container = (LinearLayout) rootView.findViewById(R.id.ll);
		scrollView = (ScrollView) rootView.findViewById(R.id.sv_subscribe_date);

		loadCounts();
	}

	final void addDateViews() {
		List<String> dates = buildDateList();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < dates.size(); i++) {
			Log.d("aa", "date " + i + " = " + dates.get(i));
			
			dayView = new CalendarView(getActivity());
			dayView.setLayoutParams(params);
			dayView.setOnDaySelectListener(this);
			Date date = null;
			// A ParseException is only printed and leaves date null, and that null is then passed
			// to setTheDay.
			try {
				date = dateFormat.parse(dates.get(i));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			dayView.setDateList(trends);
			dayView.setTheDay(date);

			container.addView(dayView);
		}
		// Posts ScrollToTopRunnable on the inherited handler after 500 ms.
		handler.postDelayed(new ScrollToTopRunnable(this), 500);
	}

	public List<String> buildDateList() {
		String today = DateUtil.getCurrentDate("yyyy-MM-dd");
		List<String> dates = new ArrayList<String>();
		// i from -3 to 3 gives seven dates in order, with today in the middle at index 3.
		for (int i = -3; i <= 3; i++) {
			dates.add(DateUtil.addDays(today, "yyyy-MM-dd", i));
		}
		return dates;
	}

	private void loadCounts() {
		
		showLoading();

		// params stays empty because the shop id goes into the URL path through DataUtils.format.
		Map<String, String> params = new HashMap<String, String>();
		String url = DataUtils.format(
				"http://api.booking.example/reserve/%s/month/count/get",
				prefs.getString("shopId", ""));

		Log.d("main", "url " + url);
		Log.d("main", "参数" + params.toString());

		RequestHelper.addAuthenticatedGetDefault(url,
				new SubscribeDateResponseListener(this),
				new SubscribeDateErrorListener(this), params);
	}


	@Override
	protected void init() {
	}

	@Override
	public void onDaySelected(View view, String date) {
		// The chosen date string and flg 0 are passed as extras.
		startActivity(new Intent(getActivity(), SubscribeParticularsActivity.class)
		.putExtra("date", date)
		.putExtra("flg", 0));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

}
