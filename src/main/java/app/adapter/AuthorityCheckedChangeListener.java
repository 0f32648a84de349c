/*
 * Listener for one child checkbox of an AuthorityEditAdapter group. Each toggle records the
 * checked state for that group and item, then refreshes the list. It then sets the child's data to
 * "个人" when checked, or to an empty string when unchecked.
 */
package app.adapter;

import android.widget.CompoundButton;

/**
 * 操作监听
 * 
 */
class AuthorityCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final AuthorityEditAdapter holder;
	final int groupPosition;
	final int itemPosition;

	AuthorityCheckedChangeListener(AuthorityEditAdapter holder, int groupPosition,
			int itemPosition) {
		this.holder = holder;
		this.groupPosition = groupPosition;
		this.itemPosition = itemPosition;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		holder.changeChildHave(groupPosition, itemPosition, isChecked);
		holder.notifyDataSetChanged();
		if (isChecked) {
			holder.changeChildData(groupPosition, itemPosition, "个人");
		} else {
			holder.changeChildData(groupPosition, itemPosition, "");
		}
	}
}
