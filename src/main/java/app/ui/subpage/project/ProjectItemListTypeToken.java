package app.ui.subpage.project;

import app.bean.ShopProjectBean;

import java.util.List;

/**
 * Carries the List<ShopProjectBean> type argument used to parse the item rows.
 */
class ProjectItemListTypeToken extends com.d.a.c.a_2<List<ShopProjectBean>> {
final ProjectItemSearchResponseListener listener;
ProjectItemListTypeToken(
		ProjectItemSearchResponseListener projectItemSearchResponseListener) {
	listener = projectItemSearchResponseListener;
}
}
