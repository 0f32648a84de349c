/*
 * Shows PoiItem entries as title and address rows and hands row taps back to the
 * QueryAddressActivity that created the adapter. Entries are appended or replaced through addItems
 * and setItems, each ending in one refresh. Rows reuse cached views through a PoiViewHolder tag,
 * and each bind attaches a PoiItemClickListener carrying the row's position.
 */
package app.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.ui.QueryAddressActivity;

import com.amap.api.services.core.PoiItem;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class PoiListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    List<PoiItem> items;
    private Context context;
    private int layoutRes;
    /**
     * Same object as context, cast so the row click listener can call selectAddress on it.
     */
    QueryAddressActivity activity;

    @Override
    public Object getItem(int position) {
        // Delegates to getPoiItem, so an index outside the list throws IndexOutOfBoundsException.
        return getPoiItem(position);
    }

    public PoiListAdapter(Context context, int layoutRes) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        // The context must be a QueryAddressActivity, otherwise this cast throws
        // ClassCastException.
        this.activity = (QueryAddressActivity) context;
        items = new ArrayList<>();
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public PoiItem getPoiItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public void addItems(List<PoiItem> incomes) {
        this.items.addAll(incomes);
        notifyDataSetChanged();
    }

    /**
     * Clear then append, so a replacement triggers one refresh.
     */
    public void setItems(List<PoiItem> incomes) {
        this.items.clear();
        addItems(incomes);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PoiViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PoiViewHolder();
            convertView = inflater.inflate(layoutRes, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.address);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (PoiViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(items.get(position).i());
        // The address line shows b() followed by j() when b() is non-null, and is cleared otherwise.
        if (items.get(position).b() != null) {
            viewHolder.addressView.setText(items.get(position).b() + items.get(position).j());
        } else {
            viewHolder.addressView.setText("");
        }
        // A new listener per bind keeps a recycled row's tap tied to its current position.
        convertView.setOnClickListener(new PoiItemClickListener(this, position));
        return convertView;
    }

    static class PoiViewHolder {
        TextView titleView;
        TextView addressView;
    }
}
