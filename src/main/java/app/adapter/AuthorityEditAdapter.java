/*
 * Feeds a two-level expandable list of permissions: group rows come from authModels and the
 * children of group i come from childModels.get(i), so the two lists must line up by index. Group
 * rows show a name and an up or down arrow for the expanded state. Child rows show a checkbox for
 * whether the permission is held and, when the child carries sub-models of its own, a two-button
 * scope choice. Checkbox and scope changes go to AuthorityCheckedChangeListener and
 * ScopeCheckedListener, which receive this adapter and the row positions, while changeChildHave
 * and changeChildData write held flags back into the shared models.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.bean.AuthModel;

import com.rentelor.beautyorder.R;

import java.util.List;

/**
 * @category 权限列表适配器
 *
 */
public class AuthorityEditAdapter extends BaseExpandableListAdapter {
	/**
	 * Used only to get the LayoutInflater service when rows are inflated. The no-argument
	 * constructor leaves it and both lists null, and the counts then report 0 until the setters
	 * fill the lists.
	 */
	private Context context;
	/**
	 * 一级列表集合
	 */
	private List<AuthModel> authModels;
	/**
	 * 二级列表集合
	 */
	private List<List<AuthModel>> childModels;


	public AuthorityEditAdapter() {

	}

	/**
	 * Keeps the caller's lists by reference, so flags changed by the change methods are visible to
	 * anyone else holding the same lists.
	 */
	public AuthorityEditAdapter(Context context, List<AuthModel> authModels,
			List<List<AuthModel>> childModels) {
		this.context = context;
		this.authModels = authModels;
		this.childModels = childModels;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public int getGroupCount() {
		return authModels == null ? 0 : authModels.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childModels == null ? 0 : childModels.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns null instead of throwing when groupPosition is past the end, e.g. position 3
		// with 3 groups gives size - 1 = 2 < 3.
		if (authModels == null || authModels.size() - 1 < groupPosition) {
			return null;
		}
		return authModels.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childModels.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, so child ids repeat across groups: child 0 of every group has
		// id 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		// Only a new row inflates the layout and caches its two views in a holder; a recycled row
		// reuses the holder stored as its tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_authority_edit_group,
					null);
			groupViewHolder = new GroupViewHolder();
			groupViewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_job_name);
			groupViewHolder.indicatorImage = (ImageView) convertView
					.findViewById(R.id.iv_indicate);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		// The name and arrow are set on every call because a recycled row still shows the previous
		// group's name and arrow.
		AuthModel bean = (AuthModel) getGroup(groupPosition);
		groupViewHolder.nameText.setText(bean.getAuthName());
		if (isExpanded) {
			groupViewHolder.indicatorImage
					.setImageResource(R.drawable.icon_up_arrow);
		} else {
			groupViewHolder.indicatorImage
					.setImageResource(R.drawable.icon_down_arrow);
		}
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A fresh view and holder are built on every call and convertView is not used, so each
		// child row gets new listeners bound to its own positions.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.item_authority_edit_child, null);


		final ChildViewHolder holder = new ChildViewHolder();
		holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox_authority);
		holder.radioGroup = (RadioGroup) view.findViewById(R.id.rg_authority);
		holder.personalButton = (RadioButton) view
				.findViewById(R.id.rb_personal);
		holder.shopButton = (RadioButton) view.findViewById(R.id.rb_shop);
		view.setTag(holder);


		// A null child model leaves the row with its layout defaults, with no text and no
		// listeners.
		final AuthModel authModel = childModels.get(groupPosition).get(childPosition);
		if (authModel == null) {
			return view;
		}
			holder.checkBox.setChecked(authModel.getIsHave());
			holder.checkBox.setText(authModel.getAuthName());
			// Set after setChecked, so filling in the stored state doesn't fire
			// AuthorityCheckedChangeListener.
			holder.checkBox.setOnCheckedChangeListener(new AuthorityCheckedChangeListener(this,groupPosition,childPosition));

		// The sub-models decide whether the scope choice is shown; a null or empty list hides the
		// radio group.
		List<AuthModel> models = authModel.getAuthModels();

		if (models != null && models.size() > 0) {

			holder.radioGroup.setVisibility(View.VISIBLE);
			// The scope listener is attached before the stored choice is checked below, so
			// checking that button can invoke it while the row is being bound.
			holder.radioGroup.setOnCheckedChangeListener(new ScopeCheckedListener(this,holder,groupPosition,childPosition));
			// count tallies the sub-models that are not held. A held sub-model named "个人" checks
			// the personal button, and any other held one checks the shop button.
			int count = 0;
			for (AuthModel authModel2 : childModels.get(groupPosition)
					.get(childPosition).getAuthModels()) {

				if (authModel2.getIsHave()) {
					if ("个人".equals(authModel2.getAuthName())) {
						holder.personalButton.setChecked(true);
					} else {
						holder.shopButton.setChecked(true);
					}
				} else {
					count++;
				}
			}
			// More than one unheld sub-model gives the disabled backgrounds and gray shop text:
			// two sub-models with neither held give count 2. One held and one unheld give count 1,
			// which keeps the normal selectors and white text.
			if (count>1){
				holder.personalButton.setBackgroundResource(R.drawable.left_disabled);
				holder.shopButton.setBackgroundResource(R.drawable.right_disabled);
				holder.shopButton.setTextColor(Color.GRAY);
			}else{
				holder.personalButton.setBackgroundResource(R.drawable.selctor_emp_month);
				holder.shopButton.setBackgroundResource(R.drawable.selctor_emp_day);
				holder.shopButton.setTextColor(Color.WHITE);
			}
		} else {
			holder.radioGroup.setVisibility(View.GONE);
			}



		return view;
	}


	/**
	 * Makes one child's sub-models act as a single choice: the one whose name equals str becomes
	 * held, every other one is cleared, and then the list is redrawn. With sub-models named "个人"
	 * and "B" and str "B", the flags end as false, true. A str that matches none clears all of
	 * them, and str must not be null.
	 */
	void changeChildData(int groupPosition, int childPostion,
			String str) {
		Log.e("aa", "changeChildData = " + str);
		for (int i = 0; i < childModels.get(groupPosition).get(childPostion)
				.getAuthModels().size(); i++) {
			if (str.equals(childModels.get(groupPosition).get(childPostion)
					.getAuthModels().get(i).getAuthName())) {
				Log.e("aa", "changeChildData = " + str + ", bean = "
						+ childModels.get(groupPosition).get(childPostion)
								.getAuthModels().get(i).toString());
				childModels.get(groupPosition).get(childPostion).getAuthModels()
						.get(i).setIsHave(true);
			} else {
				childModels.get(groupPosition).get(childPostion).getAuthModels()
						.get(i).setIsHave(false);
			}
		}
		notifyDataSetChanged();
	}


	void changeChildHave(int groupPosition, int childPostion,
								boolean isHave) {
		Log.e("aa", "changeChildDataLvl2  groupPosition=" + groupPosition
				+ " childPostion=" + childPostion + " isHave =" + isHave);

		// Only the model changes; unlike changeChildData, this does not call notifyDataSetChanged,
		// so no redraw follows.
		childModels.get(groupPosition).get(childPostion).setIsHave(isHave);
		}


	private final class GroupViewHolder {
		TextView nameText;
		ImageView indicatorImage;
	}

	/**
	 * Built fresh for each child view in getChildView and handed to ScopeCheckedListener, so the
	 * listener can reach that row's buttons.
	 */
	final class ChildViewHolder {
        CheckBox checkBox;
        RadioGroup radioGroup;
		RadioButton personalButton;
		RadioButton shopButton;

		private ChildViewHolder() {
		}
	}



	/**
	 * Returns the live group list, not a copy.
	 */
	public List<AuthModel> getAuthModels2() {
		return authModels;
	}

	/**
	 * Neither setter notifies the view; call notifyDataSetChanged after replacing a list.
	 */
	public void setAuthModels(List<AuthModel> authModels) {
		this.authModels = authModels;
	}

	public List<List<AuthModel>> getChildModels() {
		return childModels;
	}

	public void setChildModels(List<List<AuthModel>> childModels) {
		this.childModels = childModels;
	}



}
