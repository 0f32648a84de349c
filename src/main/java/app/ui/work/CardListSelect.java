/*
 * Lists the recharge-card records of the first member passed under "leaguer" so one can be picked.
 * The records feed a CardRecordAdapter. Item taps and the back control go to separate listener
 * classes that receive this activity.
 */
package app.ui.work;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.adapter.CardRecordAdapter;
import app.bean.LeaguerExBean;
import app.bean.RechargeCardRecordExBean;

import com.rentelor.beautyorder.R;

import java.util.List;

public class CardListSelect extends Activity {
	private ListView listView;
	private LinearLayout returnLayout;
	private List<LeaguerExBean> leaguers;
	private List<RechargeCardRecordExBean> cardRecords;
	private String cardTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局layout文件
		setContentView(R.layout.activity_card_list_select);
		setupViews();
	}

	private void setupViews() {
		returnLayout = (LinearLayout) findViewById(R.id.ll_return);
		listView = (ListView) findViewById(R.id.CardListSelect_listView);
		//获取传递过来的集合对象
		leaguers = (List<LeaguerExBean>) getIntent().getSerializableExtra("leaguer");
		// Only the first member is used. An empty list throws here, and so does a missing extra.
		cardRecords = leaguers.get(0).getReCardRecordEx();
		
		CardRecordAdapter adapter = new CardRecordAdapter(this, cardRecords);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new CardListItemClickListener(this));
		returnLayout.setOnClickListener(new CardListBackClickListener(this));
	}
}
