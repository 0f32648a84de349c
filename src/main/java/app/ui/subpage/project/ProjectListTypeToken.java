package app.ui.subpage.project;

import app.bean.ShopCode;

import java.util.List;

/**
 * Carries the List<ShopCode> type argument used to parse the rows string.
 */
class ProjectListTypeToken extends com.d.a.c.a_2<List<ShopCode>> {
final ProjectListResponseListener listener;
ProjectListTypeToken(ProjectListResponseListener projectSearchResponseListener) {
	listener = projectSearchResponseListener;
}
}
