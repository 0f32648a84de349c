/*
 * Serializable user record that exposes only its user id, through a getter with no setter.
 */
package app.bean;

import java.io.Serializable;

/**
 * 用户
 */
public class User implements Serializable {

	private String userId;

	public String getUserId() {
		return userId;
	}
}
