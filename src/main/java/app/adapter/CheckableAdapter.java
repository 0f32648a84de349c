/*
 * Lists Briefness items with an id, a name and a check box, and keeps checked state in a static
 * map keyed by position so that it outlives the rows. Each getView inflates a new row from the
 * layout given to the constructor, attaches a CheckableItemCheckedChangeListener for that
 * position, and then sets the box from the map.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.bean.Briefness;

import com.rentelor.beautyorder.R;

import java.util.HashMap;
import java.util.List;

public class CheckableAdapter extends BaseAdapter {
	private List<Briefness> items;
	private Context context;
	private int layoutRes;
	private LayoutInflater inflater;
	private boolean[] checkedFlags;
	/**
	 * Static, so every instance shares one map, and building a new adapter replaces it and drops
	 * all earlier checks. A position counts as checked when the map has any entry for it, whatever
	 * the Boolean value is.
	 */
	public static HashMap<Integer, Boolean> checkedPositions;
	
	public CheckableAdapter(List<Briefness> items, Context context, int layoutRes) {
		this.items = items;
		this.context = context;
		this.layoutRes = layoutRes;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		checkedPositions = new HashMap<Integer, Boolean>();
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View layout = inflater.inflate(layoutRes, null);
		TextView objectId = (TextView) layout.findViewById(R.id.id);
		TextView objectname = (TextView) layout.findViewById(R.id.value);
		objectname.setText(items.get(position).getObjectName());
		objectId.setText(items.get(position).getObjectId());
		
		
		CheckBox cb = (CheckBox) layout.findViewById(R.id.job_check);
		// The listener is attached before setChecked, so a state change caused by the restore
		// below can reach it.
		cb.setOnCheckedChangeListener(new CheckableItemCheckedChangeListener(this, position));
		cb.setChecked(checkedPositions.get(position) != null);
		
		return layout;
	}

}
