/*
 * Turns generated time slots into grid cells, showing the afternoon list when shift is 2 and the
 * morning list otherwise. buildSlots fills both lists from DateUtil.buildTimeSlots using
 * intervalMinutes, and getView styles each cell by whether its slot is in selectedSlots and
 * whether it equals selected. The setters only store values: a new interval takes effect after
 * buildSlots runs again, and none of them redraws the list, so callers refresh the view
 * themselves.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtil;
import app.util.StringUtil;

import com.rentelor.beautyorder.R;

import java.util.List;

public class IntervalTimeSlotAdapter extends BaseAdapter {

	private List<String> morningSlots;

	private List<String> afternoonSlots;

	private Context context;

	// 值为 2 时显示下午时段，否则显示上午时段
	private int shift;

	/**
	 * The one slot drawn highlighted, compared to each slot string with equals.
	 */
	private String selected;

	/**
	 * Slots drawn in the white or orange style; any slot outside this list is drawn light gray.
	 */
	private List<String> selectedSlots;

	private LayoutInflater inflater;

	private int intervalMinutes = 30;

	/**
	 * Set as a side effect by getCount and getItem to whichever list the current shift selects.
	 */
	List<String> currentSlots = null;

	public IntervalTimeSlotAdapter(Context context, int shift, String selected,
			List<String> selectedSlots) {
		this.context = context;
		this.shift = shift;
		this.selected = selected;
		this.selectedSlots = selectedSlots;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.buildSlots();
	}
	
	

	public void buildSlots() {

		// Intervals that are not whole hours use half-hour bounds, whole hours use on-the-hour
		// bounds: 30 % 60 = 30 gives 07:30–15:30 and 15:30–23:30, while 60 % 60 = 0 gives
		// 08:00–15:00 and 16:00–23:00.
		if (intervalMinutes % 60 > 0) {
			morningSlots = DateUtil.buildTimeSlots("2014-11-11 07:30:00",
					"2014-11-11 15:30:00", intervalMinutes);
			afternoonSlots = DateUtil.buildTimeSlots("2014-11-11 15:30:00",
					"2014-11-11 23:30:00", intervalMinutes);
		} else {
			morningSlots = DateUtil.buildTimeSlots("2014-11-11 08:00:00",
					"2014-11-11 15:00:00", intervalMinutes);
			afternoonSlots = DateUtil.buildTimeSlots("2014-11-11 16:00:00",
					"2014-11-11 23:00:00", intervalMinutes);
		}
	}

	@Override
	public int getCount() {
		// Shift is read on every call, so after setShift the count follows the new shift once the
		// view is refreshed.
		if (shift == 2) {
			currentSlots = afternoonSlots;
		} else {
			currentSlots = morningSlots;
		}

		return currentSlots == null ? 0 : currentSlots.size();
	}

	@Override
	public Object getItem(int position) {
		if (shift == 2) {
			currentSlots = afternoonSlots;
		} else {
			currentSlots = morningSlots;
		}
		return currentSlots.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private final class ViewHolder {
		TextView timeView;

		TextView statusView;
		LinearLayout statusLayout;
		LinearLayout timeLayout;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {

			convertView = inflater
					.inflate(R.layout.order_list_date_item, null);

			viewHolder = new ViewHolder();

			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.tv_time);

			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.tv_status);

			viewHolder.statusLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_status);

			viewHolder.timeLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_time);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		List<String> currSlots = shift == 2 ? afternoonSlots
				: morningSlots;
		String slot = currSlots.get(position);
		// An empty slot string leaves the cell untouched, so a recycled cell keeps its previous
		// text and colors.
		if (!StringUtil.isEmpty(slot)) {
			StringUtil.setText(viewHolder.timeView, slot);

			boolean b = selectedSlots != null && selectedSlots.size() > 0
					&& selectedSlots.contains(slot);
			if (b) {
				// Three looks: listed and equal to selected gives orange with white text and
				// status "1"; listed but not selected gives white with gray text and status "0";
				// unlisted gives light gray with gray text and status "1". The status layout stays
				// invisible in every case.
				if (slot.equals(selected)) {
					viewHolder.timeLayout
							.setBackgroundResource(R.drawable.bg_fang_orange);
					viewHolder.timeView.setTextColor(context.getResources()
							.getColor(R.color.white));
					viewHolder.statusView.setText("1");
					viewHolder.statusLayout.setVisibility(View.INVISIBLE);
				} else {
					viewHolder.timeLayout
							.setBackgroundResource(R.drawable.bg_fang_white);
					viewHolder.timeView.setTextColor(context.getResources()
							.getColor(R.color.gray));
					viewHolder.statusView.setText("0");
					viewHolder.statusLayout.setVisibility(View.INVISIBLE);
				}
			} else {
				viewHolder.timeLayout
						.setBackgroundResource(R.drawable.bg_fang_ltgray);
				viewHolder.timeView.setTextColor(context.getResources()
						.getColor(R.color.gray));
				viewHolder.statusView.setText("1");
				viewHolder.statusLayout.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

	public int getShift() {
		return shift;
	}

	public void setShift(int shift) {
		this.shift = shift;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public List<String> getSelectedSlots() {
		return selectedSlots;
	}

	public void setSelectedSlots(List<String> selectedSlots) {
		this.selectedSlots = selectedSlots;
	}

	public int getIntervalMinutes() {
		return intervalMinutes;
	}

	/**
	 * Stores the interval only; call buildSlots afterwards to regenerate both slot lists.
	 */
	public void setIntervalMinutes(int intervalMinutes) {
		this.intervalMinutes = intervalMinutes;
	}

}
