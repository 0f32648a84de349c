package app.ui;

import app.bean.AuthBean;

import java.util.List;

class SysAuthListType extends com.d.a.c.a_2<List<AuthBean>> {
final AuthListListener owner;

SysAuthListType(AuthListListener owner) {
    this.owner = owner;
}
}
