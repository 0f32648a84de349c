/*
 * Shows card-opening records (办卡记录). The list starts empty and is filled by addRecords or replaced
 * by replaceRecords, each ending with one refresh. Each row of R.layout.banka_list_item shows the
 * buy date, member mobile, card serial, amount and templet name. A coloured status line is chosen
 * by the record's crediting count.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.RechargeCardRecordExBean;
import app.util.DataUtils;
import app.util.DateUtil;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 办卡记录
 */
public class OpenCardRecordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private List<RechargeCardRecordExBean> records;

    public OpenCardRecordAdapter(Context context) {
        this.records = new ArrayList<RechargeCardRecordExBean>();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list is created in the constructor, so the count is 0 until records are added.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    public RechargeCardRecordExBean getRecord(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The given records are copied into the adapter's own list rather than kept as the caller's
     * list, and then the view is refreshed once.
     */
    public void addRecords(List<RechargeCardRecordExBean> records) {
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Clearing first and then adding shows only the new records, after a single refresh.
     */
    public void replaceRecords(List<RechargeCardRecordExBean> records) {
        this.records.clear();
        addRecords(records);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, but their child views are looked up again on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.banka_list_item, null);
        }

        TextView phoneView = (TextView) convertView.findViewById(R.id.kaika_phoneNumber);
        TextView amountView = (TextView) convertView.findViewById(R.id.kaika_jine_tx);
        TextView nameView = (TextView) convertView.findViewById(R.id.templetName_tx);

        TextView cardSerialView = (TextView) convertView.findViewById(R.id.cardSerial_tx);

        TextView creditingTimeText = (TextView) convertView.findViewById(R.id.textView2);

        TextView date = (TextView) convertView.findViewById(R.id.textView6);

        date.setText(DateUtil.formatDate(records.get(position).getBuyDate()));
        phoneView.setText(records.get(position).getLeaguer().getMobile());
        cardSerialView.setText(records.get(position).getCardSerial());
        // Whatever DataUtils.formatAmount returns for openLimit is shown after a ￥ sign.
        amountView.setText("￥" + DataUtils.formatAmount(records.get(position).getOpenLimit()));
        nameView.setText(records.get(position).getTempletName());

        // A crediting count of 0 shows 办卡成功 in green (69, 182, 100); any other count, for example
        // 3, shows 签单挂账 in blue (90, 119, 185).
        if (records.get(position).getCreditingTimes() == 0) {
            creditingTimeText.setText("办卡成功");
            creditingTimeText.setTextColor(Color.rgb(69, 182, 100));
        } else {
            creditingTimeText.setText("签单挂账");
            creditingTimeText.setTextColor(Color.rgb(90, 119, 185));
        }

        return convertView;
    }
}
