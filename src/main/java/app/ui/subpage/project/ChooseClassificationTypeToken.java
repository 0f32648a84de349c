/*
 * Carries the generic type List<ShopCode> for the Gson parse of classification rows.
 */
package app.ui.subpage.project;

import app.bean.ShopCode;

import java.util.List;

class ChooseClassificationTypeToken extends com.google.gson.reflect.TypeToken<List<ShopCode>> {
final ChooseClassificationResponseListener listener;
ChooseClassificationTypeToken(ChooseClassificationResponseListener chooseClassificationResponseListener) {
	listener = chooseClassificationResponseListener;
}

}
