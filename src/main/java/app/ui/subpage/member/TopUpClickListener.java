/*
 * Opens TopUpActivity for one card record of a member, passing the phone from the details screen,
 * the record at the fixed position in list, and that position.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;

import app.ui.work.TopUpActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 单击listview的item事件
 */

class TopUpClickListener implements View.OnClickListener {
    final MemberDetailsActivity activity;
    final List list;
    final int position;

    TopUpClickListener(MemberDetailsActivity activity, List list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TopUpActivity.class);
        intent.putExtra("phone", activity.phoneText.getText().toString());
        // The element at position must be Serializable, or this cast throws ClassCastException.
        intent.putExtra("reCardRecordEx", (Serializable) list.get(position));
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
