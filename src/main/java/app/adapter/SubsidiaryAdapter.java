/*
 * Lists a member's consumption records, one recycled row each showing the date, the paid amount,
 * and either the project or the goods name. Records sit in an internal list that starts empty;
 * setItems replaces it and addItems appends to it, and each is followed by a redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.DT_Order_Service;

import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 会员消费记录适配器
 */
public class SubsidiaryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int layoutId;

	private List<DT_Order_Service> items;
	private Context context;

	public SubsidiaryAdapter(Context context, int layoutId, List<DT_Order_Service> list) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
		// Starts empty; rows appear only after addItems or setItems.
		this.items = new ArrayList<DT_Order_Service>();
 
		this.context=context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return items== null ?  0: items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * add消费记录
	 * 
	 */
	public void addItems( List<DT_Order_Service> list) {
		// list must not be null; its elements are copied in after the existing ones.
		items.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * set消费记录
	 * 
	 */
	public void setItems( List<DT_Order_Service> list) {
		// Clearing first turns the append in addItems into a replace.
		items.clear();
		addItems(list);
	}

	/**
	 * holder
	 */
	class SubsidiaryViewHolder {
		private TextView timeText;
		private TextView moneyText;
		private TextView typeText;

	}

	/**
	 * getView
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SubsidiaryViewHolder holder;

		// Only a new row inflates layoutId and caches its three text views; a recycled row takes
		// the holder from its tag.
		if (convertView == null) {
			holder = new SubsidiaryViewHolder();
			convertView = inflater.inflate(layoutId, null);

			holder.timeText = (TextView) convertView
					.findViewById(R.id.subsidiary_time);
			holder.moneyText = (TextView) convertView
					.findViewById(R.id.subsidiary_money);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.subsidiary_type);

			convertView.setTag(holder);
		} else {
			holder = (SubsidiaryViewHolder) convertView.getTag();
		}

		DT_Order_Service rs = items.get(position);
		// Only the first ten characters of the update date are shown; a shorter or null string
		// throws here.
		String date = rs.getUpdateDate().substring(0, 10);
		holder.timeText.setText(date);
		// The amount is shown after a currency sign, with the two-decimal formatting that
		// DataUtils.formatTwoDecimals applies.
		holder.moneyText.setText("￥"+ DataUtils.formatTwoDecimals(rs.getPayAmount() ));
		//判断类型
		if(!DataUtils.isEmpty(rs.getProjName())){		
			// The project name is shown when DataUtils.isEmpty reports it is not empty; otherwise
			// the goods name is shown.
			holder.typeText.setText( String.valueOf(rs.getProjName ()) );
		}else{		
			holder.typeText.setText(String.valueOf(rs.getGoodName()));
		}
		return convertView;
	}
}
