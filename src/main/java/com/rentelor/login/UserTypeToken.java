/*
 * Gives Gson the UserTO type through a TypeToken subclass, used by LoginSuccessListener when
 * parsing the login result.
 */
package com.rentelor.login;

import app.bean.UserTO;

import com.google.gson.reflect.TypeToken;

class UserTypeToken extends TypeToken<UserTO> {
    final LoginSuccessListener parent;

    UserTypeToken(LoginSuccessListener parent) {
        this.parent = parent;
    }
}
