/*
 * Shows a growing list of recharge card consume records, each row giving the date, member mobile,
 * card serial, ￥ amount, template name and a colored status. The adapter owns its own list, which
 * starts empty. Callers append pages with addRecords or swap the whole set with replaceRecords,
 * and both end in one notifyDataSetChanged. getView reuses any recycled row but looks up its text
 * views on every call.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.RechargeCardConsumeRecordExBean;
import app.util.DataUtils;
import app.util.DateUtil;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeCardRecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<RechargeCardConsumeRecordExBean> records = new ArrayList<RechargeCardConsumeRecordExBean>();

    public RechargeCardRecordAdapter(Context ctx) {
        context = ctx;
        this.inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    public RechargeCardConsumeRecordExBean getRecord(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getFooterView(int position) {
        return null;
    }

    /**
     * The list passed in must not be null, since ArrayList.addAll throws on null; its entries are
     * added into the adapter's own list, so later changes to the argument list do not show.
     */
    public void addRecords(List<RechargeCardConsumeRecordExBean> list) {
        records.addAll(list);
        notifyDataSetChanged();
    }

    public void replaceRecords(List<RechargeCardConsumeRecordExBean> list) {
        // Clearing first and then delegating to addRecords gives a single refresh showing only the
        // new entries.
        records.clear();
        addRecords(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.banka_list_item, null);
        }
        TextView kaika_jine_tx = (TextView) convertView
                .findViewById(R.id.kaika_jine_tx);
        TextView kaika_phoneNumber = (TextView) convertView
                .findViewById(R.id.kaika_phoneNumber);
        TextView templetName_tx = (TextView) convertView
                .findViewById(R.id.templetName_tx);
        TextView cardSerial_tx = (TextView) convertView
                .findViewById(R.id.cardSerial_tx);
        TextView status = (TextView) convertView.findViewById(R.id.textView2);
        TextView date = (TextView) convertView.findViewById(R.id.textView6);
        date.setText(DateUtil.formatDateTime(records.get(position)
                .getConsumeDate()));
        kaika_phoneNumber.setText(records.get(position).getMemberMobile());
        cardSerial_tx.setText(records.get(position).getCardSerial());
        // The amount is prefixed with ￥ and formatted by DataUtils.formatTwoDecimals.
        kaika_jine_tx.setText("￥"+ DataUtils.formatTwoDecimals(records
                .get(position).getConsume()));
        templetName_tx.setText(records.get(position).getTempletName());
        // Status depends only on getCreditingTimes: 0 shows the green "充值成功" (recharge succeeded)
        // label, and any other value, such as 2, shows the blue "签单挂账" (signed on account) label.
        if (records.get(position).getCreditingTimes() == 0) {
            status.setText("充值成功");
            status.setTextColor(Color.rgb(69, 182, 100));
        } else {
            status.setText("签单挂账");
            status.setTextColor(Color.rgb(90, 119, 185));
        }
        return convertView;
    }
}
