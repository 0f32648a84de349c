/*
 * Parses the sales-sum response into four category totals, an overall sum and a percent chart on
 * SalesSumFragment. Labels, counts and percents arrive as separate arrays that are matched by
 * index. A false success flag or any exception shows the empty chart, and a false flag also toasts
 * the server message when present. The loading indicator is dismissed in finally on every path.
 */
package app.ui.subpage.report;

import android.util.Log;

import app.util.DataUtils;
import app.util.DialogHelper;

import java.util.List;

import org.json.JSONObject;

class SalesSumLoadListener implements com.android.volley.Response.Listener<String> {
    final SalesSumFragment fragment;

    SalesSumLoadListener(SalesSumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.d("main", "salse sum \n" + response);

        try {
            if (!DataUtils.isEmpty(response)) {
                JSONObject jsonObj = new JSONObject(response);

                fragment.checkAutoLogout(jsonObj);

                String success = jsonObj.getString("success");// 执行结果

                if (success.equals("true")) {
                    String obj = jsonObj.getString("obj");
                    JSONObject js = new JSONObject(obj);
                    List<String> labels = fragment.gson.fromJson(js.getString("label"),
                            new LabelListType(this).getType());
                    List<Double> counts = fragment.gson.fromJson(js.getString("count"), new CountListType(this).getType());
                    List<Double> percents = fragment.gson.fromJson(js.getString("percent"),
                            new PercentListType(this).getType());
                    // Gson parses sumCount from its string form as a Double. Its text is shown as
                    // it is, so a total of 1250 appears as 1250.0.
                    Double sumCount = fragment.gson.fromJson(js.getString("sumCount"), Double.class);

                    // 显示总数
                    fragment.sumLabel.setText(sumCount + "");

                    // counts.get(i) relies on counts being at least as long as labels. If it is
                    // shorter, the exception reaches the catch block and the chart is emptied.
                    int size = labels.size();
                    for (int i = 0; i < size; i++) {
                        String label = labels.get(i);

                        // Only the four known category labels (product, recharge, card, service)
                        // update a text view; any other label is skipped. A repeated label
                        // overwrites the value written earlier.
                        if ("产品".equals(label)) {
                            fragment.prodLabel.setText(counts.get(i) + "");
                        } else if ("充值".equals(label)) {
                            fragment.rechargeLabel.setText(counts.get(i) + "");
                        } else if ("办卡".equals(label)) {
                            fragment.sellCardLabel.setText(counts.get(i) + "");
                        } else if ("服务".equals(label)) {
                            fragment.projLabel.setText(counts.get(i) + "");
                        }
                    }

                    //总金额为0时不传入标签
                    labels = sumCount == 0 ? null : labels;
                    // percents are passed to the chart even when the total is zero; only the
                    // labels are withheld.
                    fragment.showChart(labels, percents);
                } else {
                    fragment.showEmptyChart();
                    String msg = jsonObj.getString("msg");

                    if (!DataUtils.isEmpty(msg)) {
                        DialogHelper.showToast(fragment.getActivity(), msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showEmptyChart();
        } finally {
            fragment.dismissLoading();
        }
    }
}
