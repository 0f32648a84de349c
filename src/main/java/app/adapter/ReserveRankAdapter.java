/*
 * Ranks employees by reservations, with one row per employee showing a rank number, name, job
 * title, seven reservation counts and a pie chart of how those reservations ended. setData
 * replaces the list and appendData extends it, and both refresh the view. getView reuses rows
 * through a ViewHolder and rebuilds the chart on every bind. It colors the first three rank
 * numbers red, orange and yellow and the rest gray. Chart slices follow the order of statusNames,
 * so the labels and the ratios must stay aligned.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bean.ReserveRankEmp;
import app.util.DataUtils;
import app.util.StringUtil;
import app.view.PieChartView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class ReserveRankAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<ReserveRankEmp> reserveEmps;
	private int layoutRes;
	/**
	 * Rank colors for positions 0, 1 and 2; colorGray is used for every later row.
	 */
	private int colorRed = Color.parseColor("#e0404c");
	private int colorOrange = Color.parseColor("#ef843c");
	private int colorYellow = Color.parseColor("#dab300");
	private int colorGray = Color.parseColor("#353535");

	/**
	 * Slice labels passed to PieChartView, in the same order the ratios are added in getView.
	 */
	private List<String> statusNames;
	private int defaultType = 1;
	/**
	 * Multiplier that turns a share of the total into a percentage.
	 */
	private int percentScale = 100;
	
	public ReserveRankAdapter(Context context, int layoutRes) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.reserveEmps = new ArrayList<ReserveRankEmp>();
		this.layoutRes = layoutRes;
		statusNames = new ArrayList<String>();
		statusNames.add("完成预约");
		statusNames.add("未接预约");
		statusNames.add("已接受预约");
		statusNames.add("已取消预约");
		statusNames.add("爽约");
		statusNames.add("超时未处理");
	}

	@Override
	public int getCount() {
		return reserveEmps == null ? 0 : reserveEmps.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 加载更多
	 */
	public void appendData(List<ReserveRankEmp> items) {
		// items must not be null, because addAll on null throws.
		reserveEmps.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * 加载初始数据
	 */
	public void setData(List<ReserveRankEmp> items) {
		// Clearing first makes sure earlier pages do not stay in front of the new data, and the
		// single refresh happens inside appendData.
		reserveEmps.clear();
		appendData(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(layoutRes, null);
			holder.noPre = (TextView) convertView.findViewById(R.id.tv_no_pre);
			holder.no = (TextView) convertView.findViewById(R.id.tv_no);
			holder.empNo = (TextView) convertView.findViewById(R.id.tv_emp_no);
			holder.jobTitle = (TextView) convertView
					.findViewById(R.id.tv_job_title);

			holder.cntTotal = (TextView) convertView
					.findViewById(R.id.tv_cnt_total);
			holder.cntFinished = (TextView) convertView
					.findViewById(R.id.tv_cnt_finished);
			holder.cntUnfinished = (TextView) convertView
					.findViewById(R.id.tv_cnt_unfinished);
			holder.cntAccepted = (TextView) convertView
					.findViewById(R.id.tv_cnt_accepted);
			holder.cntCancel = (TextView) convertView
					.findViewById(R.id.tv_cnt_cancel);
			holder.cntBreak = (TextView) convertView
					.findViewById(R.id.tv_cnt_break);
			holder.cntTimeout = (TextView) convertView
					.findViewById(R.id.tv_cnt_timeout);

			holder.chartContainer = (LinearLayout) convertView
					.findViewById(R.id.ll_chart_container);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ReserveRankEmp reserveEmp = reserveEmps.get(position);
		// When the entry is null, only the rank number and its colors below are updated.
		if (reserveEmp != null) {
			// 真实姓名，为空时使用名称
			String empNo = StringUtil.toText(reserveEmp.getRealName());
			if (DataUtils.isEmpty(empNo)) {
				empNo = StringUtil.toText(reserveEmp.getName());
			}

			// 展现饼图
			if (holder.chartContainer.getChildCount() > 0) {
				holder.chartContainer.removeAllViews();
			}
			List<Double> ratios = new ArrayList<Double>();

			// Ratios are computed only when there are reservations, which avoids dividing by zero;
			// with none, the container stays empty. Each ratio is a status count divided by the
			// total and multiplied by 100, so 5 completed out of 20 gives 25.0.
			if (reserveEmp.getReservedCnt() > 0) {
				// The Integer counts are unboxed with intValue, so a null count throws here.
				ratios.add(1.0
						* reserveEmp.getCompleteCnt().intValue()
						/ Double.valueOf(reserveEmp.getReservedCnt())
								.doubleValue() * percentScale);
				ratios.add(1.0 * reserveEmp.getWaitCnt()
						/ Double.valueOf(reserveEmp.getReservedCnt())
								.doubleValue() * percentScale);
				ratios.add(1.0 * reserveEmp.getAcceptedCnt()
						/ Double.valueOf(reserveEmp.getReservedCnt())
								.doubleValue() * percentScale);
				ratios.add(1.0 * reserveEmp.getCancelCnt().intValue()
						/ Double.valueOf(reserveEmp.getReservedCnt())
								.doubleValue() * percentScale);
				ratios.add(1.0 * reserveEmp.getPromisesBreakCnt().intValue()
						/ Double.valueOf(reserveEmp.getReservedCnt())
								.doubleValue() * percentScale);
				ratios.add(1.0 * reserveEmp.getOverdueCnt().intValue()
						/ Double.valueOf(reserveEmp.getReservedCnt())
								.doubleValue() * percentScale);

				// Six ratios in the order of statusNames, drawn with defaultType 1.
				PieChartView chart = new PieChartView(context, statusNames,
						ratios, defaultType);

				holder.chartContainer.addView(wrapCentered(chart));
			}

			// Shows the chosen name and the employee id separated by one space.
			holder.empNo.setText(empNo + " " + StringUtil.toText(reserveEmp.getEmpId()));
			if (reserveEmp.getProfession() != null) {
				holder.jobTitle.setText(StringUtil.toText(reserveEmp.getProfession().getName()));
			} else {
				// Set explicitly, so a recycled row does not keep the previous employee's title.
				holder.jobTitle.setText("");
			}
			holder.cntTotal.setText(DataUtils.integerToString(Integer.valueOf(reserveEmp
					.getReservedCnt())));
			holder.cntFinished.setText(DataUtils.integerToString(reserveEmp
					.getCompleteCnt()));
			holder.cntUnfinished.setText(DataUtils.integerToString(Integer.valueOf(reserveEmp
					.getWaitCnt())));
			holder.cntAccepted.setText(DataUtils.integerToString(Integer.valueOf(reserveEmp
					.getAcceptedCnt())));
			holder.cntCancel.setText(DataUtils.integerToString(reserveEmp
					.getCancelCnt()));
			holder.cntBreak.setText(DataUtils.integerToString(reserveEmp
					.getPromisesBreakCnt()));
			holder.cntTimeout.setText(DataUtils.integerToString(reserveEmp
					.getOverdueCnt()));
		}

		// Both views are colored in every branch because rows are recycled across positions.
		if (position == 0) {
			holder.noPre.setTextColor(colorRed);
			holder.no.setTextColor(colorRed);
		} else if (position == 1) {
			holder.noPre.setTextColor(colorOrange);
			holder.no.setTextColor(colorOrange);
		} else if (position == 2) {
			holder.noPre.setTextColor(colorYellow);
			holder.no.setTextColor(colorYellow);
		} else {
			holder.noPre.setTextColor(colorGray);
			holder.no.setTextColor(colorGray);
		}

		// The pre-increment gives the 1-based rank, so position 0 is shown as 1.
		holder.no.setText("" + ++position);

		return convertView;
	}

	/**
	 * 包装与父控件居中的元素
	 */
	private View wrapCentered(View view) {
		// The view is given the full screen width and height, centered inside a new
		// RelativeLayout, and that wrapper is what gets added to the row.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int wrapperWidth = 1 * dm.widthPixels;
		int wrapperHeight = 1 * dm.heightPixels;
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				wrapperWidth, wrapperHeight);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);

		RelativeLayout wrapper = new RelativeLayout(context);
		wrapper.addView(view, rlp);

		return wrapper;
	}

	/**
	 * 页面holder元素
	 * 
	 */
	private final class ViewHolder {
		TextView noPre;
		TextView no;
		// 员工编号
		TextView empNo;
		// 职务
		TextView jobTitle;
		// 总预约次数
		TextView cntTotal;
		// 已完成预约次数
		TextView cntFinished;
		// 未接预约次数
		TextView cntUnfinished;
		// 已接受预约次数
		TextView cntAccepted;
		// 已取消预约次数
		TextView cntCancel;
		// 爽约次数
		TextView cntBreak;
		// 超时未处理预约次数
		TextView cntTimeout;

		LinearLayout chartContainer;
	}

}
