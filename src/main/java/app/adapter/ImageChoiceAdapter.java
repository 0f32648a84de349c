/*
 * Lists plain strings and marks each one against a selection list. An entry counts as selected
 * when the selection holds the current folder, a space and the string. Setting the items, the
 * folder or the selection refreshes the list each time.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentelor.beautyorder.R;

import java.util.List;

public class ImageChoiceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int layoutRes;
	List<String> items;
	private Context context;
	List<String> selected;
	private String folder;

	public ImageChoiceAdapter(Context context, int resource, List<String> objects) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutRes = resource;
		this.context = context;
		items = objects;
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

	public void setItems(List<String> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setFolder(String folder){
		this.folder = folder;
		notifyDataSetChanged();
	}

	public void setSelected(List<String> selected) {
		this.selected = selected;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so marks set for one
		// item never carry over to another.
		View view = inflater.inflate(layoutRes, null);
		TextView textview = (TextView) view.findViewById(R.id.time_name);
		TextView Is_Ordered = (TextView) view.findViewById(R.id.is_subscribe_tex);
		textview.setText(""+items.get(position));
		// Example: folder "A" and item "x" give the key "A x"; if no folder was set, the key
		// starts with "null".
		String current=folder + " " + items.get(position);
		Log.i("main", "当前图片"+current);
		// With no selection list, the row keeps its inflated look and gets no tag. A key that is
		// not found greys the text and stores "1" in both the flag view and the row tag; a key
		// that is found stores "2" in the flag view only.
		if (selected != null) {
			if ( !selected.contains(current)) {
				textview.setTextColor(Color.parseColor("#e5e5e5"));
				Is_Ordered.setText("1");
				view.setTag("1");
			}else {
				Is_Ordered.setText("2");
			}

		}
		return view;
	}
}
