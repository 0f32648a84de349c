/*
 * Turns a tap on a calendar day cell into a row and column. It finds the cell's position in its
 * row and the row's position in its parent, then reports the matching dates entry to KCalendar's
 * listener when one is set.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

class DayClickListener implements View.OnClickListener {
		
		final KCalendar calendar;
		
		DayClickListener(KCalendar calendar){
			this.calendar = calendar;
		}

		@Override
		public void onClick(View v) {
			// 没有找到时按第0个处理
			ViewGroup rl = (ViewGroup)v.getParent();
			int index = 0;
			for (int i = 0; i < rl.getChildCount(); i++) {
				if (v.equals(rl.getChildAt(i))){
					index = i;
					break;
				}
			}
			ViewGroup ll = (ViewGroup) rl.getParent();
			int week = 0;
			for (int i = 0; i < ll.getChildCount(); i++) {
				if (rl.equals(ll.getChildAt(i))){
					week = i;
					break;
				}
			}
			if (calendar.onCalendarClickListener != null) {
				// For example, the third cell of the second row gives week 1, index 2 and
				// dates[1][2].
				calendar.onCalendarClickListener.onDateSelected(week, index, calendar.dates[week][index]);
			}
		}

	}
