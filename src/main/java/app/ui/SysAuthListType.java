/*
 * Captures the generic type List<AuthBean> for Gson as a TypeToken subclass, so the rows array
 * parses into AuthBean objects.
 */
package app.ui;

import app.bean.AuthBean;

import java.util.List;

class SysAuthListType extends com.google.gson.reflect.TypeToken<List<AuthBean>> {
/**
 * Only stored; the type information comes from the superclass type argument.
 */
final AuthListListener owner;

SysAuthListType(AuthListListener owner) {
    this.owner = owner;
}
}
