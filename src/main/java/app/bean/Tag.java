/*
 * Serializable tag with two id fields and two name fields. The four-argument constructor sets all
 * four; the two-argument one sets only id and name, leaving tagId and tagName null.
 */
package app.bean;

import java.io.Serializable;

/**
 * 预约服务标签
 */
public class Tag implements Serializable {

	private String id;
	private String tagId;
	private String name;
	private String tagName;

	public Tag() {
	}

	public Tag(String id, String tagId, String name, String tagName) {
		this.id = id;
		this.tagId = tagId;
		this.name = name;
		this.tagName = tagName;
	}

	public Tag(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getTagId() {
		return tagId;
	}

	public String getName() {
		return name;
	}

	public String getTagName() {
		return tagName;
	}
}
