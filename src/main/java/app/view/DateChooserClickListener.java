/*
 * Routes taps on a DateChooserView's controls. The iv_last image and the ll_arrow_left container
 * both call showNext, iv_next and ll_arrow_right both call showPrevious, and any of iv_date,
 * tv_date or ll_date opens the date picker; other ids are ignored.
 */
package app.view;

import android.view.View;

import com.rentelor.beautyorder.R;

class DateChooserClickListener implements View.OnClickListener {

		final DateChooserView view;
		
		DateChooserClickListener(DateChooserView view){
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 上一个
			case R.id.iv_last:
				view.showNext();
				break;
			case R.id.ll_arrow_left:
				view.showNext();
				break;
			// 下一个
			case R.id.iv_next:
				view.showPrevious();
				break;
			case R.id.ll_arrow_right:
				view.showPrevious();
				break;
			// 选择时间日期
			case R.id.iv_date:
				view.showDatePicker();
				break;
			case R.id.tv_date:
				view.showDatePicker();
				break;
			case R.id.ll_date:
				view.showDatePicker();
				break;
			default:
				break;
			}
		}
	}
