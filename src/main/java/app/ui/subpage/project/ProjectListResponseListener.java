/*
 * Builds the project screen's tabs from the category list reply. On success, the rows are parsed
 * into shopCodes and passed to initTabs. A new adapter over pageFragments and pageTitles is then
 * set on the view pager, and the styled tab strip is attached to it. A failed reply shows the
 * server's msg, and an empty reply changes nothing.
 */
package app.ui.subpage.project;

import app.adapter.OrderformAdapter;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ProjectListResponseListener implements com.android.volley.Response.Listener<String> {
final ProjectFragment fragment;
ProjectListResponseListener(ProjectFragment projectFragment) {
	fragment = projectFragment;
}

@Override
public void onResponse(String response) {
	// The loading dialog closes before parsing, so it also closes for empty or malformed replies.
	if(fragment.loadingDialog != null) fragment.loadingDialog.dismiss();
						boolean empty = DataUtils.isEmpty(response);
						try {	
							
							if (!empty) {
								JSONObject json = new JSONObject(response);
								fragment.checkAutoLogout(json); //检查登录状态
								String success = json.getString("success");
								if (success.equals("true")) {
									String rows = json.getString("rows");
									fragment.shopCodes = fragment.gson.fromJson(rows , // 解析得到的字符串
											new ProjectListTypeToken(this).getType());
									// initTabs runs before the adapter is built, because the
									// adapter is created from fragment.pageFragments and
									// fragment.pageTitles.
									fragment.initTabs(fragment.shopCodes);
									// The child fragment manager is used because the page
									// fragments are nested inside this fragment.
									fragment.tabAdapter = new OrderformAdapter(
											fragment.getChildFragmentManager(),
											fragment.pageFragments,fragment.pageTitles);
									fragment.viewPager.setAdapter(fragment.tabAdapter);
									UiHelper.styleTabStrip(fragment.tabStrip);
									// The strip is attached only after the pager has its adapter.
									fragment.tabStrip.setViewPager(fragment.viewPager);
								}else
								{
									String msg = json.getString("msg");
									DialogHelper.showToast(fragment.getActivity(), msg);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
}
}
