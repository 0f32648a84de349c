/*
 * Lists shop goods with number, name and price per row. The adapter owns its ArrayList: addData
 * appends to it and setData replaces its contents, and both end in notifyDataSetChanged. Row views
 * cache their text views in a holder stored as the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.ShopGood;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter 
	{
		private LayoutInflater inflater;
		private List<ShopGood> goods;
		private int layoutId;
		private Context context;
		
		
		/**
		 * Starts with an empty list. Rows come only from addData or setData.
		 */
		public GoodsAdapter(Context context,	int layoutId, List<ShopGood> goodList) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.goods =  new ArrayList<ShopGood>();
			this.context = context;
			this.layoutId = layoutId;
		}
		
		@Override
		public int getCount() {
			return goods == null ? 0 : goods.size();
		}

		@Override
		public Object getItem(int position) {
			return  getGood(position);
		}
		
		public ShopGood getGood(int position) {
			// Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
			return  goods.get(position);
		}
		
		
		

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Appends and redraws; a null list makes ArrayList.addAll throw NullPointerException.
		 */
		public void addData(List<ShopGood> good) {
				this.goods.addAll(good);
				notifyDataSetChanged();
		}
		
		/**
		 * Clears first so the list ends up holding exactly the given goods; the redraw comes from
		 * addData.
		 */
		public void setData(List<ShopGood> good) {
			this.goods.clear();
			addData(good);
		}
		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ShopGoodViewHolder holder = null;
			if(convertView == null) {
				holder = new ShopGoodViewHolder();
				convertView = inflater.inflate(layoutId, null);
				holder.numberText = (TextView) convertView.findViewById(R.id.goods_number);
				holder.nameText = (TextView) convertView.findViewById(R.id.goods_name);
				holder.priceText = (TextView) convertView.findViewById(R.id.goods_price);
				convertView.setTag(holder);
			}else {
				holder = (ShopGoodViewHolder) convertView.getTag();
			}			
			ShopGood good = goods.get(position);		

			holder.numberText.setText(good.getGoodNo());		
			holder.nameText.setText(good.getGoodName());
			// The price is shown as String.valueOf renders it, with no further formatting.
			holder.priceText.setText(String.valueOf(good.getGoodPrice()));	
			
			return convertView;
		}

		class ShopGoodViewHolder {
			 
			private TextView numberText;
			private TextView nameText;
			private TextView priceText;
		}

	}
