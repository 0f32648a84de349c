/*
 * Serializable wrapper around one User, with a getter and no setter.
 */
package app.bean;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class AdvicesMessageBean implements Serializable {

	private User user;

	public User getUser() {
		return user;
	}
}
