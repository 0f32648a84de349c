package com.rentelor.login;

import app.bean.UserTO;

import com.d.a.c.a_2;

class UserTypeToken extends a_2<UserTO> {
    final LoginSuccessListener parent;

    UserTypeToken(LoginSuccessListener parent) {
        this.parent = parent;
    }
}
