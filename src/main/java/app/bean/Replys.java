/*
 * Holds one reply in a feedback thread with its text, creation date string and FromUser. comeMsg
 * is a primitive boolean, so it defaults to false when never set. fromUsers has a getter but no
 * setter.
 */
package app.bean;

import java.io.Serializable;

/**
 * 反馈回复 (comeMsg is true for a message from the service side).
 */
public class Replys implements Serializable {

	private String content;
	private boolean comeMsg;
	private String createDate;
	private FromUser fromUsers;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isComeMsg() {
		return comeMsg;
	}

	public void setComeMsg(boolean comeMsg) {
		this.comeMsg = comeMsg;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public FromUser getFromUsers() {
		return fromUsers;
	}
}
