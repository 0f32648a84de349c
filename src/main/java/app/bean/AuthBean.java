/*
 * Serializable pair of a permission code and its display name, with plain getters and setters and
 * no other logic.
 */
package app.bean;

import java.io.Serializable;

/**
 * 权限
 */
public class AuthBean implements Serializable {

	private String authCode;
	private String authName;

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getAuthName() {
		return authName;
	}

	public void setAuthName(String authName) {
		this.authName = authName;
	}
}
