/*
 * Binds customer reserve entries to rows showing reserve date, visit time, service type,
 * colour-coded status and amount, and opens the consume detail screen from each row's expense
 * view. Rows are inflated once, and their child views are cached in a ReserveViewHolder tag
 * together with the status view's original colours. Missing dates and unlisted status codes fall
 * back to empty text and the layout colours, so recycled rows never show a previous entry's
 * values. ReserveDetailClickListener reads reserves and context back from the package-private
 * fields at click time.
 */
package app.newadapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.CustomerReseve;
import app.util.DataUtils;
import app.util.DateUtil;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class ReserveListAdapter extends BaseAdapter {

    /**
     * Package-private for ReserveDetailClickListener; created empty and only cleared or appended
     * to here.
     */
    List<CustomerReseve> reserves;
    Context context;
    private int layoutRes;
    private LayoutInflater inflater;

    public ReserveListAdapter(Context context, PullToRefreshListView pullToRefreshListView, int layoutRes) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        reserves = new ArrayList<>();
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        return reserves.size();
    }

    @Override
    public Object getItem(int position) {
        return reserves.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends and triggers one refresh.
     */
    public void addReserves(List<CustomerReseve> reserves) {
        this.reserves.addAll(reserves);
        notifyDataSetChanged();
    }

    /**
     * Clears then delegates, so replacing the data refreshes once.
     */
    public void setReserves(List<CustomerReseve> reserves) {
        this.reserves.clear();
        addReserves(reserves);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReserveViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ReserveViewHolder();
            convertView = inflater.inflate(layoutRes, null);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.client_subscr_data);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.client_subscr_time);
            viewHolder.serviceView = (TextView) convertView.findViewById(R.id.client_subscr_service);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.service_type_tex);
            // Captured right after inflation, before any setTextColor call, so it holds the
            // layout's own status colours for the fallback branch below.
            viewHolder.defaultStatusColors = viewHolder.statusView.getTextColors();
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.client_subscr_service_money);
            viewHolder.expenseButton = convertView.findViewById(R.id.expense_item_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReserveViewHolder) convertView.getTag();
        }
        // The date line is formatted only when a reserve date exists, so a null Long is never
        // unboxed. Otherwise it is cleared.
        if (reserves.get(position).getReserveDate() != null) {
            viewHolder.dateView.setText(DataUtils.formatDate(reserves.get(position).getReserveDate().longValue()));
        } else {
            viewHolder.dateView.setText("");
        }
        // The completed visit date wins over the planned visit date. With neither, the time text
        // is cleared.
        if (reserves.get(position).getCompleteVisitDate() != null) {
            // Both visit dates are passed to DateUtil.formatDisplayDate in their toString form.
            viewHolder.timeView.setText(DateUtil.formatDisplayDate(reserves.get(position).getCompleteVisitDate().toString()));
        } else if (reserves.get(position).getVisitDate() != null) {
            viewHolder.timeView.setText(DateUtil.formatDisplayDate(reserves.get(position).getVisitDate().toString()));
        } else {
            viewHolder.timeView.setText("");
        }
        // Codes 3, 97, 100 and 6 share the grey. A code with no branch gets the layout's colour.
        if (reserves.get(position).getStatus() == 1) {
            viewHolder.statusView.setTextColor(Color.parseColor("#3997ef"));
        } else if (reserves.get(position).getStatus() == 0) {
            viewHolder.statusView.setTextColor(Color.parseColor("#FF0A0C"));
        } else if (reserves.get(position).getStatus() == 99) {
            viewHolder.statusView.setTextColor(Color.parseColor("#FF8E2F"));
        } else if (reserves.get(position).getStatus() == 3) {
            viewHolder.statusView.setTextColor(Color.parseColor("#D2CFCA"));
        } else if (reserves.get(position).getStatus() == 98) {
            viewHolder.statusView.setTextColor(Color.parseColor("#22CF8B"));
        } else if (reserves.get(position).getStatus() == 97) {
            viewHolder.statusView.setTextColor(Color.parseColor("#D2CFCA"));
        } else if (reserves.get(position).getStatus() == 100) {
            viewHolder.statusView.setTextColor(Color.parseColor("#D2CFCA"));
        } else if (reserves.get(position).getStatus() == 6) {
            viewHolder.statusView.setTextColor(Color.parseColor("#D2CFCA"));
        } else {
            // Restoring the captured colours matters for recycled rows: a row that showed status 1
            // in #3997ef and is rebound to status 5 returns to the layout colour instead of
            // staying blue.
            viewHolder.statusView.setTextColor(viewHolder.defaultStatusColors);
        }
        viewHolder.serviceView.setText(reserves.get(position).getProjectTypeText());
        viewHolder.statusView.setText(reserves.get(position).getStatusText());
        // The amount is formatted without decimals by DataUtils.formatNoDecimal.
        viewHolder.moneyView.setText(DataUtils.formatNoDecimal(reserves.get(position).getAmount()));
        // A new listener per bind keeps the expense view tied to the row's current position.
        viewHolder.expenseButton.setOnClickListener(new ReserveDetailClickListener(this, position));

        return convertView;
    }

    static class ReserveViewHolder {
        TextView dateView;
        TextView timeView;
        TextView serviceView;
        TextView statusView;
        ColorStateList defaultStatusColors;
        TextView moneyView;
        View expenseButton;

    }
}
