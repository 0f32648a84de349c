/*
 * Binds a list of recharge card records to card rows, one record per position, reusing recycled
 * rows. getView looks up the row's views on every call, picks a gold or silver card look from the
 * record's type, and then fills title, balance, end date and serial. The layout's original text
 * colors and label background are stored in the row tag on the first bind, so a row that was
 * restyled blue can go back to them when it later shows a type 2 record.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.RechargeCardRecordExBean;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.List;

public class CardRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference and not copied, so changes the caller makes to this list show up after
     * notifyDataSetChanged.
     */
    private List<RechargeCardRecordExBean> records;
    
    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view has none to reuse; a reused row still carries
        // the tag set below.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.card_list_select_item, null);
        TextView templefName = (TextView) convertView.findViewById(R.id.card_title);
        TextView validity = (TextView) convertView.findViewById(R.id.youxiaoqi_tx);
        TextView cardType = (TextView) convertView.findViewById(R.id.card_type);
        TextView cardLabel = (TextView) convertView.findViewById(R.id.vv_card_line);
        LinearLayout cardBackground = (LinearLayout) convertView.findViewById(R.id.all_card);
        ImageView cardTypeLabel = (ImageView) convertView.findViewById(R.id.vvip);
        TextView balance = (TextView) convertView.findViewById(R.id.yue_tx);
        TextView cardNum = (TextView) convertView.findViewById(R.id.vv_period_of_validity);
        // The layout's own colors and label are kept on the row so a reused row can restore them.
        Object[] defaults = (Object[]) convertView.getTag();
        // The tag is filled once, on a row's first bind and before any color is changed here, so
        // it holds the layout's own values.
        if (defaults == null) {
            defaults = new Object[] { templefName.getTextColors(), cardType.getTextColors(),
                    cardNum.getTextColors(), cardLabel.getTextColors(), cardTypeLabel.getBackground() };
            convertView.setTag(defaults);
        }
        // Type 2 uses the gold background and the stored layout colors, and any other type uses
        // the silver background with blue text (RGB 79, 149, 218) and the blue label. Both
        // branches set all four text colors and the label, so nothing from a recycled row's
        // earlier record remains. getType must not be null.
        if(records.get(position).getType().intValue() == 2) {
        	cardType.setText("实物卡");
        	cardBackground.setBackgroundResource(R.drawable.bg_goldcard);
        	templefName.setTextColor((ColorStateList) defaults[0]);
        	cardType.setTextColor((ColorStateList) defaults[1]);
        	cardNum.setTextColor((ColorStateList) defaults[2]);
        	cardLabel.setTextColor((ColorStateList) defaults[3]);
        	cardTypeLabel.setBackgroundDrawable((Drawable) defaults[4]);
        }else {
        	cardType.setText("电子卡");
        	cardBackground.setBackgroundResource(R.drawable.bg_silvercard);
        	templefName.setTextColor(Color.rgb(79, 149, 218));
        	cardType.setTextColor(Color.rgb(79, 149, 218));
        	cardNum.setTextColor(Color.rgb(79, 149, 218));
        	cardTypeLabel.setBackgroundResource(R.drawable.vip_blue);
        	cardLabel.setTextColor(Color.rgb(79, 149, 218));
        }
        templefName.setText(records.get(position).getTempletName());
        // Balance goes through formatTwoDecimals, and the empty-string prefix turns the result
        // into text for setText.
        balance.setText(""+ DataUtils.formatTwoDecimals(records.get(position).getBalance()));
        validity.setText(records.get(position).getEndDate());
        cardNum.setText(records.get(position).getCardSerial());
        return convertView;
    }

    public CardRecordAdapter(Context context, List<RechargeCardRecordExBean> records) {
        super();
        inflater = LayoutInflater.from(context);
        this.records = records;
    }

    /**
     * An index outside 0..getCount()-1 throws from the list.
     */
    public RechargeCardRecordExBean getRecord(int position) {
        return records.get(position);
    }

}
