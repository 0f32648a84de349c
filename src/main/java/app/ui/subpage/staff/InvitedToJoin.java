/*
 * Lists the people the shop has invited and fetches them page by page with an authenticated GET.
 * initView sets up the ListView and its EmpTemporaryAdapter. onResume sets page to 1 and calls
 * loadInvitees, which opens a loading dialog and sends the shop serial and page.
 * InvitedListResponseListener or InvitedListErrorListener handles the reply, and showInvitees
 * fills the adapter according to the page.
 */
package app.ui.subpage.staff;

import android.view.LayoutInflater;
import android.widget.ListView;

import app.adapter.EmpTemporaryAdapter;
import app.bean.EmpTemporary;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已邀请员工：the people the shop invited who have not joined yet.
 */
public class InvitedToJoin extends BaseFragment {

	ListView invitedList;
	EmpTemporaryAdapter adapter;
	List<EmpTemporary> invitees;
	com.google.gson.Gson gson;
	int page = 1;

	@Override
	protected void init() {

	}

	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.invited_to_join, null);
		gson = new com.google.gson.Gson();
		invitees = new ArrayList<EmpTemporary>();
		invitedList = (ListView) rootView.findViewById(R.id.invited_list);
		adapter = new EmpTemporaryAdapter(getActivity(), R.layout.invited_list_item, invitees);
		invitedList.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		page = 1;
		loadInvitees();
	}

	public void showInvitees(List<EmpTemporary> invitees) {
		if (page == 1)
			adapter.setTemporaries(invitees);
		else
			adapter.appendTemporaries(invitees);
	}

	public void loadInvitees() {
		loadingDialog = PercentProgressDialog.showProgressDialogWithMessage(getActivity(), "", "正在加载...");
		Map<String, String> params = new HashMap<String, String>();
		// A missing shop id is sent as an empty string, not null.
		params.put("shopSerial", prefs.getString("shopId", ""));
		params.put("page", page + "");
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				"http://desktop.salonpro.example/get/empTem/mt",
				new InvitedListResponseListener(this), new InvitedListErrorListener(this), params);
	}
}
