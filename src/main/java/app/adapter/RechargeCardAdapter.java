/*
 * Shows recharge card templates, one per RechargeCardTempletExBean, with type, name, validity,
 * gift and opening amounts, member count, recharge threshold, total and discount. The cards live
 * in the adapter's own list, which addCards and replaceCards change and then redraw. Each bound
 * card gets a CardUpdateClickListener on its update view, which opens the edit screen through the
 * owning activity. The showActions flag given at construction decides whether the bank amount,
 * total and update views appear.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.RechargeCardTempletExBean;
import app.ui.subpage.member.PrepaidPhoneCardsActivity;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeCardAdapter extends BaseAdapter {
	List<RechargeCardTempletExBean> cards;
	Context context;
	PrepaidPhoneCardsActivity activity;
	private LayoutInflater inflater;
	private int layoutResId;

	private boolean showActions = false;

	@Override
	public Object getItem(int position) {
		return getCard(position);
	}

	// 构造函数
	public RechargeCardAdapter(Context context, int resId, Boolean showActions) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		cards = new ArrayList<RechargeCardTempletExBean>();
		this.context = context;
		this.layoutResId = resId;
		// The context must be a PrepaidPhoneCardsActivity or this cast throws ClassCastException;
		// that activity later launches the card update screen.
		activity = (PrepaidPhoneCardsActivity) context;
		// Unboxing the Boolean throws a NullPointerException if null was passed.
		this.showActions = showActions;
	}

	@Override
	public int getCount() {// 总数
		return cards.size();
	}

	public RechargeCardTempletExBean getCard(int position) {
		return cards.get(position);
	}

	// 向本地集合追加数据
	public void addCards(List<RechargeCardTempletExBean> items) {
		this.cards.addAll(items);
		notifyDataSetChanged();
	}

	// 刷新数据。先清除再更新数据
	public void replaceCards(List<RechargeCardTempletExBean> items) {
		// Clears first so the list holds exactly the new cards; addCards performs the redraw.
		this.cards.clear();
		this.addCards(items);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	static class ViewHolder {
		TextView subscribeTitleView;
		ImageView vipView;
		TextView subscribeTypeView;
		TextView periodView;
		TextView dealCountView, fillingLineView, totalMoneyView, discountView;
		TextView typeLineView;
		TextView typeLinesView;
		View cardColorView;
		TextView cardUpdateView, presentMoneyView, openMoneyView;
		View presentView, cashView, bankAmountView, totalView;
	}

	// 初始化数据
	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		ViewHolder holder = null;
		if (contentView == null) {
			holder = new ViewHolder();
			contentView = inflater.inflate(layoutResId, null);

			holder.subscribeTitleView = (TextView) contentView
					.findViewById(R.id.subscribe_title);// 标题
			holder.vipView = (ImageView) contentView.findViewById(R.id.vip);// vip

			holder.subscribeTypeView = (TextView) contentView
					.findViewById(R.id.subscribe_type);// 卡类型
			holder.periodView = (TextView) contentView
					.findViewById(R.id.period_of_validity_time);// 有效时间
			holder.dealCountView = (TextView) contentView
					.findViewById(R.id.deal_with_number);// 成交人数
			holder.fillingLineView = (TextView) contentView
					.findViewById(R.id.filling_line);// 充值门槛
			holder.totalMoneyView = (TextView) contentView
					.findViewById(R.id.total_money);// 总计
			holder.discountView = (TextView) contentView
					.findViewById(R.id.discount_number);// 折扣
			holder.typeLineView = (TextView) contentView
					.findViewById(R.id.subscribe_type_line);// 线
			holder.typeLinesView = (TextView) contentView
					.findViewById(R.id.subscribe_type_lines);// 线
			holder.cardColorView = contentView
					.findViewById(R.id.card_view_color);
			holder.presentMoneyView = (TextView) contentView
					.findViewById(R.id.present_money);// 赠送
			holder.openMoneyView = (TextView) contentView
					.findViewById(R.id.open_money);// 开卡
			holder.cardUpdateView = (TextView) contentView
					.findViewById(R.id.card_update);

			// 赠送
			holder.presentView = contentView
					.findViewById(R.id.present_view);
			// 现金
			holder.cashView = contentView.findViewById(R.id.cash_view);
			// 银行卡金额
			holder.bankAmountView = contentView
					.findViewById(R.id.bankajine_view);
			// 总计
			holder.totalView = contentView.findViewById(R.id.zongji_view);

			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}

		currentCard = cards.get(position);
		RechargeCardTempletExBean c = currentCard;

		// 判断是电子卡还是实体卡
		if (c.getType() == 1) {
			// Type 1 is shown as an electronic card with a red update background; any other type
			// is shown as a physical card with a blue one.
			holder.cardColorView.setBackgroundResource(R.drawable.electron_card);
			holder.cardUpdateView
					.setBackgroundResource(R.drawable.card_update_red);
			holder.subscribeTypeView.setText("电子卡");
		} else {
			holder.cardColorView.setBackgroundResource(R.drawable.entity_card);
			holder.cardUpdateView
					.setBackgroundResource(R.drawable.card_update_blue);
			holder.subscribeTypeView.setText("实物卡");
		}
		holder.subscribeTitleView.setText("" + c.getName());
		// Period 0 means permanent (永久); otherwise it counts months, so 6 shows as 6月.
		if (c.getPeriod() == 0) {
			holder.periodView.setText("永久");
		} else {
			holder.periodView.setText(c.getPeriod() + "月");
		}

		// A zero gift amount hides the gift view with INVISIBLE, so its space stays in the layout.
		if (DataUtils.compareDoubles(c.getLargessLimit(), 0.0) == 0) {
			holder.presentView.setVisibility(View.INVISIBLE);
		} else {
			holder.presentView.setVisibility(View.VISIBLE);
		}

		holder.presentMoneyView.setText("¥"
				+ DataUtils.formatOneDecimal(c.getLargessLimit()));
		holder.openMoneyView.setText("¥"
				+ DataUtils.formatOneDecimal(c.getOpenLimit()));
		holder.dealCountView.setText(c.getMemberSum() + "人");
		holder.fillingLineView.setText("¥"
				+ DataUtils.formatOneDecimal(c.getRechargeLimit()));

		// A null total is shown as ¥0 instead of being formatted.
		if (c.getCountSum() != null) {
			holder.totalMoneyView.setText("¥"
					+ DataUtils.formatOneDecimal(c.getCountSum()));
		} else {
			holder.totalMoneyView.setText("¥0");
		}

		// A discount of 1.0 means none (无折扣); otherwise it is scaled by ten and shown with one
		// decimal, so 0.85 becomes 8.5折.
		if (DataUtils.compareDoubles(c.getDiscount(), 1.0) == 0) {
			holder.discountView.setText("无折扣");
		} else {
			holder.discountView.setText(DataUtils.formatOneDecimal(c
					.getDiscount() * 10.0) + "折");
		}

		// The listener is rebuilt on each bind so it carries this row's position even when the
		// view is recycled.
		holder.cardUpdateView.setOnClickListener(new CardUpdateClickListener(
				RechargeCardAdapter.this, position));

		// GONE removes these views from the layout entirely, unlike the INVISIBLE used for the
		// gift view.
		if (showActions) {
			holder.bankAmountView.setVisibility(View.VISIBLE);
			holder.totalView.setVisibility(View.VISIBLE);
			holder.cardUpdateView.setVisibility(View.VISIBLE);
		} else {
			holder.bankAmountView.setVisibility(View.GONE);
			holder.totalView.setVisibility(View.GONE);
			holder.cardUpdateView.setVisibility(View.GONE);
		}

		return contentView;

	}

	/**
	 * Static, so it is shared by all adapter instances and holds the card most recently bound by
	 * any getView call.
	 */
	private static RechargeCardTempletExBean currentCard;
}
