/*
 * Serializable id and name pair with plain getters and setters and no checks; both fields start as
 * null.
 */
package app.bean;

import java.io.Serializable;

/**
 * 简要字典项 (id and name).
 */
public class Briefness implements Serializable {

	private String objectId;
	private String objectName;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
}
