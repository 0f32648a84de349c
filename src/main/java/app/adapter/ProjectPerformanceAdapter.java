/*
 * Shows the shop's projects for order performance. Each row has the list price, the price the
 * activity holds for the project, and a count with minus and plus buttons. Prices and counts are
 * read from OrderPerformanceActivity on each bind, and the button listeners send changes back to
 * it through updateServiceCount.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import app.bean.LeaguerExBean;
import app.bean.ShopProjectBean;
import app.ui.subpage.order.OrderPerformanceActivity;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Project rows for OrderPerformanceActivity. memberBean is static and shared by every instance;
 * context belongs to each adapter.
 */
public class ProjectPerformanceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int layoutRes;
	List<ShopProjectBean> projects;
	private Context context;
	OrderPerformanceActivity activity;
	private static LeaguerExBean memberBean;

	public ProjectPerformanceAdapter(Context context, int resource, LayoutInflater inflater) {
		this.inflater = inflater;
		this.context = context;
		// The context must be an OrderPerformanceActivity; any other context makes this cast
		// throw.
		activity = (OrderPerformanceActivity) context;
		layoutRes = resource;
		projects = new ArrayList<ShopProjectBean>();
	}

	@Override
	public int getCount() {
		return projects == null ? 0 : projects.size();
	}

	@Override
	public Object getItem(int position) {
		return projects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addProjects(List<ShopProjectBean> moreProjects) {
		projects.addAll(moreProjects);
		notifyDataSetChanged();
	}

	/**
	 * Clearing first and then going through addProjects gives one refresh for the new contents.
	 */
	public void replaceProjects(List<ShopProjectBean> projects) {
		this.projects.clear();
		addProjects(projects);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ProjectViewHolder holder;
		// Rows are recycled through the holder stored as the view tag, so views are looked up only
		// when a row is first inflated.
		if (convertView == null) {
			holder = new ProjectViewHolder();
			convertView = inflater.inflate(layoutRes, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.compile_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.compile_price);
			holder.payPriceView = (TextView) convertView.findViewById(R.id.compile_pay_price);
			holder.numView = (TextView) convertView.findViewById(R.id.bg_service_num);
			holder.subButton = (ImageButton) convertView.findViewById(R.id.compile_num_sub);
			holder.addButton = (ImageButton) convertView.findViewById(R.id.compile_num_add);
			convertView.setTag(holder);
		} else {
			holder = (ProjectViewHolder) convertView.getTag();
		}
		holder.nameView.setText(projects.get(position).getProjName());
		holder.priceView.setText("￥"
				+ DataUtils.formatOneDecimal(projects.get(position).getProjPrice()));

		// The price is looked up by project id as a Double, and null is handled as having no
		// price.
		Double servicePrice = activity.getServicePrice(projects.get(position).getId());

		// Example: with list price 100 and activity price 80, the list price is struck through and
		// 80 shows as the pay price. A null price, or a price of 100, shows no pay price.
		if (servicePrice != null && !servicePrice.equals(projects.get(position).getProjPrice())) {
			holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.payPriceView.setText("￥" + DataUtils.formatOneDecimal(servicePrice));
		} else {
			// The flag is cleared explicitly because a recycled row may still be struck through
			// from the item it showed before.
			holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			holder.payPriceView.setText("");
		}

		// The count is filled only for projects with an id; rows without one show no count.
		if (projects.get(position).getId() != null) {
			holder.numView.setText("" + activity.getServiceCount(projects.get(position).getId()));
		} else {
			holder.numView.setText("");
		}

		// The listeners are replaced on every bind so that each one holds the position the
		// recycled row now shows.
		holder.subButton.setOnClickListener(new ProjectSubClickListener(this, holder, position));
		holder.addButton.setOnClickListener(new ProjectAddClickListener(this, holder, position));

		return convertView;
	}

	class ProjectViewHolder {
		TextView nameView;
		TextView priceView;
		TextView payPriceView;
		TextView numView;
		ImageButton subButton;
		ImageButton addButton;
	}

}
