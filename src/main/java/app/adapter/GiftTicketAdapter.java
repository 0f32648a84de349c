/*
 * Lists gift ticket templates with cost, period in months, issued and consumed counts, and
 * remaining value, styled red for type 1 and blue for any other type. Rows are recycled through a
 * ViewHolder kept in the row tag. The template list starts empty; appendTemplets adds to it and
 * setTemplets swaps in the caller's list, and both notify the view.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.GiftTicketTempletExBean;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class GiftTicketAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<GiftTicketTempletExBean> templets;
	/**
	 * Static, so all instances share it; it holds the template bound most recently by any getView
	 * call.
	 */
	private static GiftTicketTempletExBean currentTemplet;
	private int layoutRes;

	public GiftTicketAdapter(Context context, int layoutRes) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		templets = new ArrayList<GiftTicketTempletExBean>();
		this.context = context;
		this.layoutRes = layoutRes;
	}

	@Override
	public int getCount() {
		return templets.size();
	}

	@Override
	public Object getItem(int position) {
		return templets.get(position);
	}

	/**
	 * A null list is ignored and causes no refresh.
	 */
	public void appendTemplets(List<GiftTicketTempletExBean> juans) {
		if (juans != null) {
			templets.addAll(juans);
			notifyDataSetChanged();
		}
	}

	/**
	 * The old list, unless it is the passed one, is emptied and the passed list is then used directly, so later appends add to
	 * the caller's list. juans must be non-null, or getCount throws.
	 */
	public void setTemplets(List<GiftTicketTempletExBean> juans) {
		if (this.templets != juans) {
			this.templets.clear();
		}
		this.templets = juans;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(layoutRes, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.subscribe_title);
			holder.type = (TextView) convertView
					.findViewById(R.id.subscribe_type);
			holder.validity = (TextView) convertView
					.findViewById(R.id.period_of_validity);
			holder.issueNumber = (TextView) convertView
					.findViewById(R.id.issue_number);
			holder.doneNumber = (TextView) convertView
					.findViewById(R.id.already_do_number);
			holder.fillingLine = (TextView) convertView
					.findViewById(R.id.filling_line);
			holder.titleHit = (TextView) convertView
					.findViewById(R.id.subscribe_title_hit);
			holder.titleXian = (TextView) convertView
					.findViewById(R.id.subscribe_title_xian);
			holder.validityText = (TextView) convertView
					.findViewById(R.id.period_of_validity_tex);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getType must not be null. Type 1 is labeled 电子卡 and any other value 实物卡.
		currentTemplet = templets.get(position);
		// Each branch sets all six colors, so a recycled row never keeps the color of its earlier
		// template.
		if (currentTemplet.getType().intValue() == 1) {
			holder.type.setText("电子卡");
			holder.title.setTextColor(Color.parseColor("#FA5656"));
			holder.type.setTextColor(Color.parseColor("#FA5656"));
			holder.titleHit.setTextColor(Color.parseColor("#FA5656"));
			holder.titleXian.setTextColor(Color.parseColor("#FA5656"));
			holder.validityText.setTextColor(Color.parseColor("#FA5656"));
			holder.validity.setTextColor(Color.parseColor("#FA5656"));
		} else {
			holder.type.setText("实物卡");
			holder.title.setTextColor(Color.parseColor("#4D96DB"));
			holder.type.setTextColor(Color.parseColor("#4D96DB"));
			holder.titleHit.setTextColor(Color.parseColor("#4D96DB"));
			holder.titleXian.setTextColor(Color.parseColor("#4D96DB"));
			holder.validityText.setTextColor(Color.parseColor("#4D96DB"));
			holder.validity.setTextColor(Color.parseColor("#4D96DB"));
		}
		holder.title.setText("" + currentTemplet.getCost());
		// The period gets a 月 suffix, so 6 is shown as 6月, and the two counts get 张.
		holder.validity.setText(currentTemplet.getPeriod() + "月");
		holder.issueNumber.setText(currentTemplet.getReceiveTimes() + "张");
		holder.doneNumber.setText(currentTemplet.getConsumeTimes() + "张");
		// Remaining value is cost times issued minus consumed times cost, which equals cost ×
		// (issued − consumed). With cost 50, 10 issued and 3 consumed it shows 500 − 150 = 350.
		holder.fillingLine.setText((currentTemplet.getCost() * currentTemplet
				.getReceiveTimes() - currentTemplet.getConsumeTimes()
				* currentTemplet.getCost())
				+ "");
		return convertView;
	}

	/**
	 * Static nested, so it holds no reference to the adapter; one instance lives in each row's
	 * tag.
	 */
	static class ViewHolder {
		TextView title;
		TextView type;
		TextView validity;// 有效期
		TextView issueNumber;// 发行数量
		TextView doneNumber;// 已做数量
		TextView fillingLine;// 库存
		TextView titleHit;
		TextView titleXian;
		TextView validityText;// 有效期文字
	}
}
