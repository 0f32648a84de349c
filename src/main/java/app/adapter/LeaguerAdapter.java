/*
 * Lists members in a ListView, one recycled row per member showing name, phone, card names, total
 * spent, visit count and a sex icon. Rows come from an internal list: setLeaguers replaces it and
 * addLeaguers appends to it, and each is followed by a redraw. getView binds each row through a
 * holder cached as the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.LeaguerExBean;

import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 会员适配器
 */
public class LeaguerAdapter extends BaseAdapter {

	/**
	 * The inflater and row layout are fixed at construction; layoutId must contain every id that
	 * getView looks up.
	 */
	private LayoutInflater inflater;
	private int layoutId;

	private Context context;
	private List<LeaguerExBean> leaguers;
	/**
	 * This is static, so every instance of this adapter shares it, and it only holds the row last
	 * bound by getView.
	 */
	private static LeaguerExBean currentLeaguer;

	public LeaguerAdapter(Context context, int layoutId) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.leaguers = new ArrayList<LeaguerExBean>();
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return leaguers.size();
	}

	@Override
	public Object getItem(int position) {
		return leaguers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * add会员信息
	 * 
	 * @param list
	 */
	public void addLeaguers(List<LeaguerExBean> list) {
		// list must not be null; its elements are appended after the existing ones, and the list
		// object itself is not kept.
		leaguers.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * set会员信息
	 * 
	 * @param list
	 */
	public void setLeaguers(List<LeaguerExBean> list) {
		// Clearing first turns the append into a replace: 10 rows followed by setLeaguers with 4
		// leaves 4.
		leaguers.clear();
		addLeaguers(list);
	}

	/**
	 * holder
	 */
	static class MemberViewHolder {

		TextView idText;
		TextView nameText;
		TextView phoneText;
		TextView typeText;
		TextView numberText;
		TextView moneyText;
		ImageView sexImage;
	}

	/**
	 * getView
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MemberViewHolder holder;

		if (convertView == null) {
			holder = new MemberViewHolder();
			convertView = inflater.inflate(layoutId, null);

			holder.idText = (TextView) convertView.findViewById(R.id.member_id);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.member_name);
			holder.phoneText = (TextView) convertView
					.findViewById(R.id.member_phone);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.member_type);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.member_number);
			holder.moneyText = (TextView) convertView
					.findViewById(R.id.member_money);
			holder.sexImage = (ImageView) convertView
					.findViewById(R.id.member_sex_im);

			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}

		currentLeaguer = leaguers.get(position);

		// Prefixing "" turns a null name or mobile into the text "null" instead of throwing.
		holder.nameText.setText("" + currentLeaguer.getName());
		holder.phoneText.setText("" + currentLeaguer.getMobile());
		// This placeholder is always overwritten below, either by the card names or by the no-card
		// text.
		holder.typeText.setText("暂未接入");
		// A null total shows the fixed zero text; otherwise DataUtils.formatTwoDecimals formats
		// the amount between the currency sign and the unit.
		if (currentLeaguer.getServiceConCount() != null) {
			holder.moneyText.setText("￥"
					+ DataUtils.formatTwoDecimals(currentLeaguer
							.getServiceConCount()) + "元");
		} else {
			holder.moneyText.setText("￥0.00");
		}
		if (currentLeaguer.getServiceConTimes() == null) {
			holder.numberText.setText("0次");
		} else {
			holder.numberText.setText(currentLeaguer.getServiceConTimes() + "次");
		}

		// Sex value 1 picks the boy icon; any other value, including 0, picks the girl icon.
		if (currentLeaguer.getSex() == 1) {
			holder.sexImage.setImageResource(R.drawable.icon_boy);
		} else {
			holder.sexImage.setImageResource(R.drawable.icon_girl);
		}

		// An empty card-name string shows the no-card text; the names must not be null.
		if (!currentLeaguer.getCardTempletNames().equals("")) {
			holder.typeText.setText(currentLeaguer.getCardTempletNames());
		} else {
			holder.typeText.setText("未办理会员卡");
		}

		return convertView;
	}
}
