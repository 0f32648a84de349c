/*
 * Presents fixed 30-minute time slots as grid cells, using the afternoon list when shift is 2 and
 * the morning list otherwise. Both lists are built once in the constructor by
 * DateUtil.buildTimeSlots. getView then styles each cell by whether its slot appears in
 * selectedSlots and whether it equals selected. The setters store values without redrawing, so
 * callers refresh the list after changing them.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DataUtils;
import app.util.DateUtil;

import com.rentelor.beautyorder.R;

import java.util.List;

public class TimeSlotAdapter extends BaseAdapter {

	private Context context;

	// 值为 2 时显示下午时段，否则显示上午时段
	private int shift;

	private String selected;

	private List<String> selectedSlots;

	private List<String> morningSlots;

	private List<String> afternoonSlots;

	private LayoutInflater inflater;

	/**
	 * Written by getCount and getItem as a side effect to match the current shift.
	 */
	List<String> currentSlots = null;

	public TimeSlotAdapter(Context context, int shift, String selected,
			List<String> selectedSlots) {
		this.context = context;
		this.shift = shift;
		this.selected = selected;
		this.selectedSlots = selectedSlots;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Morning runs 07:30 to 15:30 and afternoon 15:30 to 23:30 in 30-minute steps; neither
		// list is rebuilt later.
		morningSlots = DateUtil.buildTimeSlots("2014-11-11 07:30:00",
				"2014-11-11 15:30:00", 30);
		afternoonSlots = DateUtil.buildTimeSlots("2014-11-11 15:30:00",
				"2014-11-11 23:30:00", 30);
	}

	@Override
	public int getCount() {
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
		// An empty slot string skips all styling, so a recycled cell keeps its earlier text and
		// look.
		if (!DataUtils.isEmpty(slot)) {
			viewHolder.timeView.setText(slot);

			// False when selectedSlots is null or empty, so every slot then takes the unlisted
			// style.
			boolean b = selectedSlots != null && selectedSlots.size() > 0
					&& selectedSlots.contains(slot);
			// A listed slot uses the logo80 background, with white text and a visible status
			// layout when it is the selected slot and blue text otherwise; an unlisted slot uses
			// the logo background with bg_title text.
			if (b) {
				if (slot.equals(selected)) {
					viewHolder.timeLayout.setBackgroundResource(R.drawable.logo80);
					viewHolder.timeView.setTextColor(context.getResources()
							.getColor(R.color.white));
					viewHolder.statusLayout.setVisibility(View.VISIBLE);
				} else {
					viewHolder.timeLayout.setBackgroundResource(R.drawable.logo80);
					viewHolder.timeView.setTextColor(context.getResources()
							.getColor(R.color.btn_blue));
					viewHolder.statusLayout.setVisibility(View.INVISIBLE);
				}
			} else {
				viewHolder.timeLayout.setBackgroundResource(R.drawable.logo);
				viewHolder.timeView.setTextColor(context.getResources()
						.getColor(R.color.bg_title));
				viewHolder.statusLayout.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

	public int getShift() {
		return shift;
	}

	/**
	 * Only stores the shift; the count and cells change once the list view asks again after a
	 * refresh.
	 */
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

}
