/*
 * Loads the permission tree for one job of the current shop and flattens it into groups and rows
 * for an expandable list. It posts the ticked set back when the user saves. onCreate reads both
 * extras before the title bar and the request use them. The load reply reaches handleAuthModel,
 * and the save button reaches handleClick, each through its own listener class. The adapter is
 * created empty and later refilled in place, so both methods work on that one instance.
 */
package app.ui.subpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.adapter.AuthorityEditAdapter;
import app.bean.AuthBean;
import app.bean.AuthModel;
import app.bean.EmpJobs;
import app.bean.ReqJobAndAuth;
import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.ApiUrls;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits which permissions one job has (extras "id" and "jobName" from AuthorityManagementActivity).
 * The shop's permission tree is shown as groups, each with its permissions; a permission with
 * sub-models also offers the personal/shop scope. Saving sends the whole set of ticked permissions.
 */
public class AuthorityEditActivity extends BaseActivity {

	private ExpandableListView listView;
	private AuthorityEditAdapter adapter;
	private String jobId;
	private String jobName;
	/**
	 * Built when the field is initialised, so it already exists when setTitleBar attaches it to
	 * the save button.
	 */
	private View.OnClickListener clickListener = new AuthorityEditClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authority_edit);
		jobId = getIntent().getStringExtra("id");
		jobName = getIntent().getStringExtra("jobName");
		setTitleBar(jobName);
		initListView();
		// The list and adapter must exist before the request starts, because the reply feeds
		// handleAuthModel, which writes into this adapter.
		loadAuthorityTree();
	}

	private void setTitleBar(String title) {
		// The back area is routed to this activity's onClick, while save has its own listener.
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		TextView saveView = (TextView) findViewById(R.id.tv_save);
		saveView.setText("保存");
		saveView.setOnClickListener(clickListener);
	}

	@Override
	protected void init() {

	}

	private void initListView() {
		listView = (ExpandableListView) findViewById(R.id.elv_authority_edit);
		// The rows draw their own arrow (iv_indicate).
		listView.setGroupIndicator(null);
		adapter = new AuthorityEditAdapter(this, new ArrayList<AuthModel>(),
				new ArrayList<List<AuthModel>>());
		listView.setAdapter(adapter);
	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			finishWithAnimation();
			break;
		}
	}

	private void loadAuthorityTree() {
		showProgress("正在加载，请稍后...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopSerial", "" + prefs.getString("shopId", ""));
		// String concatenation turns a missing job id into the text "null" instead of a null
		// value.
		params.put("jobSerial", "" + jobId);
		RequestHelper.addAuthenticatedGet(BeautyApplication.getInstance().getRequestQueue(),
				ApiUrls.getShopJobAuthTreeUrl, new AuthorityLoadResponseListener(this),
				new AuthorityEditErrorListener(this), params);
	}

	/**
	 * The root's models are the groups; each group's models are its rows.
	 */
	final void handleAuthModel(AuthModel authModel) {
		List<AuthModel> groups = new ArrayList<AuthModel>();
		List<List<AuthModel>> children = new ArrayList<List<AuthModel>>();
		// A null tree or a null model list leaves both lists empty, so the adapter is reset to
		// show nothing.
		if (authModel != null && authModel.getAuthModels() != null) {
			for (AuthModel group : authModel.getAuthModels()) {
				groups.add(group);
				// A group without models gets an empty row list, which keeps children
				// index-aligned with groups.
				children.add(group.getAuthModels() != null ? group.getAuthModels()
						: new ArrayList<AuthModel>());
			}
		}
		adapter.setAuthModels(groups);
		adapter.setChildModels(children);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 保存: sends the job and every ticked permission. A group counts as ticked when one of its rows
	 * is (or, for a group without rows, as loaded).
	 */
	final void handleClick() {
		List<AuthBean> authBeans = new ArrayList<AuthBean>();
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			AuthModel group = (AuthModel) adapter.getGroup(i);
			List<AuthBean> rows = new ArrayList<AuthBean>();
			// Row list i belongs to group i because handleAuthModel built both lists in step.
			for (AuthModel row : adapter.getChildModels().get(i)) {
				if (Boolean.TRUE.equals(row.getIsHave())) {
					rows.add(toAuthBean(row));
				}
				// Scope sub-models are added as separate entries even when their parent row itself
				// is unticked.
				if (row.getAuthModels() != null) {
					for (AuthModel scope : row.getAuthModels()) {
						if (Boolean.TRUE.equals(scope.getIsHave())) {
							rows.add(toAuthBean(scope));
						}
					}
				}
			}
			boolean leafGroup = adapter.getChildModels().get(i).isEmpty();
			// Example: a group with rows A ticked and B unticked sends the group, then A. A group
			// with no rows is sent only if its own isHave is true.
			if (rows.size() > 0 || (leafGroup && Boolean.TRUE.equals(group.getIsHave()))) {
				authBeans.add(toAuthBean(group));
			}
			// Each group entry comes before its rows in the posted list.
			authBeans.addAll(rows);
		}
		EmpJobs job = new EmpJobs();
		job.setId(jobId);
		job.setJobName(jobName);
		showProgress("正在保存，请稍后...");
		RequestHelper.addPostWithParams(BeautyApplication.getInstance().getRequestQueue(),
				ApiUrls.rebindShopJobAuthUrl, new AuthoritySaveResponseListener(this),
				new AuthorityEditErrorListener(this), null, gson.toJson(new ReqJobAndAuth(job, authBeans)),
				"application/json");
	}

	/**
	 * Only the code and name are copied, so isHave and the sub-models are not sent.
	 */
	private AuthBean toAuthBean(AuthModel model) {
		AuthBean bean = new AuthBean();
		bean.setAuthCode(model.getAuthCode());
		bean.setAuthName(model.getAuthName());
		return bean;
	}
}
