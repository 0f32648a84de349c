/*
 * Carries the generic type List<ShopCode> for the Gson parse of the project categories.
 */
package app.ui.subpage.project;

import app.bean.ShopCode;

import java.util.List;

class ProjectListTypeToken extends com.google.gson.reflect.TypeToken<List<ShopCode>> {
final ProjectListResponseListener listener;
ProjectListTypeToken(ProjectListResponseListener projectSearchResponseListener) {
	listener = projectSearchResponseListener;
}
}
