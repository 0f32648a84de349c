/*
 * Handles the scope radio buttons of one child row in AuthorityEditAdapter. Picking the personal
 * or the shop button ticks the row's check box and stores the matching scope label for that child
 * through changeChildData.
 */
package app.adapter;

import android.widget.RadioGroup;

import com.rentelor.beautyorder.R;

class ScopeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final AuthorityEditAdapter adapter;
    final AuthorityEditAdapter.ChildViewHolder itemHolder;
    final int index;
    final int position;

    ScopeCheckedListener(final AuthorityEditAdapter adapter,
            AuthorityEditAdapter.ChildViewHolder itemHolder, int index,
            int position) {
        this.adapter = adapter;

        this.itemHolder = itemHolder;
        this.index = index;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // index and position are the coordinates given when the listener was built. Any other
        // checked id, including -1 when the group is cleared, changes nothing.
        switch (checkedId) {
            case R.id.rb_personal:
                itemHolder.checkBox.setChecked(true);
                adapter.changeChildData(index, position, "个人");
                break;
            case R.id.rb_shop:
                itemHolder.checkBox.setChecked(true);
                adapter.changeChildData(index, position, "门店");
                break;
        }
    }
}
