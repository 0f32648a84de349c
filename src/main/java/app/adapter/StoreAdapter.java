/*
 * Shows shops as rows with id, company name, name and address, in one of two modes fixed at
 * construction. In editable mode each row offers a claim button whose label, background and string
 * tag follow the shop's lock status, and a StoreClaimClickListener opens the claim or appeal
 * screen; otherwise the button is hidden and a join image opens the staff-join screen through
 * StaffJoinClickListener. Those listeners read the package-private context, request and
 * userShopInfo fields. The backing list starts empty and is filled through addShops or
 * replaceShops.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.ShopInfo;
import app.bean.UserShopInfo;
import app.util.StringUtil;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<ShopInfo> shops;
    UserShopInfo userShopInfo;

    private int layoutRes;
    private boolean editable = false;
    Context context;

    boolean request = false;

    public StoreAdapter(Context context, int layoutRes, List<ShopInfo> shops,
            boolean editable, boolean request, UserShopInfo userShopInfo) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh empty list is used here; rows appear only after addShops or replaceShops is
        // called.
        this.shops = new ArrayList<ShopInfo>();
        this.layoutRes = layoutRes;
        this.editable = editable;
        this.context = context;
        this.request = request;
        this.userShopInfo = userShopInfo;
    }

    @Override
    public int getCount() {
        return shops == null ? 0 : shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addShops(List<ShopInfo> shops) {

        this.shops.addAll(shops);

        notifyDataSetChanged();
    }

    public void replaceShops(List<ShopInfo> shops) {

        // Clearing first and then delegating to addShops means the view is notified once, with the
        // new rows already present.
        this.shops.clear();

        addShops(shops);
    }

    public View getView(int position, View convertView, android.view.ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(layoutRes, null);
            // The claim button is made visible on inflation, but the mode branch below sets its
            // visibility again on every bind.
            convertView.findViewById(R.id.store_claim_or_appeal).setVisibility(View.VISIBLE);
            holder.idView = (TextView) convertView.findViewById(R.id.store_id);
            holder.nameView = (TextView) convertView.findViewById(R.id.store_name);
            holder.detailNameView = (TextView) convertView.findViewById(R.id.store_detail_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.store_address);
            holder.claimButton = (Button) convertView.findViewById(R.id.store_claim_or_appeal);

            holder.joinImage = (ImageView) convertView.findViewById(R.id.join_staff);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        ShopInfo shop = shops.get(position);

        // The concatenation passes the id to setText as a String.
        holder.idView.setText(shop.getId() + "");

        holder.nameView.setText(StringUtil.toDisplayString(shop.getCompName()));

        holder.detailNameView.setText(StringUtil.toDisplayString(shop.getName()));

        holder.addressView.setText(StringUtil.toDisplayString(shop.getAddress()));

        if (editable) {
            holder.joinImage.setVisibility(View.GONE);
            holder.claimButton.setVisibility(View.VISIBLE);
            // Lock status 1 gives the appeal label and tag "1"; any other value gives the claim
            // label and tag "0". StoreClaimClickListener reads this tag at click time to choose
            // the flag it passes on.
            if (shop.getLockStatus() == 1) {
                holder.claimButton.setText("申诉");
                holder.claimButton.setTag("1");
                holder.claimButton.setBackgroundResource(R.drawable.order_pay_select);
            } else {
                holder.claimButton.setTag("0");
                holder.claimButton.setText("认领");
                holder.claimButton.setBackgroundResource(R.drawable.order_update_select);
            }
            // A new listener is attached on every bind, so a recycled button always refers to the
            // shop now shown in this row.
            holder.claimButton.setOnClickListener(new StoreClaimClickListener(this, holder, shop));
        } else {
            holder.joinImage.setVisibility(View.VISIBLE);
            holder.joinImage.setOnClickListener(new StaffJoinClickListener(this, shop));

            holder.claimButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds a row's child views so recycled rows skip findViewById; StoreClaimClickListener also
     * keeps the holder to read the claim button's tag.
     */
    class ViewHolder {
        TextView idView;
        TextView nameView;
        TextView detailNameView;
        TextView addressView;
        Button claimButton;
        ImageView joinImage;
    }
}
