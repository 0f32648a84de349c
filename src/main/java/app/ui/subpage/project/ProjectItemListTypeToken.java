/*
 * Carries the generic type List<ShopProjectBean> for the Gson parse of the search rows.
 */
package app.ui.subpage.project;

import app.bean.ShopProjectBean;

import java.util.List;

class ProjectItemListTypeToken extends com.google.gson.reflect.TypeToken<List<ShopProjectBean>> {
final ProjectItemSearchResponseListener listener;
ProjectItemListTypeToken(
		ProjectItemSearchResponseListener projectItemSearchResponseListener) {
	listener = projectItemSearchResponseListener;
}
}
