/*
 * Binds ShopCode names to grid cells, writing each name into the R.id.text view of a new or
 * recycled cell. getCount treats a null list as empty.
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

import java.util.List;

/**
 * Grid of shop code names (R.id.text of the given layout), showing the list it is given.
 */
public class GridItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int layoutResId;
	private List<ShopCode> items;

	public GridItemAdapter(Context context, int resId, List<ShopCode> items) {
		inflater = LayoutInflater.from(context);
		this.layoutResId = resId;
		// Kept by reference, so edits to the caller's list show after notifyDataSetChanged.
		this.items = items;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// No holder is kept, so every bind, new or recycled, looks up R.id.text again.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(items.get(position).getName());
		return convertView;
	}
}
