/*
 * Shows a member's prepaid cards in a list, one recycled row per card record, with the card style
 * chosen by the card type and a top-up button on each row. Records are appended by addCards or
 * swapped in by setCards, and each is followed by a redraw. Each button gets a TopUpClickListener
 * that holds this adapter and the row position and reads context, cards and phone from these
 * package-visible fields at click time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.RechargeCardRecordExBean;

import app.util.DateUtil;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 卡适配器
 *
 */
public class PrepaidCardAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int layoutId;

	/**
	 * The context this adapter was built with. TopUpClickListener starts the activity from it.
	 */
	Context context;
	/**
	 * TopUpClickListener reads this list at click time using the row's position, so the list must
	 * still hold that row when the button is pressed.
	 */
	List<RechargeCardRecordExBean> cards;
	/**
	 * Passed unchanged to the top-up screen as the "phone" extra.
	 */
	String phone;

	public PrepaidCardAdapter(Context context, int layoutId, String phone) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.cards = new ArrayList<RechargeCardRecordExBean>();
		this.context = context;
		this.layoutId = layoutId;
		this.phone = phone;
		
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 添加卡信息
	 * 
	 * @param list
	 */
	public void addCards(List<RechargeCardRecordExBean> list) {
		// Appends to whatever list cards currently refers to, which after setCards is the caller's
		// own list object.
		cards.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 设置卡信息
	 * 
	 * @param cards
	 */
	public void setCards( List<RechargeCardRecordExBean> cards) {
		// The old list is emptied only when a different list is passed, and the caller's list
		// itself is then kept. Passing the current list keeps its contents. Because the old list
		// object is emptied in place, any other holder of it sees it cleared.
		if (this.cards != cards) this.cards.clear();
		this.cards=cards;
		notifyDataSetChanged();
	}

	/**
	 * holder
	 */
	static class PrepaidCardViewHolder {
		LinearLayout cashView;
		ImageView vipImage;
		TextView lineText;
		TextView numberText;
		TextView nameText;
		TextView typeText;
		TextView serialText;
		TextView usedText;
		TextView balanceText;
		TextView lifeText;
		Button topUpButton;

	}

	/**
	 * getView
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PrepaidCardViewHolder holder;

		// Only a new row inflates layoutId and caches its eleven views in the holder; a recycled
		// row takes the holder from its tag.
		if (convertView == null) {
			holder = new PrepaidCardViewHolder();
			convertView = inflater.inflate(layoutId, null);

			holder.cashView = (LinearLayout) convertView
					.findViewById(R.id.cash_view);
			holder.vipImage = (ImageView) convertView.findViewById(R.id.vip);
			holder.lineText = (TextView) convertView
					.findViewById(R.id.Prepaid_phone_card_line);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.Prepaid_phone_card_NO);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.Prepaid_phone_card_name);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.Prepaid_phone_card_type);
			holder.serialText = (TextView) convertView
					.findViewById(R.id.serial_number);
			holder.usedText = (TextView) convertView
					.findViewById(R.id.used_number);
			holder.balanceText = (TextView) convertView
					.findViewById(R.id.remaining_balance);
			holder.lifeText = (TextView) convertView
					.findViewById(R.id.useful_life);
			holder.topUpButton = (Button) convertView
					.findViewById(R.id.topup_button);


			convertView.setTag(holder);
		} else {
			holder = (PrepaidCardViewHolder) convertView.getTag();
		}
		//判断卡类型
		if(cards.get(position).getType()==1){

		
		// Type 1 gets the silver background, blue badge and member_tv text color; any other type
		// gets the gold style with member_tv_J. Both branches set the same views, so a recycled
		// row never keeps the previous card's style.
		holder.cashView.setBackgroundResource(R.drawable.bg_silvercard);
		holder.vipImage.setImageResource(R.drawable.vip_blue);
		holder.typeText.setTextColor(context.getResources().getColor(
				R.color.member_tv));
		holder.lineText.setTextColor(context.getResources().getColor(
				R.color.member_tv));
		holder.numberText.setTextColor(context.getResources().getColor(
				R.color.member_tv));
		holder.nameText.setTextColor(context.getResources().getColor(
				R.color.member_tv));
		holder.serialText.setTextColor(context.getResources().getColor(
				R.color.member_tv));
		}else {
			holder.cashView.setBackgroundResource(R.drawable.bg_goldcard);
			holder.vipImage.setImageResource(R.drawable.vip_pink);
			holder.typeText.setTextColor(context.getResources().getColor(
					R.color.member_tv_J));
			holder.lineText.setTextColor(context.getResources().getColor(
					R.color.member_tv_J));
			holder.numberText.setTextColor(context.getResources().getColor(
					R.color.member_tv_J));
			holder.nameText.setTextColor(context.getResources().getColor(
					R.color.member_tv_J));
			holder.serialText.setTextColor(context.getResources().getColor(
					R.color.member_tv_J));
		}



		// typeText, lineText and numberText are only recolored, never given text here, so they
		// keep the layout's own text.
		holder.nameText.setText(cards.get(position).getTempletName());
		holder.serialText.setText(cards.get(position).getCardSerial());
		// String.valueOf passes text to setText, so a number is never taken as a string resource
		// id.
		holder.usedText.setText(String.valueOf(cards.get(position).getConsumeTimes()) );
		
		holder.balanceText.setText(String.valueOf(cards.get(position).getBalance()));
		
		holder.lifeText.setText(DateUtil.formatDate(cards.get(position).getEndDate(), null));
	
		// A new listener is set on every bind and replaces the one from the row's previous
		// position, so a recycled button opens the card it now shows.
		holder.topUpButton.setOnClickListener(new TopUpClickListener(this,position));
		
		return convertView;
	}


}
