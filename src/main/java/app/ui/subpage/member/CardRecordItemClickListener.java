/*
 * Handles taps in the member card list. In select mode the tapped card record is returned to the
 * caller under "PrepaidCard" with result code 1, which ChoiceCardActivity checks for, and the
 * screen closes; outside select mode taps do nothing here.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.bean.RechargeCardRecordExBean;

/**
 * 会员卡列表中的各item点击监听
 * 可以根据position取出每一行相关的值
 */
class CardRecordItemClickListener implements AdapterView.OnItemClickListener {
    final MemberCardActivity activity;

    CardRecordItemClickListener(MemberCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 holds no card and the adapter index is position - 1, so tapping row 3 returns
        // adapter item 2.
        if (position != 0) {
            if (activity.selectMode) {
                RechargeCardRecordExBean bean = (RechargeCardRecordExBean) activity.cardAdapter.getItem(position - 1);
                Log.i("main", "bean" + bean.toString());
                activity.setResult(1, new Intent().putExtra("PrepaidCard", bean));
                activity.finish();
            }
        }
    }

}
