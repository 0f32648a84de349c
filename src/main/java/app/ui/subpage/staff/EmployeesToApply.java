/*
 * Shows the shop's pending join applicants in a ListView and loads them from the server one page
 * at a time. initView builds the list, its ApplyAdapter and a Gson instance. onResume sets page to
 * 1 and calls loadApplicants, which posts the page number to a URL built from the stored shop id.
 * ApplicantListResponseListener or ApplyListErrorListener gets the reply, and showApplicants puts
 * the users into the adapter. The page field decides whether that adapter is cleared first.
 */
package app.ui.subpage.staff;

import android.view.LayoutInflater;
import android.widget.ListView;

import app.adapter.ApplyAdapter;
import app.bean.UserTO;
import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工申请：the shop's pending join applications, each with accept and delete.
 */
public class EmployeesToApply extends BaseFragment {

	ListView applyList;
	ApplyAdapter adapter;
	List<UserTO> applicants;
	com.google.gson.Gson gson;
	/**
	 * Set back to 1 on each resume, so the first load after returning to the screen replaces the
	 * list.
	 */
	int page = 1;

	@Override
	protected void init() {

	}

	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.employees_to_apply, null);
		gson = new com.google.gson.Gson();
		applicants = new ArrayList<UserTO>();
		applyList = (ListView) rootView.findViewById(R.id.apply_list);
		adapter = new ApplyAdapter(getActivity(), R.layout.apply_list_item, applicants);
		applyList.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		page = 1;
		loadApplicants();
	}

	public void showApplicants(List<UserTO> applicants) {
		// On page 1 the adapter gets a fresh empty list before the new users are added, so old
		// rows are dropped; any other page adds to the rows already shown.
		if (page == 1)
			adapter.setUserList(new ArrayList<UserTO>());
		adapter.addUsers(applicants);
	}

	public void loadApplicants() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page + "");
		RequestHelper.addPostWithQuery(BeautyApplication.getInstance().getRequestQueue(),
				DataUtils.format("http://api.service.example/user/desktop/shop/%s/accept/0/get", prefs.getString("shopId", null)),
				new ApplicantListResponseListener(this), new ApplyListErrorListener(this),
				RequestHelper.defaultHeaders(), params);
	}
}
