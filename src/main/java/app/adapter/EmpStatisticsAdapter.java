/*
 * Ranks employees by sales in a list. Each row shows the rank, the name, the sum formatted to one
 * decimal and a HistogramView bar scaled against maxValue. List order is the ranking: position 0
 * shows as NO.1 in the first colour, positions 1 and 2 get their own colours, and every later row
 * shares one. The summaries list is held by reference and a null list reads as zero rows.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.statistics.EmpSalesExSummary;

import com.rentelor.beautyorder.R;
import com.style.histogram.HistogramView;

import java.util.List;

import app.util.DataUtils;

public class EmpStatisticsAdapter extends BaseAdapter {
	private static String tag = "EmpStatisticsAdapter";
	private Context context;
	private List<EmpSalesExSummary> summaries;
	private LayoutInflater inflater;
	private int layoutId;
	/**
	 * Bar length is sumCount divided by this value; the constructor always replaces the 100.0
	 * start value with the caller's figure.
	 */
	private Double maxValue = 100.0;
	private int firstRankColor = Color.parseColor("#F3DC02");
	private int secondRankColor = Color.parseColor("#DB922B");
	private int thirdRankColor = Color.parseColor("#2CADC3");
	private int otherRankColor = Color.parseColor("#677BB0");
	
	public EmpStatisticsAdapter(Context context,
			List<EmpSalesExSummary> summaries,Double maxValue) {

		this.context = context;
		this.summaries = summaries;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.maxValue = maxValue;
		layoutId = R.layout.item_report_emp_detail;
	}

	@Override
	public int getCount() {
		return summaries == null ? 0 : summaries.size();
	}

	@Override
	public Object getItem(int position) {
		return summaries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused, so the holder only
		// groups the lookups and is not kept in a tag.
		convertView = inflater.inflate(layoutId, null);

		EmpStatisticsViewHolder holder = new EmpStatisticsViewHolder();
		holder.rankText = (TextView) convertView.findViewById(R.id.tv_rank);
		holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
		holder.valueText = (TextView) convertView.findViewById(R.id.tv_value);
		holder.rankLayout = (LinearLayout) convertView.findViewById(R.id.ll_rank);
		holder.histogram = (HistogramView)convertView.findViewById(R.id.histogram_emp);
		EmpSalesExSummary emp = summaries.get(position);

		if (emp != null) {
			if(position == 0)
				holder.histogram.setRateBackgroundColor(firstRankColor);
			else if(position == 1)
				holder.histogram.setRateBackgroundColor(secondRankColor);
			else if(position == 2)
				holder.histogram.setRateBackgroundColor(thirdRankColor);
			else
				holder.histogram.setRateBackgroundColor(otherRankColor);
			
			holder.histogram.setAnim(true);
			holder.histogram.setAnimRate(4);
			holder.rankText.setText("NO." + (position + 1));
			holder.nameText.setText(emp.getEmpName());
			holder.valueText.setText("\uffe5" + DataUtils.formatOneDecimal(emp.getSumCount()));
			// A sum of 50 with maxValue 200 gives a progress of 0.25; a sum equal to maxValue
			// gives 1.0.
			holder.histogram.setProgress(emp.getSumCount() / maxValue);
		}

		return convertView;
	}

	public List<EmpSalesExSummary> getSummaries() {
		return summaries;
	}

	/**
	 * Replaces the reference only; notifyDataSetChanged must follow for rows to redraw.
	 */
	public void setSummaries(List<EmpSalesExSummary> summaries) {
		this.summaries = summaries;
	}
	
	public Double getMaxValue() {
		return maxValue;
	}

	/**
	 * Takes effect for bars drawn by later getView calls.
	 */
	public void setMaxValue(Double maxValue) {
		this.maxValue = maxValue;
	}

	private final class EmpStatisticsViewHolder {
		public TextView rankText;
		public TextView nameText;
		public HistogramView histogram;
		public TextView valueText;
		public LinearLayout rankLayout;
	}
}
