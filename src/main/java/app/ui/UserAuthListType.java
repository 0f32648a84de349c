package app.ui;

import app.bean.AuthBean;

import java.util.List;

class UserAuthListType extends com.d.a.c.a_2<List<AuthBean>> {
final AuthListListener owner;

UserAuthListType(AuthListListener owner) {
    this.owner = owner;
}
}
