/*
 * Displays a list of strings, one per freshly inflated row, in the view with id value.
 * replaceItems clears and then delegates to addItems, so each update triggers one refresh.
 */
package app.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StringListAdapter extends BaseAdapter {

    /**
     * Filled only through addItems and replaceItems; starts empty.
     */
    private List<String> items = new ArrayList<String>();
    private Context context;
    private int layoutRes;
    private LayoutInflater inflater;
    private String title;

    public StringListAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // checkedItems is static, so this resets it for every StringListAdapter instance.
        checkedItems = new HashMap<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void replaceItems(List<String> items) {
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<String> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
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
        // A new row is inflated on every call, and convertView is not reused.
        View view = inflater.inflate(layoutRes, null);
        TextView valueView = (TextView) view.findViewById(R.id.value);
        valueView.setText(items.get(position));
        return view;
    }

    public static HashMap<Integer,Boolean> checkedItems;
}
