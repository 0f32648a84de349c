/*
 * Volley success callback for a status-change request sent by ReserveAdapter.updateReserveStatus.
 * It parses the reply as JSON, passes it to the adapter's onJsonResult first and, on success,
 * redraws the row held in the captured ViewHolder. The position field carries the button action
 * code, not a list index. When the adapter's mode is not -1, the reserve is also dropped from the
 * list.
 */
package app.adapter;

import android.graphics.Color;
import android.util.Log;

import app.bean.Reserve;
import app.util.DataUtils;
import app.util.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class StatusUpdateListener implements com.android.volley.Response.Listener<String> {
    /**
     * Action code from ButtonClickListener: 1 after accepting and 2 after cancelling; any other
     * value leaves the row's views alone.
     */
    final int position;
    final ReserveAdapter.ViewHolder holder;
    final Reserve reserve;
    final ReserveAdapter adapter;

    StatusUpdateListener(int position, ReserveAdapter.ViewHolder holder, Reserve reserve, ReserveAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.reserve = reserve;
    }

    @Override
    public void onResponse(String str) {
        Log.i("main", "修改预约状态" + str);
        if (adapter.progressDialog != null) adapter.progressDialog.dismiss();
        // An empty reply only dismisses the dialog. A reply without "success" throws
        // JSONException, which is caught and shows the failure toast.
        if (!DataUtils.isEmpty(str)) {
            try {
                JSONObject jsonData = new JSONObject(str);
                adapter.onJsonResult(jsonData, adapter.context);
                // getString turns a JSON boolean into text, so both true and "true" pass this
                // check.
                Boolean bool = jsonData.getString("success").equals("true");
                if (bool) {
                    DialogHelper.showToast(adapter.context, "修改预约状态成功");
                    if (position == 1) {
                        adapter.setActionVisible(holder.okView, holder);
                        holder.statusText.setText("已确认");
                        holder.statusText.setTextColor(Color.parseColor("#65BFA5"));
                    } else if (position == 2) {
                        adapter.setActionVisible(null, holder);
                        holder.statusText.setText("已取消");
                        holder.statusText.setTextColor(Color.parseColor("#BBBBBB"));
                    }
                    if (adapter.mode != -1) {
                        // Removes the first entry equal to the captured Reserve, whatever its
                        // current index.
                        adapter.reserves.remove(reserve);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    DialogHelper.showToast(adapter.context, "修改预约状态失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                DialogHelper.showToast(adapter.context, "修改预约状态失败");
            }

        }
    }
}
