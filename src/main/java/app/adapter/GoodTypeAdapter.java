/*
 * Lists ShopCode entries, one text row each, showing the entry's name in the view with id text of
 * a caller-supplied layout. The adapter owns its list; setData replaces its contents and addData
 * appends, and both redraw the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.ShopCode;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class GoodTypeAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context context;
	private List<ShopCode> items;

	private int layoutResId;

	/**
	 * Starts with a new empty list; entries arrive only through setData or addData.
	 */
	public GoodTypeAdapter(Context context, int resId, List<ShopCode> items) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = new ArrayList<ShopCode>();
		this.context = context;
		this.layoutResId = resId;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
	 * Clears before delegating to addData, which performs the single notifyDataSetChanged.
	 */
	public void setData(List<ShopCode> items) {
		this.items.clear();
		addData(items);
	}

	public void addData(List<ShopCode> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	class ViewHolder {
		private TextView nameView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null; // 声明ViewHolder对象
		// With no recycled row, inflate one, find its text view once and store the holder in the
		// tag for reuse.
		if (convertView == null) {
			holder = new ViewHolder(); // 实例化ViewHolder
			convertView = inflater.inflate(layoutResId, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.text);

			convertView.setTag(holder); // 给Tag添加数据

		} else { // 如果不为null
			holder = (ViewHolder) convertView.getTag(); // 从当中取出tag
		}

		ShopCode s = items.get(position);
		holder.nameView.setText(s.getName());

		return convertView;
	}

}
