/*
 * Shows shop service projects as rows with number, name and price, reading each value from
 * ShopProjectBean when the row is bound. The adapter creates its backing list and never shares it
 * with callers. Each change through addData or setData refreshes the list once.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.ShopProjectBean;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Service project list adapter. It starts empty, and rows arrive only through addData or
 * setData.
 */
public class ServiceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ShopProjectBean> projects;
	private int layoutRes;
	private Context context;

	public ServiceAdapter(Context context, int resource, List<ShopProjectBean> objects) {

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		projects = new ArrayList<ShopProjectBean>();
		this.context = context;
		layoutRes = resource;
	}

	@Override
	public int getCount() {
		return projects == null ? 0 : projects.size();
	}

	@Override
	public Object getItem(int position) {
		return getProject(position);
	}

	/**
	 * getItem delegates here; a position outside the list throws from List.get.
	 */
	public ShopProjectBean getProject(int position) {
		return projects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addData(List<ShopProjectBean> moreProjects) {
		projects.addAll(moreProjects);
		notifyDataSetChanged();
	}

	/**
	 * Clearing and then going through addData gives a single refresh with the new contents.
	 */
	public void setData(List<ShopProjectBean> projects) {
		this.projects.clear();
		addData(projects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ShopProjectViewHolder holder;
		// A holder is created only for a newly inflated row and kept in its tag, so a recycled row
		// skips the view lookups.
		if (convertView == null) {
			holder = new ShopProjectViewHolder();
			convertView = inflater.inflate(layoutRes, null);
			holder.numView = (TextView) convertView.findViewById(R.id.service_number);
			holder.nameView = (TextView) convertView.findViewById(R.id.service_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.service_price);
			convertView.setTag(holder);
		} else {
			holder = (ShopProjectViewHolder) convertView.getTag();
		}
		ShopProjectBean pr = projects.get(position);
		holder.numView.setText(pr.getProjNo());
		holder.nameView.setText(pr.getProjName());
		// The price is converted with String.valueOf, not passed through
		// DataUtils.formatOneDecimal as the other adapters here do.
		holder.priceView.setText(String.valueOf(pr.getProjPrice()));

		return convertView;
	}

	class ShopProjectViewHolder {
		/** 服务项目编号 */
		private TextView numView;

		/** 服务项目名称 */
		private TextView nameView;

		/** 服务项目金额 */
		private TextView priceView;
	}

}
