/*
 * Binds reservation records to rows showing date, time, service type and a colour-coded status,
 * and opens the record's detail screen when the row's item view is tapped. Rows are inflated once,
 * with child views cached in a RecordViewHolder tag. RecordDetailClickListener reads records and
 * context back from the package-private fields, using the position it was built with.
 */
package app.newadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.CustomerReseve;
import app.util.DataUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class RecordListAdapter extends BaseAdapter {

    /**
     * Package-private so RecordDetailClickListener can read the record at its position; starts
     * empty.
     */
    List<CustomerReseve> records;
    Context context;
    private int layoutRes;
    private LayoutInflater inflater;

    public RecordListAdapter(Context context, PullToRefreshListView pullToRefreshListView, int layoutRes) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        records = new ArrayList<>();
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        // records is created empty in the constructor and is only cleared or appended to here.
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends and refreshes once; to replace the data, setRecords clears first and then calls
     * this.
     */
    public void addRecords(List<CustomerReseve> records) {
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    public void setRecords(List<CustomerReseve> records) {
        this.records.clear();
        addRecords(records);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new RecordViewHolder();
            convertView = inflater.inflate(layoutRes, null);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.client_subscr_data);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.client_subscr_time);
            viewHolder.serviceView = (TextView) convertView.findViewById(R.id.client_subscr_service);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.service_type_tex);
            viewHolder.itemView = convertView.findViewById(R.id.record_item_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecordViewHolder) convertView.getTag();
        }
        // Date and time both come from the same reserve timestamp, unboxed with longValue, so each
        // record needs a non-null reserve date here.
        viewHolder.dateView.setText(DataUtils.formatDate(records.get(position).getReserveDate().longValue()));
        viewHolder.timeView.setText(DataUtils.formatTime(records.get(position).getReserveDate().longValue()));
        viewHolder.serviceView.setText(records.get(position).getProjectTypeText());
        viewHolder.statusView.setText(records.get(position).getStatusText());
        // Status codes map to text colours: 1 is #3997ef, 0 is #FF0A0C, 99 is #FF8E2F, 98 is
        // #22CF8B, and 3, 97, 100, 6 and any other code get #D2CFCA. Every branch sets a colour,
        // so a recycled row never keeps the previous status colour.
        if (records.get(position).getStatus() == 1) {
            viewHolder.statusView.setTextColor(Color.parseColor("#3997ef"));
        } else if (records.get(position).getStatus() == 0) {
            viewHolder.statusView.setTextColor(Color.parseColor("#FF0A0C"));
        } else if (records.get(position).getStatus() == 99) {
            viewHolder.statusView.setTextColor(Color.parseColor("#FF8E2F"));
        } else if (records.get(position).getStatus() == 3) {
            viewHolder.statusView.setTextColor(Color.parseColor("#D2CFCA"));
        } else if (records.get(position).getStatus() == 98) {
            viewHolder.statusView.setTextColor(Color.parseColor("#22CF8B"));
        } else if (records.get(position).getStatus() == 97) {
            viewHolder.statusView.setTextColor(Color.parseColor("#D2CFCA"));
        } else if (records.get(position).getStatus() == 100) {
            viewHolder.statusView.setTextColor(Color.parseColor("#D2CFCA"));
        } else if (records.get(position).getStatus() == 6) {
            viewHolder.statusView.setTextColor(Color.parseColor("#D2CFCA"));
        } else {
            viewHolder.statusView.setTextColor(Color.parseColor("#D2CFCA"));
        }
        viewHolder.itemView = convertView.findViewById(R.id.record_item_view);
        // A new listener per bind ties the tap to the row's current position.
        viewHolder.itemView.setOnClickListener(new RecordDetailClickListener(this, position));

        return convertView;
    }

    static class RecordViewHolder {
        TextView dateView;
        TextView timeView;
        TextView serviceView;
        TextView statusView;
        View itemView;

    }
}
