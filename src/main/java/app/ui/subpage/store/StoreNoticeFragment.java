/*
 * Announcement screen: when the view is created it requests the shop, and the post button sends
 * the edited notice text back. Replies go to NoticeLoadListener, NoticeUpdateListener and their
 * error listeners. postNotice refuses to send while shop is null.
 */
package app.ui.subpage.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import app.bean.Jurisdiction;
import app.bean.Shop;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.HashMap;

public class StoreNoticeFragment extends BaseFragment implements OnClickListener {
	
	Shop shop;
	EditText noticeEdit;
	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.basic_notice, null);
		noticeEdit = (EditText)rootView.findViewById(R.id.notic);
		rootView.findViewById(R.id.ll_return).setOnClickListener(this);
		TextView tv_title=(TextView)rootView.findViewById(R.id.tv_title);
		tv_title.setText("活动公告");
		TextView tv_save=(TextView)rootView.findViewById(R.id.tv_save);
		tv_save.setText("");
		rootView.findViewById(R.id.post_notic).setOnClickListener(this);
		
		loadNotice();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			getActivity().finish();
			break;
		case R.id.post_notic:
			postNotice();
			break;
		default:
			break;
		}
	}

	@Override
	protected void init() {
		// 权限
		this.jurisdiction = new Jurisdiction("活动公告", "00040103");
	}
	
	/**
	 * Authenticated GET of the shop whose id is stored under shopId in prefs, defaulting to an
	 * empty string; the query map stays empty.
	 */
	public void loadNotice() {
		HashMap<String, String> query = new HashMap<String, String>();
		String url = DataUtils.format("https://api.store.example/shop/get/%s", prefs.getString("shopId", ""));
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(), url, new NoticeLoadListener(this), new NoticeLoadErrorListener(this), query);
		
	}
	
	
	
	/**
	 * Checks, in order, for non-empty text, a loaded shop and a non-empty shop id, and each failed
	 * check ends with a toast. It then sends a Shop holding only the id and notice, and keeps the
	 * progress dialog in loadingDialog for the reply listeners.
	 */
	public void postNotice() {
		String notice = noticeEdit.getText().toString();
		if (DataUtils.isEmpty(notice)) {
			DialogHelper.showToast(getActivity(), "请输入公告内容");
			return;
		}
		if (this.shop == null) {
			DialogHelper.showToast(getActivity(), "门店编号不能为空");
			return;
		}
		Shop s = new Shop();
		s.setId(this.shop.getId());
		s.setNotice(noticeEdit.getText().toString());
		String id = s.getId();
		if (DataUtils.isEmpty(id)) {
			DialogHelper.showToast(getActivity(), "门店编号不能为空");
			return;
		}
		this.loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(getActivity(), "",
				"正在修改公告，请稍后...");
		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), DataUtils.format("https://api.store.example/shop/e/%s?sync=1", id),
				new NoticeUpdateListener(this), new NoticeUpdateErrorListener(this), gson.toJson(s), RequestHelper.defaultHeaders(),
				"application/json");
		 
	}
}
