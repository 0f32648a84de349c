/*
 * Gson TypeToken subclass fixing the type List<AuthBean> so AuthListListener can parse the user
 * authorization rows.
 */
package app.ui;

import app.bean.AuthBean;

import java.util.List;

class UserAuthListType extends com.google.gson.reflect.TypeToken<List<AuthBean>> {
/**
 * Kept only as a reference; the deserialization type comes from the generic superclass.
 */
final AuthListListener owner;

UserAuthListType(AuthListListener owner) {
    this.owner = owner;
}
}
