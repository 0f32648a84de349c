package app.bean;

import java.io.Serializable;

/**
 * 页面所需权限: the auth a screen asks for, checked against the user's AuthBean list.
 */
public class Jurisdiction extends AuthBean implements Serializable {

	public Jurisdiction() {
	}

	public Jurisdiction(String authName, String authCode) {
		setAuthName(authName);
		setAuthCode(authCode);
	}
}
