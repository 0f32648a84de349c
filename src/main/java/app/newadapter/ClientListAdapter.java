/*
 * Binds a list of customer beans to recycled rows showing avatar, gender icon, name, follow-up
 * visit hint and appointment count. Rows are inflated once and their child views cached in a
 * ClientViewHolder stored as the row's tag. Each bind attaches four fresh click listeners that
 * hold this adapter and the row's position. At click time they read context and customers back
 * from the package-private fields to confirm a call, send a message, or open the analysis screen.
 */
package app.newadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.bean.CustomerExBean;
import app.ui.BeautyApplication;
import app.view.RoundedImageView1;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class ClientListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Package-private so the click listeners can read the customer at their position; the
     * constructor creates it empty.
     */
    List<CustomerExBean> customers;
    Context context;
    private int layoutRes;

    public ClientListAdapter(Context context, int layoutRes) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        customers = new ArrayList<>();
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        // The constructor creates the list, so the zero branch only matters if the field is set to
        // null from elsewhere in the package.
        if (customers == null) {
            return 0;
        } else {
            return customers.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Appends and refreshes once; a null argument makes addAll throw NullPointerException.
     */
    public void addCustomers(List<CustomerExBean> customers) {
        this.customers.addAll(customers);
        notifyDataSetChanged();
    }

    /**
     * Clearing first and delegating means a replacement triggers a single refresh.
     */
    public void setCustomers(List<CustomerExBean> customers) {
        this.customers.clear();
        addCustomers(customers);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ClientViewHolder viewHolder = null;
        // First use of a row: inflate it and cache every child lookup in the holder; recycled rows
        // take the holder straight from the tag.
        if (convertView == null) {
            viewHolder = new ClientViewHolder();
            convertView = inflater.inflate(layoutRes, null);
            viewHolder.consumeButton = (Button) convertView
                    .findViewById(R.id.clent_btn);
            viewHolder.avatarView = (RoundedImageView1) convertView
                    .findViewById(R.id.client_img);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.client_name);
            viewHolder.genderView = (TextView) convertView
                    .findViewById(R.id.client_sex);
            viewHolder.visitView = (TextView) convertView
                    .findViewById(R.id.client_counsel);
            viewHolder.dialButton = convertView
                    .findViewById(R.id.client_dial_btn);
            viewHolder.messageButton = convertView
                    .findViewById(R.id.client_message_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ClientViewHolder) convertView.getTag();
        }
        // Every view and listener is set on each bind, so a recycled row keeps nothing from the
        // customer it showed before.
        BeautyApplication.getInstance().displayClientHeadImage(customers.get(position).getHeadUrl(), viewHolder.avatarView, 1);
        // Only gender 1 gets client_man; any other value, including 0, gets client_wuman.
        if (customers.get(position).getGender() == 1) {
            viewHolder.genderView.setBackgroundResource(R.drawable.client_man);
        } else {
            viewHolder.genderView.setBackgroundResource(R.drawable.client_wuman);
        }
        viewHolder.nameView.setText(customers.get(position).getName());
        // visitDay 0 shows the due-today text in #FF9C03, a positive value such as 3 shows
        // "3日后需回访" in #6a6a6a, and a negative value shows the no-visit-planned text.
        if (customers.get(position).getVisitDay() == 0) {
            viewHolder.visitView.setTextColor(Color.parseColor("#FF9C03"));
            viewHolder.visitView.setText("今日需回访");
        } else if (customers.get(position).getVisitDay() > 0) {
            viewHolder.visitView.setTextColor(Color.parseColor("#6a6a6a"));
            viewHolder.visitView.setText(customers.get(position).getVisitDay() + "日后需回访");
        } else {
            viewHolder.visitView.setTextColor(Color.parseColor("#6a6a6a"));
            viewHolder.visitView.setText("暂无回访安排");
        }
        // The appointment consume count gets the 笔 suffix, so 5 is shown as "5笔".
        viewHolder.consumeButton.setText(customers.get(position).getAppointConsumeTimes() + "笔");
        // New listeners are made on each bind so a recycled row's buttons carry the position it
        // now shows, not the old one.
        viewHolder.dialButton.setOnClickListener(new CallConfirmClickListener(this, position));
        viewHolder.messageButton.setOnClickListener(new CallClickListener(this, position));
        viewHolder.consumeButton.setOnClickListener(new AnalyzePageClickListener(this, position));
        convertView.setOnClickListener(new ClientAnalyzeClickListener(this, position));
        return convertView;
    }

    static class ClientViewHolder {
        Button consumeButton;
        RoundedImageView1 avatarView;
        TextView nameView;
        TextView genderView;
        TextView visitView;
        View dialButton;
        View messageButton;
    }
}
